/*
 * Bridges the swipe-to-refresh widget to the notification fragment. The widget calls onRefresh,
 * and the listener forwards it to the fragment's loadFirstPage, keeping only a reference to that
 * fragment.
 */
package world.lil.android.notification.ui;

import android.support.v4.widget.SwipeRefreshLayout;

final class NotificationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final UserNotificationFragment fragment;

    private NotificationRefreshListener(UserNotificationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call returns a new listener; the private constructor makes this the way to get one.
     */
    public static SwipeRefreshLayout.OnRefreshListener create(UserNotificationFragment fragment) {
        return new NotificationRefreshListener(fragment);
    }

    private static SwipeRefreshLayout.OnRefreshListener createFallback(UserNotificationFragment fragment) {
        return new NotificationRefreshListener(fragment);
    }

    @Override
    public void onRefresh() {
        // A refresh gesture reloads the first page on the fragment.
        fragment.loadFirstPage();
    }
}
