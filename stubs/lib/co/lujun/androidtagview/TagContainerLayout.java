// Stand-in for co.lujun:androidtagview 1.0.x (TagContainerLayout): lays its tags out left to right,
// wrapping to new lines, and passes taps to one TagView.OnTagClickListener.
package co.lujun.androidtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class TagContainerLayout extends ViewGroup {
    private TagView.OnTagClickListener listener;
    private final int spacing;

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Spacing is fixed at 8dp here, and no XML attributes are read, unlike the library, which
        // takes its tag intervals and colours from the layout's attributes.
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        if (tags == null) return;
        for (int i = 0; i < tags.size(); i++) {
            // Each tag is a plain text view with padding and no background or border, whereas the
            // library draws every tag with its own background and border colours.
            TagView tag = new TagView(getContext(), i, tags.get(i));
            tag.setPadding(spacing, spacing / 2, spacing, spacing / 2);
            tag.setOnTagClickListener(listener);
            addView(tag);
        }
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.listener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            ((TagView) getChildAt(i)).setOnTagClickListener(listener);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int available = widthSize - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (bounded && x > 0 && x + w > available) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            x += w + spacing;
            widest = Math.max(widest, x - spacing);
            lineHeight = Math.max(lineHeight, h);
        }
        int width = bounded ? widthSize : widest + getPaddingLeft() + getPaddingRight();
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > available) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                    getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
