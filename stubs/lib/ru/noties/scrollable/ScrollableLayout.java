// Stand-in for ru.noties.scrollable.ScrollableLayout (ru.noties:scrollable, not served): a FrameLayout
// that scrolls itself between 0 and maxScrollY on vertical drags, hands the drag to its content once
// the content can scroll (CanScrollVerticallyDelegate), and reports every scroll change. Only the
// members the app calls.
package ru.noties.scrollable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class ScrollableLayout extends FrameLayout {

    private View draggableView;
    private CanScrollVerticallyDelegate canScrollVerticallyDelegate;
    private OnScrollChangedListener onScrollChangedListener;
    private int maxScrollY;
    private final int touchSlop;
    private float downY;
    private float lastY;
    private boolean dragging;

    public ScrollableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollableLayout(Context context, AttributeSet attrs, int defStyle) {
        // No XML attributes are read here, unlike the library's scrollable_maxScroll, so
        // maxScrollY stays 0 and nothing scrolls until setMaxScrollY is called.
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDraggableView(View view) {
        draggableView = view;
    }

    public void setCanScrollVerticallyDelegate(CanScrollVerticallyDelegate delegate) {
        canScrollVerticallyDelegate = delegate;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        onScrollChangedListener = listener;
    }

    public void setMaxScrollY(int maxY) {
        maxScrollY = Math.max(0, maxY);
        if (getScrollY() > maxScrollY) {
            scrollTo(0, maxScrollY);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        int newY = Math.max(0, Math.min(y, maxScrollY));
        int oldY = getScrollY();
        super.scrollTo(x, newY);
        if (oldY != newY && onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(newY, oldY, maxScrollY);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = downY - ev.getY();
                if (Math.abs(dy) > touchSlop && shouldScrollSelf(dy, ev)) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollTo(0, getScrollY() + (int) (lastY - ev.getY()));
                lastY = ev.getY();
                return true;
            // Lifting the finger stops scrolling at once: there is no fling here, while the
            // library keeps scrolling with the gesture's velocity.
            default:
                dragging = false;
                return true;
        }
    }

    private boolean shouldScrollSelf(float dy, MotionEvent ev) {
        if (draggableView != null && isOver(draggableView, ev)) {
            return true;
        }
        if (dy > 0) {
            return getScrollY() < maxScrollY;
        }
        boolean contentCanScroll = canScrollVerticallyDelegate != null
                && canScrollVerticallyDelegate.canScrollVertically(-1);
        return getScrollY() > 0 && !contentCanScroll;
    }

    private boolean isOver(View view, MotionEvent ev) {
        float y = ev.getY() + getScrollY();
        return y >= view.getTop() + view.getTranslationY()
                && y <= view.getBottom() + view.getTranslationY();
    }
}
