/*
 * Connects a VideoDetailActivity to its layout. bind finds each required view by id in source,
 * casts it into the matching target field, attaches the publish click and outside-touch listeners,
 * and reads the follow and followed strings from the source's context resources. unbind clears
 * only the seven view fields, so the strings and the listeners on the views remain.
 */
package world.lil.android.view;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class VideoDetailActivity$$ViewBinder<T extends world.lil.android.view.VideoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The comment_publish view fills the publish field and also takes the click handler, so its
    // description names both uses; ButterKnife's findRequiredView reports this description when
    // the id is absent.
    view = finder.findRequiredView(source, R.id.comment_publish, "field 'publish' and method 'publish'");
    target.publish = finder.castView(view, R.id.comment_publish, "field 'publish'");
    // DebouncingOnClickListener passes each accepted click to doClick, which calls the activity's
    // publish().
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.publish();
        }
      });
    // playerView and commentBox are declared as plain View, so they are assigned without castView.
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
    view = finder.findRequiredView(source, R.id.comment_box__video_detail, "field 'commentBox'");
    target.commentBox = view;
    // No field holds comment_box__outside; it is looked up only to attach the touch handler, whose
    // boolean result becomes onTouch's return value.
    view = finder.findRequiredView(source, R.id.comment_box__outside, "method 'touchOutside'");
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(View p0, MotionEvent p1) {
          return target.touchOutside();
        }
      });
      // The strings come from the context of the same source the views were found in.
      Resources res = finder.getContext(source).getResources();
      target.followString = res.getString(R.string.follow);
      target.followedString = res.getString(R.string.followed);
  }

  @Override public void unbind(T target) {
    target.publish = null;
    target.playerView = null;
    target.container = null;
    target.mCommentListView = null;
    target.mRefreshLayout = null;
    target.enterComment = null;
    target.commentBox = null;
  }
}
