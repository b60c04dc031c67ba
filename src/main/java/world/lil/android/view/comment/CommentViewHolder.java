/*
 * Displays one comment in a RecyclerView row. A Builder collects the context, row view, viewer id
 * and display flags, the private constructor binds the row's views through Butter Knife, and
 * bind(CommentItem) fills them from one item each time the row is reused. Clicking the host avatar
 * or name opens HostDetailActivity, and clicking the episode area opens VideoDetailActivity. When
 * voting is enabled, bind swaps in a fresh vote-state subscription whose updates redraw the vote
 * icon and score; callers may also attach click listeners to the comment and reply response areas.
 */
package world.lil.android.view.comment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b.a.d.g;
import com.b.a.m;

import java.text.SimpleDateFormat;

import world.lil.android.R;
import world.lil.android.data.item.CommentItem;
import world.lil.android.view.HostDetailActivity;
import world.lil.android.view.VideoDetailActivity;

public class CommentViewHolder extends RecyclerView.ViewHolder {

    @BindDrawable(R.drawable.icon_upvoted)
    Drawable upvotedIcon;
    @BindDrawable(R.drawable.icon_downvoted)
    Drawable downvotedIcon;

    @Bind(R.id.comment_avatar)
    ImageView avatar;

    @Bind(R.id.name)
    TextView name;

    @Bind(R.id.comment_time)
    TextView time;

    @Bind(R.id.comment_content)
    TextView content;

    @Bind(R.id.comment_upvoted)
    TextView upvoted;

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

    @BindString(R.string.episode_no)
    String episodeNo;

    /**
     * The five final fields are fixed per holder by the Builder, while hostId, episodeId and item
     * change as rows are bound.
     */
    private final Context context;
    private final String viewerId;
    private final boolean votable;
    private final boolean showEpisodeNumber;
    private final boolean showEpisodeName;
    /**
     * null means there is no host to open; episodeId stays -1 until an item is shown with the
     * episode number enabled.
     */
    private String hostId = null;
    private long episodeId = -1;
    private CommentItem item;
    /** The vote-state subscription of the bound comment, ended when the row is bound again. */
    private rx.Subscription voteSubscription;

    public static class Builder {

        private Context context;
        private View view;
        private String viewerId;
        private boolean votable = false;
        private boolean showEpisodeNumber = false;
        private boolean showEpisodeName = false;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setViewerId(String viewerId) {
            this.viewerId = viewerId;
            return this;
        }

        public Builder setVotable(boolean votable) {
            this.votable = votable;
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

        /**
         * Only context and view are required; viewerId may stay null, and the three flags default
         * to false.
         */
        public CommentViewHolder build() {
            if (this.context == null) {
                throw new IllegalArgumentException();
            }
            if (this.view == null) {
                throw new IllegalArgumentException();
            }
            return new CommentViewHolder(this);
        }

    }

    private CommentViewHolder(Builder builder) {
        super(builder.view);
        // Binding must come before the icon setup below, because upvotedIcon is injected by this
        // call.
        ButterKnife.bind(this, builder.view);

        this.context = builder.context;
        this.viewerId = builder.viewerId;
        this.votable = builder.votable;
        this.showEpisodeNumber = builder.showEpisodeNumber;
        this.showEpisodeName = builder.showEpisodeName;

        // The view's tag points back to this holder, so code that holds only the row view can
        // recover it.
        builder.view.setTag(this);

        final int VOTE_ICON_HEIGHT = upvotedIcon.getIntrinsicHeight();
        final int VOTE_ICON_WIDTH = upvotedIcon.getIntrinsicWidth();

        upvotedIcon.setBounds(0, 0, VOTE_ICON_WIDTH, VOTE_ICON_HEIGHT);
    }

    @OnClick({R.id.comment_avatar, R.id.name})
    void hostClicked() {
        // Does nothing until a host comment has been bound; the id is passed under the extra key
        // "host-id".
        if (hostId != null) {
            Intent intent = new Intent();
            intent.setClass(context, HostDetailActivity.class);
            intent.putExtra("host-id", hostId);
            context.startActivity(intent);
        }
    }

    @OnClick(R.id.episode_number_click_area)
    void episodeClicked() {
        Intent intent = new Intent();
        intent.setClass(context, VideoDetailActivity.class);
        // The id is boxed as a Long extra; if no episode has been bound yet, it is -1.
        intent.putExtra("id", Long.valueOf(episodeId));
        context.startActivity(intent);
    }

