/*
 * Turns on the swipe-refresh spinner of the given UserNotificationFragment. The fragment posts it
 * to the refresh layout, so the call runs later on the UI thread.
 */
package world.lil.android.notification.ui;

final class RefreshRunnable implements Runnable {
  private final UserNotificationFragment fragment;

  private RefreshRunnable(UserNotificationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.showRefreshing();
  }

  public static Runnable create(UserNotificationFragment fragment) {
    return new RefreshRunnable(fragment);
  }
}
