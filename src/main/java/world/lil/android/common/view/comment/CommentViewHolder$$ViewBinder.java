/*
 * Looks up each view of a comment row by resource id, casts it to the type of the matching
 * CommentViewHolder field and stores it there. The avatar, the name and the episode-number area
 * also get click listeners that call hostClicked or episodeClicked on the holder. bind also reads
 * two drawables and a format string from the row's resources. unbind clears only the view fields.
 * The holder's constructor triggers bind through ButterKnife.bind, so every field here is filled
 * before the constructor reads upvotedIcon, upvoted and the other views.
 */
package world.lil.android.common.view.comment;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

/**
 * ButterKnife binder for CommentViewHolder; target is the holder being filled and source is the
 * row's item view.
 */
public class CommentViewHolder$$ViewBinder<T extends CommentViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for the three views that need both a field and a click listener, so the same
        // lookup serves the cast and the listener.
        View view;
        // findRequiredView fails with an error instead of returning null when the id is absent
        // from the layout; the description string names the field and method in that error.
        view = finder.findRequiredView(source, R.id.comment_avatar, "field 'avatar' and method 'hostClicked'");
        target.avatar = finder.castView(view, R.id.comment_avatar, "field 'avatar'");
        // A debouncing listener drops extra taps that arrive before the next frame, so one quick
        // double tap does not start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hostClicked();
            }
        });
        // The name shares hostClicked with the avatar, so both start the same host screen and both
        // are enabled or disabled together by setNameClickable.
        view = finder.findRequiredView(source, R.id.name, "field 'name' and method 'hostClicked'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hostClicked();
            }
        });
        // Views with no click binding are looked up and cast in one expression.
        target.time = finder.castView((View) finder.findRequiredView(source, R.id.comment_time, "field 'time'"), R.id.comment_time, "field 'time'");
        target.extraAction = finder.castView((View) finder.findRequiredView(source, R.id.comment_extra_action, "field 'extraAction'"), R.id.comment_extra_action, "field 'extraAction'");
        target.content = finder.castView((View) finder.findRequiredView(source, R.id.comment_content, "field 'content'"), R.id.comment_content, "field 'content'");
        target.currentChoice = finder.castView((View) finder.findRequiredView(source, R.id.current_choice, "field 'currentChoice'"), R.id.current_choice, "field 'currentChoice'");
        target.upvoted = finder.castView((View) finder.findRequiredView(source, R.id.comment_upvoted, "field 'upvoted'"), R.id.comment_upvoted, "field 'upvoted'");
        target.questionCommentUpvoted = finder.castView((View) finder.findRequiredView(source, R.id.question_comment_upvoted, "field 'questionCommentUpvoted'"), R.id.question_comment_upvoted, "field 'questionCommentUpvoted'");
        target.questionCommentUpvotedContainer = finder.castView((View) finder.findRequiredView(source, R.id.question_comment_upvoted_container, "field 'questionCommentUpvotedContainer'"), R.id.question_comment_upvoted_container, "field 'questionCommentUpvotedContainer'");
        target.replyNum = finder.castView((View) finder.findRequiredView(source, R.id.question_comment_reply_num, "field 'replyNum'"), R.id.question_comment_reply_num, "field 'replyNum'");
        target.episodeNumber = finder.castView((View) finder.findRequiredView(source, R.id.episode_number, "field 'episodeNumber'"), R.id.episode_number, "field 'episodeNumber'");
        // Only the surrounding click area gets the listener; episodeNumber inside it is just the
        // label.
        view = finder.findRequiredView(source, R.id.episode_number_click_area, "field 'episodeNumberClickArea' and method 'episodeClicked'");
        target.episodeNumberClickArea = finder.castView(view, R.id.episode_number_click_area, "field 'episodeNumberClickArea'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.episodeClicked();
            }
        });
        target.episodeName = finder.castView((View) finder.findRequiredView(source, R.id.episode_name, "field 'episodeName'"), R.id.episode_name, "field 'episodeName'");
        // replyView, commentResponseArea and replyResponseArea are declared as plain View, so they
        // are stored without castView.
        target.replyView = (View) finder.findRequiredView(source, R.id.reply__item_comment, "field 'replyView'");
        target.replyAvatar = finder.castView((View) finder.findRequiredView(source, R.id.reply_avatar, "field 'replyAvatar'"), R.id.reply_avatar, "field 'replyAvatar'");
        target.replyName = finder.castView((View) finder.findRequiredView(source, R.id.reply_name, "field 'replyName'"), R.id.reply_name, "field 'replyName'");
        target.replyTime = finder.castView((View) finder.findRequiredView(source, R.id.reply_comment_time, "field 'replyTime'"), R.id.reply_comment_time, "field 'replyTime'");
        target.replyContent = finder.castView((View) finder.findRequiredView(source, R.id.reply_comment_content, "field 'replyContent'"), R.id.reply_comment_content, "field 'replyContent'");
        target.commentResponseArea = (View) finder.findRequiredView(source, R.id.comment_upvoted_container, "field 'commentResponseArea'");
        target.replyResponseArea = (View) finder.findRequiredView(source, R.id.reply_container, "field 'replyResponseArea'");
        target.editorselectionTag = finder.castView((View) finder.findRequiredView(source, R.id.editor_selection_tag__item_comment, "field 'editorselectionTag'"), R.id.editor_selection_tag__item_comment, "field 'editorselectionTag'");

        // Resources come from the context of the source view, so the drawables and string match
        // that view's configuration.
        Resources res = finder.getContext(source).getResources();
        target.upvotedIcon = res.getDrawable(R.drawable.icon_upvoted);
        target.downvotedIcon = res.getDrawable(R.drawable.icon_downvoted);
        // episodeNo is a format string that CommentViewHolder.bind later fills with the episode
        // number.
        target.episodeNo = res.getString(R.string.episode_no);
    }

    /**
     * Clears each view field so the holder no longer holds the row's views; upvotedIcon,
     * downvotedIcon and episodeNo keep their values.
     */
    @Override
    public void unbind(T target) {
        target.avatar = null;
        target.name = null;
        target.time = null;
        target.extraAction = null;
        target.content = null;
        target.currentChoice = null;
        target.upvoted = null;
        target.questionCommentUpvoted = null;
        target.questionCommentUpvotedContainer = null;
        target.replyNum = null;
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
        target.editorselectionTag = null;
    }
}
