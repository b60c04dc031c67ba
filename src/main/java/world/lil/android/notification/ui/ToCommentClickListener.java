/*
 * Forwards a tap on the quoted-comment line to the holder's onToCommentClick, together with the
 * notification captured when the listener was made.
 */
package world.lil.android.notification.ui;

import android.view.View;

import world.lil.android.data.item.Notification;

final class ToCommentClickListener implements View.OnClickListener {
  private final NotificationAdapter.NotificationViewHolder holder;

  private final Notification notification;

  private ToCommentClickListener(NotificationAdapter.NotificationViewHolder holder, Notification notification) {
    this.holder = holder;
    this.notification = notification;
  }

  @Override
  public void onClick(View view) {
    holder.onToCommentClick(notification,view);
  }

  /**
   * A private constructor leaves this as the only way to build one. bind makes a new listener for
   * every row it binds, replacing the quote view's earlier listener.
   */
  public static View.OnClickListener create(NotificationAdapter.NotificationViewHolder holder, Notification notification) {
    return new ToCommentClickListener(holder, notification);
  }
}
