/*
 * RxJava action that writes each emitted string into one TextInputLayout as its error text.
 */
package world.lil.android.user.account.view;

import android.support.design.widget.TextInputLayout;

import rx.functions.Action1;

final class RegisterLayoutErrorAction implements Action1 {

    private final TextInputLayout layout;

    private RegisterLayoutErrorAction(TextInputLayout layout) {
        this.layout = layout;
    }

    public static Action1 create(TextInputLayout layout) {
        return new RegisterLayoutErrorAction(layout);
    }

    private static Action1 createInternal(TextInputLayout layout) {
        return new RegisterLayoutErrorAction(layout);
    }

    @Override
    public void call(Object o) {
        // Items must be Strings; a null item clears the error through setError(null).
        layout.setError((String) o);
    }

}
