/*
 * Forwards a tap on a row's avatar to the holder's onUserClick, together with the notification
 * captured when the listener was made.
 */
package world.lil.android.notification.ui;

import android.view.View;

import world.lil.android.data.item.Notification;

final class AvatarClickListener implements View.OnClickListener {
  private final NotificationAdapter.NotificationViewHolder holder;

  private final Notification notification;

  private AvatarClickListener(NotificationAdapter.NotificationViewHolder holder, Notification notification) {
    this.holder = holder;
    this.notification = notification;
  }

  @Override
  public void onClick(View view) {
    holder.onUserClick(notification,view);
  }

  /**
   * A private constructor leaves this as the only way to build one. bind makes a new listener for
   * every row it binds, which replaces the row's earlier listener.
   */
  public static View.OnClickListener create(NotificationAdapter.NotificationViewHolder holder, Notification notification) {
    return new AvatarClickListener(holder, notification);
  }
}
