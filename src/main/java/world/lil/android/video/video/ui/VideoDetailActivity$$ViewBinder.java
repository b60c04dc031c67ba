/*
 * Connects VideoDetailActivity to its inflated layout. bind looks up each required view by id,
 * casts it to the field's type and stores it on the target. It also wires the publish button's
 * click and the outside area's touch to the activity's handlers, and reads the follow and followed
 * strings from the source's resources. unbind sets the view fields back to null and leaves the two
 * strings and the listeners in place.
 */
package world.lil.android.video.video.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class VideoDetailActivity$$ViewBinder<T extends world.lil.android.video.video.ui.VideoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: the quoted text names the field or method in the error ButterKnife
    // raises when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.video_detail__player, "field 'playerView'");
    target.playerView = view;
    view = finder.findRequiredView(source, R.id.container__video_detail, "field 'container'");
    target.container = finder.castView(view, R.id.container__video_detail, "field 'container'");
    view = finder.findRequiredView(source, R.id.comment_list, "field 'mCommentListView'");
    target.mCommentListView = finder.castView(view, R.id.comment_list, "field 'mCommentListView'");
    view = finder.findRequiredView(source, R.id.refresh_layout__detail, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout__detail, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.enter_comment__video_detail, "field 'enterComment'");
    target.enterComment = finder.castView(view, R.id.enter_comment__video_detail, "field 'enterComment'");
    view = finder.findRequiredView(source, R.id.comment_publish, "field 'publish' and method 'publish'");
    target.publish = finder.castView(view, R.id.comment_publish, "field 'publish'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.publish();
        }
      });
    view = finder.findRequiredView(source, R.id.comment_box__video_detail, "field 'commentBox'");
    target.commentBox = view;
    view = finder.findRequiredView(source, R.id.comment_box__outside, "method 'touchOutside'");
    ((View)view).setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(
          View p0, 
          MotionEvent p1
        ) {
          return target.touchOutside();
        }
      });
    // Strings come from the context of the source, which is the activity itself when onCreate
    // calls ButterKnife.bind(this).
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.followString = res.getString(R.string.follow);
    target.followedString = res.getString(R.string.followed);
  }

  @Override public void unbind(T target) {
    target.playerView = null;
    target.container = null;
    target.mCommentListView = null;
    target.mRefreshLayout = null;
    target.enterComment = null;
    target.publish = null;
    target.commentBox = null;
  }
}
