/*
 * Rx action that casts each received value to CharSequence and sets it as the error text of its
 * TextInputLayout; EditTextValidator uses it to show validation messages.
 */
package world.lil.android.common.util;

import android.support.design.widget.TextInputLayout;

final class ErrorAction implements rx.functions.Action1 {
    private final TextInputLayout layout;

    private ErrorAction(TextInputLayout layout) {
        this.layout = layout;
    }

    public static rx.functions.Action1 create(TextInputLayout layout) {
        return new ErrorAction(layout);
    }

    @Override
    public void call(Object t) {
        layout.setError((CharSequence) t);
    }
}
