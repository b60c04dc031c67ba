/*
 * Calls a load-more callback when a RecyclerView scrolls to the end of its items. The check runs
 * inside a scroll listener and needs the list's layout manager to be a LinearLayoutManager.
 */
package world.lil.android.common.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import world.lil.android.R;

public class PaginationSupport {
    private final RecyclerView recyclerView;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
    /**
     * addTo never stores the new instance in the tag, so each call creates a fresh one.
     */
    private PaginationSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Last measurements taken by the scroll listener; only read inside it.
     */
    int visibleItemCount;
    int totalItemCount;
    int firstVisibleItem;

    public void setOnLoadMoreListener(final OnLoadMoreListener listener) {
        // Each call adds a further scroll listener; earlier ones stay registered.
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // An empty adapter skips the check, so an empty list never asks for more through
                // scrolling.
                if (rv.getAdapter().getItemCount() != 0) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    // With 5 visible, the first at position 15 and 20 items, 5 + 15 ≥ 20 fires.
                    // The callback runs on every scroll event while this holds.
                    if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                        listener.onLoadMore();
                    }
                }
            }
        });
    }

    public static PaginationSupport addTo(RecyclerView recyclerView) {
        PaginationSupport paginationSupport = (PaginationSupport) recyclerView.getTag(R.id.pagination_support);
        if (paginationSupport == null) {
            paginationSupport = new PaginationSupport(recyclerView);
        }
        return paginationSupport;
    }
}
