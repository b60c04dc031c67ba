/*
 * ButterKnife binder for NotificationCategoryFragment. bind finds each view by id in the source:
 * it casts the three count badges into the fragment's fields, stores the official preview view,
 * and sets debounced click listeners that call the fragment's back, replies, mentioned, upvoted
 * and official methods. findRequiredView fails when an id is missing, and the description string
 * names the affected field or method in that error. unbind clears only the four fields and leaves
 * the click listeners on the views.
 */
package world.lil.android.notification.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class NotificationCategoryFragment$$ViewBinder<T extends NotificationCategoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.replyCount = finder.castView(finder.findRequiredView(source, R.id.reply_count__fragment_notification, "field 'replyCount'"), R.id.reply_count__fragment_notification, "field 'replyCount'");
    target.mentionedCount = finder.castView(finder.findRequiredView(source, R.id.mentioned_count__fragment_notification, "field 'mentionedCount'"), R.id.mentioned_count__fragment_notification, "field 'mentionedCount'");
    target.upvotedCount = finder.castView(finder.findRequiredView(source, R.id.upvoted_count__fragment_notification, "field 'upvotedCount'"), R.id.upvoted_count__fragment_notification, "field 'upvotedCount'");
    View view;
    // The official row is both kept as a field and made clickable, so a tap on the preview goes to
    // official(). The fragment hides and shows this same view.
    view = finder.findRequiredView(source, R.id.official__fragment_notification, "field 'officialNotificationPreview' and method 'official'");
    target.officialNotificationPreview = view;
    // DebouncingOnClickListener ignores extra clicks that arrive right after one it has handled,
    // which stops double taps from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.official();
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.reply__fragment_notification, "method 'replies'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replies();
      }
    });
    view = finder.findRequiredView(source, R.id.mentioned__fragment_notification, "method 'mentioned'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mentioned();
      }
    });
    view = finder.findRequiredView(source, R.id.upvoted__fragment_notification, "method 'upvoted'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upvoted();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.replyCount = null;
    target.mentionedCount = null;
    target.upvotedCount = null;
    target.officialNotificationPreview = null;
  }
}
