/*
 * Wires the user data layout's six clickable views to the fragment's navigation methods, each
 * through a debounced click listener. Every view is looked up as required, so a layout missing any
 * of these ids fails when the fragment binds, not on click. No fields are assigned, so the binder
 * keeps no view references in the fragment.
 */
package world.lil.android.user.account.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class UserDataFragment$$ViewBinder<T extends UserDataFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.close, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close();
      }
    });
    view = finder.findRequiredView(source, R.id.followings, "method 'listFollowings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.listFollowings();
      }
    });
    view = finder.findRequiredView(source, R.id.user_comments, "method 'listUserComments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.listUserComments();
      }
    });
    view = finder.findRequiredView(source, R.id.user_answers, "method 'listUserAnswers'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.listUserAnswers();
      }
    });
    view = finder.findRequiredView(source, R.id.video_collections, "method 'listVideoCollections'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.listVideoCollections();
      }
    });
    // The stars view opens the score screen, which the fragment adds over the content instead of
    // replacing this menu.
    view = finder.findRequiredView(source, R.id.user_stars, "method 'showUserStars'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showUserStars();
      }
    });
  }

  /**
   * This is empty because bind assigns no fields on the target, and the listeners live only on the
   * views they were set on.
   */
  @Override public void unbind(T target) {
  }
}
