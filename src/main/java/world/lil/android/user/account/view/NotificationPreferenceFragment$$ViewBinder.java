/*
 * Binds the views of a NotificationPreferenceFragment: the master push switch, the container
 * around the category switches and the six category switches. Clicks on the back view are routed
 * to the fragment's back method. unbind sets the eight bound fields back to null; the back
 * listener stays on its view.
 */
package world.lil.android.user.account.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class NotificationPreferenceFragment$$ViewBinder<T extends NotificationPreferenceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id is looked up as required, so a layout missing any of them makes bind fail with the
    // quoted field name. castView hands each view over as its field's type, either SwitchCompat or
    // FrameLayout.
    view = finder.findRequiredView(source, R.id.general_notification, "field 'general'");
    target.general = finder.castView(view, R.id.general_notification, "field 'general'");
    view = finder.findRequiredView(source, R.id.notification_group_container, "field 'groupContainer'");
    target.groupContainer = finder.castView(view, R.id.notification_group_container, "field 'groupContainer'");
    view = finder.findRequiredView(source, R.id.recommendation_notification_switch, "field 'recommendation'");
    target.recommendation = finder.castView(view, R.id.recommendation_notification_switch, "field 'recommendation'");
    view = finder.findRequiredView(source, R.id.new_episode_notification, "field 'newEpisode'");
    target.newEpisode = finder.castView(view, R.id.new_episode_notification, "field 'newEpisode'");
    view = finder.findRequiredView(source, R.id.reply_upvoted_notification, "field 'upvoted'");
    target.upvoted = finder.castView(view, R.id.reply_upvoted_notification, "field 'upvoted'");
    view = finder.findRequiredView(source, R.id.reply_commented_notification, "field 'commented'");
    target.commented = finder.castView(view, R.id.reply_commented_notification, "field 'commented'");
    view = finder.findRequiredView(source, R.id.mentioned_notification, "field 'mentioned'");
    target.mentioned = finder.castView(view, R.id.mentioned_notification, "field 'mentioned'");
    view = finder.findRequiredView(source, R.id.new_question_reply, "field 'questionReply'");
    target.questionReply = finder.castView(view, R.id.new_question_reply, "field 'questionReply'");
    // The back view is found only to receive a debouncing click listener, which ignores clicks
    // that arrive too close together. It has no field.
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
  }

  @Override public void unbind(T target) {
    target.general = null;
    target.groupContainer = null;
    target.recommendation = null;
    target.newEpisode = null;
    target.upvoted = null;
    target.commented = null;
    target.mentioned = null;
    target.questionReply = null;
  }
}
