/*
 * Bridges the pagination helper to the notification fragment. The helper calls onLoadMore, and the
 * listener forwards it to the fragment's loadNextPage, holding no state beyond the fragment it was
 * built for.
 */
package world.lil.android.notification.ui;

import world.lil.android.common.util.PaginationSupport;

final class NotificationLoadMoreListener implements PaginationSupport.OnLoadMoreListener {
    private final UserNotificationFragment fragment;

    private NotificationLoadMoreListener(UserNotificationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor is private, so callers get a listener here; each call builds a new one.
     */
    public static PaginationSupport.OnLoadMoreListener create(UserNotificationFragment fragment) {
        return new NotificationLoadMoreListener(fragment);
    }

    private static PaginationSupport.OnLoadMoreListener createFallback(UserNotificationFragment fragment) {
        return new NotificationLoadMoreListener(fragment);
    }

    @Override
    public void onLoadMore() {
        // Each load-more request is answered by loading the next page on the fragment.
        fragment.loadNextPage();
    }
}
