/*
 * RxJava action that turns each emitted Boolean into the enabled state of one TextView.
 */
package world.lil.android.user.account.view;

import android.widget.TextView;

import rx.functions.Action1;

final class TextViewEnableAction implements Action1 {

    private final TextView view;

    private TextViewEnableAction(TextView view) {
        this.view = view;
    }

    public static Action1 create(TextView view) {
        return new TextViewEnableAction(view);
    }

    private static Action1 createInternal(TextView view) {
        return new TextViewEnableAction(view);
    }

    @Override
    public void call(Object o) {
        // Unboxing the item means a null emission throws NullPointerException.
        view.setEnabled((Boolean) o);
    }
}
