/*
 * RxJava action that sets each emitted string as the error text of the given TextInputLayout.
 */
package world.lil.android.user.account.view;

import android.support.design.widget.TextInputLayout;

import rx.functions.Action1;

final class PhoneLayoutErrorAction implements Action1 {

    private final TextInputLayout layout;

    private PhoneLayoutErrorAction(TextInputLayout layout) {
        this.layout = layout;
    }

    public static Action1 create(TextInputLayout layout) {
        return new PhoneLayoutErrorAction(layout);
    }

    private static Action1 createInternal(TextInputLayout layout) {
        return new PhoneLayoutErrorAction(layout);
    }

    @Override
    public void call(Object o) {
        // Items must be Strings; a null item clears the layout's error through setError(null).
        layout.setError((String) o);
    }
}
