/*
 * EditText that lets a listener override where the cursor lands and veto backspace presses.
 * Selection changes go through the cursor listener. Key input from the soft keyboard passes
 * through an InputConnection wrapper, which reports delete key-downs to the backspace listener.
 */
package world.lil.android.common.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

public class ZanyEditText extends EditText {
    private OnBackspaceKeyClickedListener backspaceListener;

    private OnCursorMovedListener cursorListener;

    public ZanyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ZanyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZanyEditText(Context context) {
        super(context);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        if (cursorListener == null) {
            super.onSelectionChanged(selStart, selEnd);
        } else {
            // A negative position keeps the selection as is; any other value collapses it to that
            // single position.
            int position = cursorListener.adjustSelection(selStart, selEnd);
            if (position < 0) {
                super.onSelectionChanged(selStart, selEnd);
            } else {
                // setSelection calls back into this method with the collapsed range, so the
                // listener is asked again with its own result.
                setSelection(position, position);
            }
        }
    }

    public void setOnBackspaceKeyClickedListener(final OnBackspaceKeyClickedListener listener) {
        this.backspaceListener = listener;
    }

    public void setOnCursorMovedListener(OnCursorMovedListener listener) {
        this.cursorListener = listener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Wraps the platform connection so key events and deletions from the keyboard pass through
        // ZanyInputConnection first.
        return new ZanyInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    private class ZanyInputConnection extends InputConnectionWrapper {
        public ZanyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only the key-down of delete reaches the listener; key-up and other keys pass
            // straight through.
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {

                if (backspaceListener != null) {
                    // A false answer swallows the key-down, so the platform never sees it.
                    if (!backspaceListener.onBackspace()) {
                        return false;
                    }
                }
            }

            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A single-character backspace is turned into key events so the listener sees it
            if (beforeLength == 1 && afterLength == 0) {
                // If the key-down is swallowed, && stops there and no key-up is sent.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }

            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    public interface OnCursorMovedListener {
        int adjustSelection(int selStart, int selEnd);
    }

    public interface OnBackspaceKeyClickedListener {
        boolean onBackspace();
    }
}
