/*
 * RxJava action that shows each emitted string as the error text of one TextInputLayout.
 */
package world.lil.android.user.account.view;

import android.support.design.widget.TextInputLayout;

import rx.functions.Action1;

final class PasswordLayoutErrorAction implements Action1 {

    private final TextInputLayout layout;

    private PasswordLayoutErrorAction(TextInputLayout layout) {
        this.layout = layout;
    }

    public static Action1 create(TextInputLayout layout) {
        return new PasswordLayoutErrorAction(layout);
    }

    private static Action1 createInternal(TextInputLayout layout) {
        return new PasswordLayoutErrorAction(layout);
    }

    @Override
    public final void call(Object o) {
        // Each item must be a String; a null passes the cast, and TextInputLayout.setError(null)
        // clears the shown error.
        layout.setError((String) o);
    }

}
