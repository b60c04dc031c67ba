/*
 * RxJava action that sets each emitted string as the error of the given TextInputLayout.
 */
package world.lil.android.user.account.view;

import android.support.design.widget.TextInputLayout;

import rx.functions.Action1;

final class TextLayoutErrorAction implements Action1 {

    private final TextInputLayout layout;

    private TextLayoutErrorAction(TextInputLayout layout) {
        this.layout = layout;
    }

    public static Action1 create(TextInputLayout layout) {
        return new TextLayoutErrorAction(layout);
    }

    private static Action1 createInternal(TextInputLayout layout) {
        return new TextLayoutErrorAction(layout);
    }

    @Override
    public void call(Object o) {
        // Items must be Strings; null clears the error through setError(null).
        layout.setError((String) o);
    }

}
