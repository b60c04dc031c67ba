/*
 * When a popup window closes, this hands the CompositeSubscription captured at creation to the
 * adapter's releaseVoteSubscription, tying that subscription group's lifetime to the popup.
 */
package world.lil.android.video.video.ui;

import android.widget.PopupWindow;

final class DismissListener implements PopupWindow.OnDismissListener {
  private final VideoDetailActivity.CommentAdapter adapter;
  private final rx.subscriptions.CompositeSubscription subscriptions;

  private DismissListener(VideoDetailActivity.CommentAdapter adapter, rx.subscriptions.CompositeSubscription subscriptions) {
    this.adapter = adapter;
    this.subscriptions = subscriptions;
  }

  public static PopupWindow.OnDismissListener create(VideoDetailActivity.CommentAdapter adapter,
      rx.subscriptions.CompositeSubscription subscriptions) {
    return new DismissListener(adapter, subscriptions);
  }

  @Override
  public void onDismiss() {
    // PopupWindow calls this on every dismissal, whether the user closed it or code called
    // dismiss, so the release happens in both cases.
    adapter.releaseVoteSubscription(subscriptions);
  }
}
