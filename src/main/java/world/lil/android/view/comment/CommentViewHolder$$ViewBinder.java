/*
 * Wires a CommentViewHolder to its row layout: bind looks up each required view by id, casts it
 * into the matching holder field, attaches debounced click listeners that forward to the holder's
 * hostClicked and episodeClicked methods, and loads two drawables and a string from the row's
 * resources. unbind later clears the view fields. bind must run before the holder reads any of
 * these fields, and the holder's constructor ensures this through ButterKnife.bind.
 */
package world.lil.android.view.comment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class CommentViewHolder$$ViewBinder<T extends CommentViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted description when the id is missing from source, so a layout
   * lacking any of these ids cannot produce a half-bound holder.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.comment_avatar, "field 'avatar' and method 'hostClicked'");
    // castView checks the found view against the field's declared type, such as ImageView for
    // avatar, and reports the quoted field name if they differ.
    target.avatar = finder.castView(view, R.id.comment_avatar, "field 'avatar'");
    // The avatar and the name both call hostClicked, so tapping either one leads to the same host;
    // the debounced listener drops repeat taps that arrive in quick succession.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.hostClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.name, "field 'name' and method 'hostClicked'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.hostClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.comment_time, "field 'time'");
    target.time = finder.castView(view, R.id.comment_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.comment_content, "field 'content'");
    target.content = finder.castView(view, R.id.comment_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.comment_upvoted, "field 'upvoted'");
    target.upvoted = finder.castView(view, R.id.comment_upvoted, "field 'upvoted'");
    view = finder.findRequiredView(source, R.id.episode_number, "field 'episodeNumber'");
    target.episodeNumber = finder.castView(view, R.id.episode_number, "field 'episodeNumber'");
    view = finder.findRequiredView(source, R.id.episode_number_click_area, "field 'episodeNumberClickArea' and method 'episodeClicked'");
    target.episodeNumberClickArea = finder.castView(view, R.id.episode_number_click_area, "field 'episodeNumberClickArea'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.episodeClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.episode_name, "field 'episodeName'");
    target.episodeName = finder.castView(view, R.id.episode_name, "field 'episodeName'");
    // replyView, commentResponseArea and replyResponseArea are plain View fields, so they are
    // assigned directly without a castView step.
    view = finder.findRequiredView(source, R.id.reply__item_comment, "field 'replyView'");
    target.replyView = view;
    view = finder.findRequiredView(source, R.id.reply_avatar, "field 'replyAvatar'");
    target.replyAvatar = finder.castView(view, R.id.reply_avatar, "field 'replyAvatar'");
    view = finder.findRequiredView(source, R.id.reply_name, "field 'replyName'");
    target.replyName = finder.castView(view, R.id.reply_name, "field 'replyName'");
    view = finder.findRequiredView(source, R.id.reply_comment_time, "field 'replyTime'");
    target.replyTime = finder.castView(view, R.id.reply_comment_time, "field 'replyTime'");
    view = finder.findRequiredView(source, R.id.reply_comment_content, "field 'replyContent'");
    target.replyContent = finder.castView(view, R.id.reply_comment_content, "field 'replyContent'");
    view = finder.findRequiredView(source, R.id.comment_upvoted_container, "field 'commentResponseArea'");
    target.commentResponseArea = view;
    view = finder.findRequiredView(source, R.id.reply_container, "field 'replyResponseArea'");
    target.replyResponseArea = view;
    // Resources come from the context behind source; these three values are loaded on every bind
    // and are not reset by unbind.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.upvotedIcon = res.getDrawable(R.drawable.icon_upvoted);
    target.downvotedIcon = res.getDrawable(R.drawable.icon_downvoted);
    target.episodeNo = res.getString(R.string.episode_no);
  }

  /**
   * Only the view references are nulled; the drawables and the episode string stay on the target,
   * and the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.avatar = null;
    target.name = null;
    target.time = null;
    target.content = null;
    target.upvoted = null;
    target.episodeNumber = null;
    target.episodeNumberClickArea = null;
    target.episodeName = null;
    target.replyView = null;
    target.replyAvatar = null;
    target.replyName = null;
    target.replyTime = null;
    target.replyContent = null;
    target.commentResponseArea = null;
    target.replyResponseArea = null;
  }
}
