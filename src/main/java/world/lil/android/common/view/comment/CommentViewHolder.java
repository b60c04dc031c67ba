/*
 * A RecyclerView holder for one comment row, configured once through its Builder and then refilled
 * by bind for each CommentItem as rows are recycled. The constructor binds the views and fixes the
 * vote widgets by container type: VIDEO rows show a single upvoted counter, QUESTION rows show a
 * vote container and a reply count. bind resets each widget from the item and replaces the
 * previous vote subscription, so vote-state values routed through UpvotedStateAction or
 * VoteChangeAction update only the current item. hostId and episodeId, set during bind, are read
 * later by the click handlers, and ItemClickListener routes extra-action taps to the ItemCallback.
 */
package world.lil.android.common.view.comment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import world.lil.android.R;
import world.lil.android.common.util.DisplayUtils;
import world.lil.android.data.item.CommentItem;
import world.lil.android.video.host.ui.HostDetailActivity;
import world.lil.android.video.video.ui.VideoDetailActivity;

public class CommentViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final String currentUserId;
    private final boolean voteable, showEpisodeNumber, showEpisodeName;
    private final boolean showUpvoted;
    private final String extraActionText;
    private final ItemCallback itemCallback;
    /**
     * Users whose names are colored when they follow an "@" in the comment text; null or empty
     * turns highlighting off.
     */
    private final List<CommentItem.SimpleUser> mentionUsers;
    private final boolean showEditorPick;
    /**
     * Final per holder, so a row never switches between the VIDEO and QUESTION layouts after
     * construction.
     */
    private final Builder.ContainerType containerType;
    @Bind(R.id.comment_avatar)
    ImageView avatar;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.comment_time)
    TextView time;
    @Bind(R.id.comment_extra_action)
    TextView extraAction;
    @Bind(R.id.comment_content)
    TextView content;
    @Bind(R.id.current_choice)
    TextView currentChoice;
    @Bind(R.id.comment_upvoted)
    TextView upvoted;
    @Bind(R.id.question_comment_upvoted)
    TextView questionCommentUpvoted;
    @Bind(R.id.question_comment_upvoted_container)
    FrameLayout questionCommentUpvotedContainer;
    @Bind(R.id.question_comment_reply_num)
    TextView replyNum;

    @Bind(R.id.episode_number)
    TextView episodeNumber;
    @Bind(R.id.episode_number_click_area)
    FrameLayout episodeNumberClickArea;
    @Bind(R.id.episode_name)
    TextView episodeName;
    @Bind(R.id.reply__item_comment)
    View replyView;
    @Bind(R.id.reply_avatar)
    ImageView replyAvatar;
    @Bind(R.id.reply_name)
    TextView replyName;
    @Bind(R.id.reply_comment_time)
    TextView replyTime;
    @Bind(R.id.reply_comment_content)
    TextView replyContent;
    @Bind(R.id.comment_upvoted_container)
    View commentResponseArea;
    @Bind(R.id.reply_container)
    View replyResponseArea;
    @Bind(R.id.editor_selection_tag__item_comment)
    TextView editorselectionTag;

    @BindDrawable(R.drawable.icon_upvoted)
    Drawable upvotedIcon;

    @BindDrawable(R.drawable.icon_downvoted)
    Drawable downvotedIcon;

    @BindString(R.string.episode_no)
    String episodeNo;
    /**
     * The item from the last bind; updateUpvoted and updateQuestionUpvote read its score, and
     * updateQuestionUpvote compares ids against it.
     */
    private CommentItem commentItem;
    /** The vote-state subscription of the bound comment, ended when the row is bound again. */
    private rx.Subscription voteSubscription;
    /**
     * Set during bind only for host comments and not cleared for other comments; hostClicked still
     * does nothing there because bind has made the avatar and name unclickable.
     */
    private String hostId = null;
    /**
     * Stays -1 until a bind shows the episode number, and keeps its last value afterwards.
     */
    private long episodeId = -1;

    private CommentViewHolder(Builder builder) {
        super(builder.itemView);
        // Must run before the field reads below, which use upvotedIcon, upvoted and the other
        // bound views.
        ButterKnife.bind(this, builder.itemView);
        this.context = builder.context;
        this.currentUserId = builder.currentUserId;
        this.voteable = builder.voteable;
        this.showEpisodeNumber = builder.showEpisodeNumber;
        this.showEpisodeName = builder.showEpisodeName;
        this.showUpvoted = builder.showUpvoted;
        this.extraActionText = builder.extraActionText;
        this.itemCallback = builder.itemCallback;
        this.mentionUsers = builder.mentionUsers;
        this.showEditorPick = builder.showEditorPick;
        // Lets code that only has the item view get back to this holder.
        builder.itemView.setTag(this);
        containerType = builder.containerType;
        if (containerType.equals(Builder.ContainerType.VIDEO)) {
            // Gives the upvoted icon its intrinsic size as bounds.
            int h = upvotedIcon.getIntrinsicHeight();
            int w = upvotedIcon.getIntrinsicWidth();
            upvotedIcon.setBounds(0, 0, w, h);
            upvoted.setVisibility(View.VISIBLE);
            questionCommentUpvotedContainer.setVisibility(View.GONE);
            replyNum.setVisibility(View.GONE);
        } else {
            upvoted.setVisibility(View.GONE);
            questionCommentUpvotedContainer.setVisibility(View.VISIBLE);
            replyNum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the host's detail screen with the host id under "host-id"; with no hostId set it does
     * nothing.
     */
    @OnClick({R.id.comment_avatar, R.id.name})
    void hostClicked() {
        if (hostId != null) {
            Intent intent = new Intent();
            intent.setClass(context, HostDetailActivity.class);
            intent.putExtra("host-id", hostId);
            context.startActivity(intent);
        }
    }

    /**
     * Has no guard of its own; the click area is visible only after a bind that also set
     * episodeId, and the id is passed as a boxed Long under "id".
     */
    @OnClick(R.id.episode_number_click_area)
    void episodeClicked() {
            Intent intent = new Intent();
            intent.setClass(context, VideoDetailActivity.class);
            intent.putExtra("id", Long.valueOf(episodeId));
            context.startActivity(intent);
    }

    /**
     * Each widget is set on both branches of its condition, so nothing from the previous item
     * stays visible after recycling.
     */
    public void bind(CommentItem commentItem) {
        this.commentItem = commentItem;
        // Ends the previous item's vote stream before a new one is made, so late values for the
        // old comment cannot repaint this row.
        if (voteSubscription != null) {
            voteSubscription.unsubscribe();
        }

        // Loads the avatar cropped to a circle; the default avatar shows while loading and when
        // the load fails.
        Glide.with(context)
                .load(commentItem.avatarUrl)
                .placeholder(R.drawable.default_avatar__item_comment)
                .error(R.drawable.default_avatar__item_comment)
                .bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(context).getBitmapPool())})
                .into(avatar);
        if (!TextUtils.isEmpty(commentItem.currentChoiceText)) {
            currentChoice.setVisibility(View.VISIBLE);
            String decodeCurrentChoice = context.getString(R.string.current_choice__item_comment, commentItem.currentChoiceText);
            // Shorten the choice text with "..." until it fits into 260dp
            if (measureTextWidth(decodeCurrentChoice) > DisplayUtils.dpToPx(context, 260)) {
                // Estimates how many characters to drop: overflow width divided by the average
                // character width, plus 3 for the "...". Example: text 500px wide, 50 characters,
                // limit 390px gives (110 / 10) + 3 = 14.
                int num = Math.max(0, (measureTextWidth(decodeCurrentChoice) - DisplayUtils.dpToPx(context, 260)) / (measureTextWidth(decodeCurrentChoice) / decodeCurrentChoice.length()) + 3);
                // Cuts only when the choice text is long enough for the estimate; otherwise the
                // text stays as formatted and only the loops below adjust it.
                if (commentItem.currentChoiceText.length() - num >= 0) {
                    decodeCurrentChoice = context.getString(R.string.current_choice__item_comment, commentItem.currentChoiceText.substring(0, commentItem.currentChoiceText.length() - num) + "...");
                }
                // Puts characters back one at a time while the text still fits, stopping when num
                // passes 0; the last step may overflow again.
                while (measureTextWidth(decodeCurrentChoice) < DisplayUtils.dpToPx(context, 260) && --num >= 0) {
                    decodeCurrentChoice = context.getString(R.string.current_choice__item_comment, commentItem.currentChoiceText.substring(0, commentItem.currentChoiceText.length() - num) + "...");
                }
                // Drops one more character at a time until the text fits; the loop also ends once
                // num reaches the length of the formatted text.
                while (measureTextWidth(decodeCurrentChoice) > DisplayUtils.dpToPx(context, 260)) {
                    num++;
                    if (num >= decodeCurrentChoice.length()) {
                        break;
                    }
                    decodeCurrentChoice = context.getString(R.string.current_choice__item_comment, commentItem.currentChoiceText.substring(0, commentItem.currentChoiceText.length() - num) + "...");
                }
            }
            currentChoice.setText(decodeCurrentChoice);
        } else {
            currentChoice.setVisibility(View.GONE);
            currentChoice.setText("");
        }

        if (!TextUtils.isEmpty(commentItem.content)) {
            // A comment without a reply target shows its text as is, with only the mentions
            // colored.
            if (TextUtils.isEmpty(commentItem.replyTo)) {
                String content = commentItem.content;
                SpannableString spannableString = new SpannableString(content);
                highlightMentions(mentionUsers, content, spannableString);
                this.content.setText(spannableString);
            } else {
                String formatted = String.format(context.getString(R.string.reply_to_user), commentItem.replyTo, commentItem.content);
                SpannableString spanText = new SpannableString(formatted);
                // The span covers the length of replyTo starting at offset 2 of the formatted
                // text, so it lines up with the name only if reply_to_user places the name there.
                spanText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent)),
                        2, 2 + commentItem.replyTo.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // Mentions are searched in the formatted text so their offsets match spanText.
                highlightMentions(mentionUsers, formatted, spanText);
                this.content.setText(spanText);
            }
        } else {
            this.content.setText("");
        }

        if (TextUtils.isEmpty(commentItem.forEpisode + "") || !showEpisodeNumber) {
            name.setText(commentItem.name);
            episodeNumberClickArea.setVisibility(View.GONE);
        } else {
            name.setText(commentItem.name);
            // Showing the episode area also stores episodeId, which episodeClicked reads.
            episodeNumberClickArea.setVisibility(View.VISIBLE);
            episodeNumber.setText(String.format(episodeNo, commentItem.forEpisode));
            episodeId = commentItem.episodeId;
        }

        if (showEpisodeName) {
            episodeName.setVisibility(View.VISIBLE);
            episodeName.setText(String.format(context.getString(R.string.comment_from_episode), commentItem.espisodeName));
        } else {
            episodeName.setVisibility(View.GONE);
        }

        // Uses the default locale and time zone; a missing post time leaves the field blank
        // instead of throwing.
        time.setText(commentItem.postTime == null ? "" : new SimpleDateFormat("MM-dd · HH:mm").format(commentItem.postTime));


        if (!TextUtils.isEmpty(extraActionText)) {
            extraAction.setVisibility(View.VISIBLE);
            // The listener captures this item, so a tap reports the comment shown at bind time.
            extraAction.setText(" · " + extraActionText);
            extraAction.setOnClickListener(ItemClickListener.create(this, commentItem));
        } else {
            extraAction.setVisibility(View.GONE);
            // Removing the listener keeps a recycled row from reporting an earlier item.
            extraAction.setOnClickListener(null);
        }

        if (commentItem.isHost()) {
            name.setTextColor(Color.parseColor("#f5a623"));
            hostId = commentItem.hostId;
            // A host sees their own comments without a link to their own host page.
            if (!TextUtils.equals(currentUserId, commentItem.hostId)) {
                setNameClickable(true);
            } else {
                setNameClickable(false);
            }
        } else {
            name.setTextColor(Color.parseColor("#1C2025"));
            setNameClickable(false);
        }

        if (commentItem.reply != null) {
            Glide.with(context)
                    .load(commentItem.reply.avatarUrl)
                    .placeholder(R.drawable.default_avatar__item_comment)
                    .error(R.drawable.default_avatar__item_comment)
                    .bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(context).getBitmapPool())})
                    .into(replyAvatar);
            replyView.setVisibility(View.VISIBLE);
            replyName.setText(commentItem.reply.name);
            replyContent.setText(commentItem.reply.content);
            replyTime.setText(commentItem.reply.postTime != null ?
                    new SimpleDateFormat("MM-dd HH:mm").format(commentItem.reply.postTime) : "");
            replyName.setTextColor(Color.parseColor("#f5a623"));
        } else {
            replyView.setVisibility(View.GONE);
        }

        // A starred comment gets the editor label only in QUESTION rows; VIDEO rows with
        // showEditorPick show the score instead.
        if (commentItem.isStarred() && containerType == Builder.ContainerType.QUESTION) {
            editorselectionTag.setVisibility(View.VISIBLE);
            editorselectionTag.setText(R.string.editor_selection);
        } else if (containerType == Builder.ContainerType.VIDEO && showEditorPick) {
            editorselectionTag.setVisibility(View.VISIBLE);
            // Abbreviates by truncating to one decimal: 1250 gives k=1, h=2, "1.2k"; 1999 gives
            // "1.9k"; 2040 gives h=0, "2k".
            if (this.commentItem.commentScore >= 1000) {
                int k = this.commentItem.commentScore / 1000;
                int h = (this.commentItem.commentScore - k * 1000) / 100;
                if (h == 0) {
                    editorselectionTag.setText(String.format("%dk", k));
                } else {
                    editorselectionTag.setText(String.format("%d.%dk", k, h));
                }
            } else {
                editorselectionTag.setText(this.commentItem.commentScore + "");
            }
            // Because containerType is fixed per holder, this score icon never carries over to a
            // QUESTION row's editor label.
            editorselectionTag.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.comment_score, 0, 0, 0);
            editorselectionTag.setCompoundDrawablePadding(DisplayUtils.dpToPx(context, 5));
        } else {
            editorselectionTag.setVisibility(View.GONE);
        }

        if (containerType == Builder.ContainerType.QUESTION) {
            // A zero count shows only the word from R.string.comment; 3 shows "3" followed by it.
            replyNum.setText((this.commentItem.replyNum == 0 ? "" : this.commentItem.replyNum) + context.getString(R.string.comment));
            // QUESTION rows always subscribe, whatever voteable is; VoteChangeAction carries this
            // item so stale values can be filtered.
            voteSubscription = commentItem.voteState()
                    .subscribe(VoteChangeAction.create(this, commentItem));
        } else if (showUpvoted) {
            upvoted.setVisibility(View.VISIBLE);
            if (voteable) {
                upvoted.setBackgroundResource(R.drawable.round_corner_button);
                // Voteable rows follow the live vote state; other rows show the stored upvote
                // count once.
                voteSubscription = commentItem.voteState().subscribe(UpvotedStateAction.create(this));
            } else {
                upvoted.setText(commentItem.upVoted + "");
            }
        } else {
            upvoted.setVisibility(View.GONE);
        }


    }

    /**
     * Reached only through the extraAction listener, which bind attaches only when setExtraAction
     * supplied non-empty text; clickView is not used.
     */
    void notifyItemClicked(CommentItem commentItem, View clickView) {
        itemCallback.onItemAction(commentItem);
    }

    void updateQuestionUpvote(CommentItem commentItem, Integer state) {
        // Ignores values for any item other than the one currently bound.
        if (commentItem.id == this.commentItem.id) {
            questionCommentUpvoted.setSelected(state == 1);
            // A score of zero or less shows only the word from R.string.upvoted.
            questionCommentUpvoted.setText((this.commentItem.score() > 0 ? this.commentItem.score() : "") + context.getString(R.string.upvoted));
        }
    }

    /**
     * State 1 shows the upvoted icon, -1 the downvoted icon, any other value no icon; the text
     * shows the score in every case.
     */
    void updateUpvoted(Integer state) {
        if (state == 1) {
            upvoted.setCompoundDrawablesWithIntrinsicBounds(upvotedIcon, null, null, null);
        } else if (state == -1) {
            upvoted.setCompoundDrawablesWithIntrinsicBounds(downvotedIcon, null, null, null);
        } else {
            upvoted.setCompoundDrawables(null, null, null, null);
        }
        upvoted.setText(commentItem.score() + "");
    }

    /**
     * Measures the ink bounds of the text with a fresh Paint at currentChoice's text size; other
     * paint settings of the view are not copied.
     */
    private int measureTextWidth(String text) {
        Rect bounds = new Rect();
        Paint paint = new Paint();

        paint.setTextSize(currentChoice.getTextSize());
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.width();
    }

    /**
     * 添加@及其内容
     */
    private void highlightMentions(List<CommentItem.SimpleUser> mentionUsers,
                                   String text, SpannableString spannableString) {
        // With no mention users the text is left unstyled.
        if (mentionUsers == null || mentionUsers.isEmpty())
            return;
        // Checks each "@" against every user; each name that directly follows gets its own span,
        // so users "Al" and "Alex" on "@Alex" give spans of 3 and 5 characters.
        int begin = text.indexOf("@");
        while (begin >= 0) {
            for (CommentItem.SimpleUser user : mentionUsers) {
                if (text.substring(begin + 1).startsWith(user.name)) {
                    spannableString.setSpan(new ForegroundColorSpan(
                                    context.getResources().getColor(R.color.colorAccent)),
                            begin, begin + 1 + user.name.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            // Starts the next search after the current "@" so every occurrence is visited once.
            begin = text.indexOf("@", begin + 1);
        }
    }

    public View getReplyResponseArea() {
        return replyResponseArea;
    }

    public void setResponseClickListener(View.OnClickListener listener) {
        // Holders built without voteable reject a response listener with an IllegalStateException.
        if (!voteable) throw new IllegalStateException();
        commentResponseArea.setOnClickListener(listener);
    }

    public void setQuestionUpvotedClickListener(View.OnClickListener listener) {
        questionCommentUpvotedContainer.setOnClickListener(listener);
    }

    public void setReplyNumClickListener(View.OnClickListener listener) {
        replyNum.setOnClickListener(listener);
    }

    public void setReplyClickListener(View.OnClickListener listener) {
        replyResponseArea.setOnClickListener(listener);
    }

    /**
     * Receives the comment whose extra action was tapped.
     */
    public interface ItemCallback {
        void onItemAction(CommentItem commentItem);
    }

    /**
     * Avatar and name both lead to hostClicked, so they are enabled or disabled together.
     */
    private void setNameClickable(boolean nameClickable) {
        avatar.setClickable(nameClickable);
        name.setClickable(nameClickable);
    }

    /**
     * Defaults: VIDEO container, upvote count and score tag shown, no voting, no episode info, no
     * extra action.
     */
    public static class Builder {
        private Context context;
        private View itemView;
        private String currentUserId;
        private boolean voteable = false;
        private boolean showEpisodeNumber = false;
        private boolean showEpisodeName = false;
        private boolean showUpvoted = true;
        private boolean showEditorPick = true;
        private String extraActionText = "";
        private ItemCallback itemCallback;
        private List<CommentItem.SimpleUser> mentionUsers;
        private ContainerType containerType = ContainerType.VIDEO;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setItemView(View itemView) {
            this.itemView = itemView;
            return this;
        }

        public Builder setCurrentUserId(String currentUserId) {
            this.currentUserId = currentUserId;
            return this;
        }

        public Builder setVoteable(boolean voteable) {
            this.voteable = voteable;
            return this;
        }

        public Builder setShowUpvoted(boolean showUpvoted) {
            this.showUpvoted = showUpvoted;
            return this;
        }

        public Builder setShowEpisodeNumber(boolean showEpisodeNumber) {
            this.showEpisodeNumber = showEpisodeNumber;
            return this;
        }

        public Builder setShowEpisodeName(boolean showEpisodeName) {
            this.showEpisodeName = showEpisodeName;
            return this;
        }

        public Builder setShowEditorPick(boolean showEditorPick) {
            this.showEditorPick = showEditorPick;
            return this;
        }

        public Builder setExtraAction(String extraActionText, ItemCallback itemCallback) {
            this.extraActionText = extraActionText;
            this.itemCallback = itemCallback;
            return this;
        }

        public Builder setContainerType(ContainerType containerType) {
            this.containerType = containerType;
            return this;
        }

        public Builder setMentionUsers(List<CommentItem.SimpleUser> mentionUsers) {
            this.mentionUsers = mentionUsers;
            return this;
        }

        /**
         * Context and item view are required; voteable together with showUpvoted off is rejected.
         */
        public CommentViewHolder build() {
            if (context == null) throw new IllegalArgumentException();
            if (itemView == null) throw new IllegalArgumentException();
            // ! show upvoted if voteable
            if (voteable && !showUpvoted) throw new IllegalArgumentException();
            return new CommentViewHolder(this);
        }

        /**
         * VIDEO rows use the single upvoted counter, QUESTION rows the vote container, reply count
         * and editor label.
         */
        public enum ContainerType {
            VIDEO, QUESTION
        }
    }
}
