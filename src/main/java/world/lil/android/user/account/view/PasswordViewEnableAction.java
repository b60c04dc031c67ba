/*
 * RxJava action that enables or disables one TextView from each emitted Boolean.
 */
package world.lil.android.user.account.view;

import android.widget.TextView;

import rx.functions.Action1;

final class PasswordViewEnableAction implements Action1 {

    private final TextView view;

    private PasswordViewEnableAction(TextView view) {
        this.view = view;
    }

    public static Action1 create(TextView view) {
        return new PasswordViewEnableAction(view);
    }

    private static Action1 createInternal(TextView view) {
        return new PasswordViewEnableAction(view);
    }

    @Override
    public void call(Object o) {
        // The item is unboxed to a primitive, so a null emission throws NullPointerException.
        view.setEnabled((Boolean) o);
    }
}