    public void bind(CommentItem item) {

        this.item = item;

        m.c(context)
                .a(item.avatarUrl)
                .d(R.drawable.default_avatar__item_comment)
                .j(R.drawable.default_avatar__item_comment)
                .a(new g[]{new jp.a.a.a.d_2(context)})
                .a(avatar);

        content.setText(item.content);

        // The episode area is shown only when showEpisodeNumber is set; otherwise it is hidden and
        // episodeId keeps its previous value.
        if (!TextUtils.isEmpty(item.forEpisode + "") && showEpisodeNumber) {
            name.setText(item.name);
            episodeNumberClickArea.setVisibility(View.VISIBLE);
            // episodeNo is a format string that takes the episode number as its argument.
            episodeNumber.setText(String.format(episodeNo, item.forEpisode));
            episodeId = item.episodeId;
        } else {
            name.setText(item.name);
            episodeNumberClickArea.setVisibility(View.GONE);
        }

        if (showEpisodeName) {
            episodeName.setVisibility(View.VISIBLE);
            episodeName.setText(String.format(context.getString(R.string.comment_from_episode), item.espisodeName));
        } else {
            episodeName.setVisibility(View.GONE);
        }

        // The pattern gives zero-padded month and day plus 24-hour hour and minute, with no year.
        time.setText(new SimpleDateFormat("MM-dd HH:mm").format(item.postTime));

        if (item.isHost()) {
            name.setTextColor(Color.parseColor("#f5a623"));
            hostId = item.hostId;
            // Hosts reading their own comment cannot open their own page. TextUtils.equals treats
            // two nulls as equal, but a null viewerId against a set hostId counts as different, so
            // the name stays clickable.
            if (!TextUtils.equals(viewerId, item.hostId)) {
                setHostClickable(true);
            } else {
                setHostClickable(false);
            }
        } else {
            // Non-host rows turn clicks off but leave hostId as the last host bound to this
            // holder.
            name.setTextColor(Color.parseColor("#1C2025"));
            setHostClickable(false);
        }

        if (item.reply != null) {
            m.c(context)
                    .a(item.reply.avatarUrl)
                    .d(R.drawable.default_avatar__item_comment)
                    .j(R.drawable.default_avatar__item_comment)
                    .a(new g[]{new jp.a.a.a.d_2(context)})
                    .a(replyAvatar);

            replyView.setVisibility(View.VISIBLE);
            replyName.setText(item.reply.name);
            replyContent.setText(item.reply.content);

            // Setting an empty string clears any time left over from an earlier reply when this
            // row is reused.
            if (item.reply.postTime != null) {
                replyTime.setText(new SimpleDateFormat("MM-dd HH:mm").format(item.reply.postTime));
            } else {
                replyTime.setText("");
            }

            replyName.setTextColor(Color.parseColor("#f5a623"));
        } else {
            replyView.setVisibility(View.GONE);
        }

        if (votable) {
            upvoted.setBackgroundResource(R.drawable.round_corner_button);
            // Refresh the vote icon and score whenever the vote state changes
            if (voteSubscription != null) {
                // Ending the previous subscription first keeps updates for the comment this row
                // showed before from writing into it.
                voteSubscription.unsubscribe();
            }
            voteSubscription = item.voteState()
                    .g(this::updateVoteState);
        } else {
            // Without voting, the raw upVoted count is shown and no icon is set here.
            upvoted.setText(item.upVoted + "");
        }
    }


    private void updateVoteState(Integer state) {
        // State 1 shows the upvoted icon, -1 shows the downvoted icon, and any other value removes
        // the icon; the text then shows item.score() of the item last passed to bind.
        if (state == 1) {
            upvoted.setCompoundDrawablesWithIntrinsicBounds(upvotedIcon, null, null, null);
        } else if (state == -1) {
            upvoted.setCompoundDrawablesWithIntrinsicBounds(downvotedIcon, null, null, null);
        } else {
            upvoted.setCompoundDrawables(null, null, null, null);
        }
        upvoted.setText(item.score() + "");
    }

    public View getReplyResponseArea() {
        return replyResponseArea;
    }

    public void setCommentResponseListener(View.OnClickListener listener) {
        // Calling this on a holder built without setVotable(true) throws IllegalStateException.
        if (!votable) {
            throw new IllegalStateException();
        }
        commentResponseArea.setOnClickListener(listener);
    }

    public void setReplyResponseListener(View.OnClickListener responseListener) {
        replyResponseArea.setOnClickListener(responseListener);
    }

    /**
     * Toggles clickability on both views that route to hostClicked.
     */
    private void setHostClickable(boolean clickable) {
        avatar.setClickable(clickable);
        name.setClickable(clickable);
    }
}
