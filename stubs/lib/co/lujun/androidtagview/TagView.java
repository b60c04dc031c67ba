// Stand-in for co.lujun:androidtagview 1.0.x (TagView): one tag, a text label that reports taps
// and long presses to its OnTagClickListener.
package co.lujun.androidtagview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * A plain TextView with default text styling, unlike the library's TagView, which is a
 * custom-drawn view with its own rounded background and border.
 */
public class TagView extends TextView {
    private final int position;
    private OnTagClickListener listener;

    public TagView(Context context, int position, String text) {
        super(context);
        this.position = position;
        setText(text);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onTagClick(TagView.this.position, getText().toString());
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) listener.onTagLongClick(TagView.this.position, getText().toString());
                return true;
            }
        });
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);
    }
}
