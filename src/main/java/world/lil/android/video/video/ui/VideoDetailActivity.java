/*
 * Shows one video's detail screen and routes user actions to a VideoDetailPresenter. onCreate
 * binds the layout, sizes the player and builds the list header with host, episode and action
 * views, then injects and attaches the presenter, which hands back its state through setPresenter.
 * The presenter's callbacks onDetailChanged, onCommentsLoaded, onCommentPublished and
 * onReplyPublished refresh views from that shared state, while CommentAdapter renders comments and
 * runs the vote popup. Network results change the shared detail object only when their status code
 * reports success, and rotation switches the player between its inline and full-screen layouts.
 */
package world.lil.android.video.video.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import world.lil.android.R;
import world.lil.android.common.service.ServiceSubscriber;
import world.lil.android.common.service.share.ShareHost;
import world.lil.android.common.service.share.SharePanel;
import world.lil.android.common.util.DisplayUtils;
import world.lil.android.common.util.ItemClickSupport;
import world.lil.android.common.view.SocialActivity;
import world.lil.android.common.view.comment.CommentViewHolder;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.item.CommentItem;
import world.lil.android.data.item.Episode;
import world.lil.android.data.item.VideoDetailItem;
import world.lil.android.data.response.BaseResponse;
import world.lil.android.data.response.PublishCommentResponse;
import world.lil.android.data.response.PublishReplyResponse;
import world.lil.android.video.video.list.VideoDetailPresenter;

/**
 * Detail screen for one video: player on top, then a header with host, episodes and actions, then
 * comments. The presenter supplies state through setPresenter, and every callback reads it through
 * videoState.
 */
public class VideoDetailActivity extends SocialActivity implements ShareHost,
        VideoDetailPresenter.VideoDetailView,
        VideoPlayerFragment.FullScreenCallback {

    /**
     * Feeds the comment list: one row per comment, a single empty-state row when there are none,
     * and a header that opens the comment box. It also runs the vote popup started from a row.
     */
    class CommentAdapter extends BaseAdapter implements StickyListHeadersAdapter {
        /**
         * Every row reports the same header id, so the sticky list groups all comments under one
         * header.
         */
        @Override
        public long getHeaderId(int pos) {
            return -1;
        }

        @Override
        public int getCount() {
            // With no state or no detail the count is 0. An empty comment list gives 1 row for the
            // empty view. A non-empty list counts its comments only once commentInflated is set,
            // so 5 comments not yet inflated still give 0 rows.
            int itemCount = 0;
            if (videoState != null && videoState.getDetail() != null) {
                if (videoState.getDetail().mComments.size() == 0) {
                    itemCount = 1;
                } else if (videoState.getDetail().commentInflated) {
                    itemCount = videoState.getDetail().mComments.size();
                }
            }
            return itemCount;
        }

        @Override
        public Object getItem(int position) {
            // Returns null before the detail loads; otherwise it indexes mComments directly, so
            // the position must be below its size.
            return videoState.getDetail() == null ? null : videoState.getDetail().mComments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // With no comments, the single row from getCount is the empty-state view, inflated
            // fresh on each call.
            if (videoState.getDetail().mComments.size() == 0) {
                convertView = getLayoutInflater().inflate(R.layout.comment_list_empty_view,
                        parent, false);
                return convertView;
            }
            PersonalAccount account = PersonalAccount.getInstance(getApplicationContext());
            final CommentItem commentItem = (CommentItem) getItem(position);
            CommentViewHolder views = null;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_comment, parent, false);
                views = new CommentViewHolder.Builder()
                        .setContext(VideoDetailActivity.this)
                        .setItemView(convertView)
                        .setVoteable(true)
                        .build();
            } else {
                // A recycled row that carries no holder tag, such as the empty-state view, is
                // replaced by a freshly inflated comment row.
                views = (CommentViewHolder) convertView.getTag();
                if (views == null) {
                    convertView = getLayoutInflater().inflate(R.layout.item_comment, parent, false);
                    views = new CommentViewHolder.Builder()
                            .setContext(VideoDetailActivity.this)
                            .setVoteable(true)
                            .setItemView(convertView).build();
                }
            }
            views.bind(commentItem);

            // Listeners are set again on every bind, so a recycled row always acts on the comment
            // it now shows.
            views.setReplyClickListener(v -> onReplyClicked(commentItem, v));

            // The reply area shows only when the signed-in account's host id matches this video's
            // host and the comment has no reply yet, so the video's host can answer each comment
            // once.
            if (account != null &&
                    TextUtils.equals(account.mProfile.hostId, videoState.getDetail().host.id)
                    && commentItem.reply == null) {
                views.getReplyResponseArea().setVisibility(View.VISIBLE);
            } else {
                views.getReplyResponseArea().setVisibility(View.GONE);
            }

            views.setResponseClickListener(v -> onVoteClicked(commentItem, v));

            return convertView;
        }

        /**
         * Remembers the comment so that publish sends a reply to it, and opens the box with "@"
         * plus the commenter's name as the hint.
         */
        void onReplyClicked(CommentItem commentItem, View v) {
            replyTarget = commentItem;
            showCommentBox(String.format("@%s", commentItem.name));
        }

        void onVoteClicked(final CommentItem comment, View v) {
            // checkAccount only starts login when no account exists. The popup itself waits for
            // ensureAccount to deliver a non-null account.
            checkAccount();
            // The popup is built once and reused for every later vote; only its contents are
            // rebound each time it is shown.
            if (votePopup == null) {
                votePopup = new PopupWindow(LayoutInflater.from(VideoDetailActivity.this)
                        .inflate(R.layout.popup_vote, null));
                votePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                votePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                votePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                votePopup.setOutsideTouchable(true);
            }
            // The popup opens only after ensureAccount emits, on the main thread; the subscription
            // is registered through subscribe.
            subscribe(presenter.ensureAccount(VideoDetailActivity.this)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(account -> onVoteAccountChecked(comment, account))
            );
        }

        void onVoteAccountChecked(final CommentItem comment, PersonalAccount p) {
            // A null account means no one is signed in, so no popup is shown.
            if (p == null) {
                return;
            }

            // Shown centred over the content view while the container's foreground becomes fully
            // opaque; releaseVoteSubscription sets it back to 0 when the popup closes.
            votePopup.showAtLocation((View) findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
            container.getForeground().setAlpha(255);

            final TextView text = ButterKnife.findById(votePopup.getContentView(),
                    R.id.total__popup_vote);
            text.setText("" + comment.score());

            // Both views are fetched again from the reused content view on each show and made
            // clickable, which undoes the lock that submitVote set on the last vote.
            upvoteView = votePopup.getContentView().findViewById(R.id.upvote__popup_vote);
            upvoteView.setClickable(true);

            downvoteView =
                    votePopup.getContentView().findViewById(R.id.downvote__popup_vote);
            downvoteView.setClickable(true);

            // emits the vote button the user taps
            Observable<VoteType> votes = Observable.create(
                    new Observable.OnSubscribe<VoteType>() {
                        @Override
                        public void call(final Subscriber<? super VoteType> vs) {
                            upvoteView.setOnClickListener(
                                    v -> vs.onNext(VoteType.UP)
                            );
                            downvoteView.setOnClickListener(
                                    v -> vs.onNext(VoteType.DOWN)
                            );
                        }
                    }
            );

            // Marks the user's existing vote before any tap, so the popup opens showing it.
            updateVoteState(comment);

            final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
            // Each tap flows through three steps. applyVote updates the counts and the score text
            // at once, submitVote locks the buttons and schedules the close, and requestVote sends
            // the vote. Responses are then handled on the main thread.
            subscriptions.add(
                    votes.map(
                            voteType -> applyVote(comment, text, voteType)
                    ).doOnNext(
                            voteState -> submitVote(comment, voteState)
                    ).flatMap(
                            voteState -> requestVote(comment, voteState)
                    ).observeOn(
                            AndroidSchedulers.mainThread()
                    ).subscribe(
                            new Subscriber() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Any error in the chain, including a failed request, shows a
                                    // network-error toast.
                                    Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onNext(Object o) {
                                    onResponse((BaseResponse) o);
                                }

                                public void onResponse(BaseResponse response) {
                                    // Server status text is shown only for a non-zero status code
                                    // with non-empty text; a zero code counts as success and shows
                                    // nothing.
                                    if (response.statusCode != 0 &&
                                            !TextUtils.isEmpty(response.status)) {
                                        Toast.makeText(
                                                getApplicationContext(),
                                                response.status,
                                                Toast.LENGTH_SHORT
                                        ).show();
                                    }
                                }
                            }
                    )
            );

            // Dismissing the popup, whether by a touch outside, the back key or the delayed close,
            // hides the foreground again and drops this vote subscription.
            votePopup.setOnDismissListener(() -> releaseVoteSubscription(subscriptions));
        }

        /**
         * Applies a tap as a three-state toggle on voteState (-1 down, 0 none, 1 up), keeping
         * upVoted and downVoted in step. It then refreshes the score text and button selection and
         * returns the new state. For example, state 1 with DOWN becomes -1, with upVoted one lower
         * and downVoted one higher; state -1 with DOWN clears to 0.
         */
        final Integer applyVote(CommentItem comment, TextView text, VoteType upOrDown) {
            if (upOrDown == VoteType.UP) {
                switch (comment.voteState) {
                    case -1:
                        comment.voteState = 1;
                        comment.upVoted += 1;
                        comment.downVoted -= 1;
                        break;
                    case 1:
                        comment.voteState = 0;
                        comment.upVoted -= 1;
                        break;
                    default:
                        comment.voteState = 1;
                        comment.upVoted += 1;
                }
            } else {
                switch (comment.voteState) {
                    case -1:
                        comment.voteState = 0;
                        comment.downVoted -= 1;
                        break;
                    case 1:
                        comment.voteState = -1;
                        comment.upVoted -= 1;
                        comment.downVoted += 1;
                        break;
                    default:
                        comment.voteState = -1;
                        comment.downVoted += 1;
                }
            }
            text.setText("" + comment.score());

            updateVoteState(comment);
            return comment.voteState;
        }

        void submitVote(CommentItem comment, Integer voteState) {
            // Both buttons stop taking clicks after a vote, so further taps are ignored until the
            // popup is shown again.
            upvoteView.setClickable(false);
            downvoteView.setClickable(false);

            comment.voteState(voteState);

            // close the popup shortly after the vote
            Observable.just(voteState).delay(
                    800, TimeUnit.MILLISECONDS
            ).observeOn(
                    AndroidSchedulers.mainThread()).subscribe(state -> dismissVotePopup(state)
            );
        }

        void dismissVotePopup(Integer voteState) {
            if (votePopup != null) {
                votePopup.dismiss();
            }
        }

        /**
         * Without a signed-in account it emits a made-up response with status code -1 instead of
         * calling the server. Otherwise the presenter sends the vote with the account's token and
         * uids, and the comment id as a string.
         */
        Observable<BaseResponse> requestVote(CommentItem comment, Integer voteState) {
            PersonalAccount account = PersonalAccount.getInstance(getActivity());
            if (account == null) {
                BaseResponse abort = new BaseResponse();
                abort.statusCode = -1;
                return Observable.just(abort);
            } else {
                Observable<BaseResponse> vote = presenter.voteComment(
                        account.mAccessToken,
                        account.mValidUid,
                        "" + comment.id,
                        account.mProfile.uid,
                        voteState
                );

                return vote;
            }
        }

        void releaseVoteSubscription(rx.subscriptions.CompositeSubscription subscriptions) {
            container.getForeground().setAlpha(0);
            subscriptions.unsubscribe();
        }

        /**
         * Up is selected only for state 1 and down only for -1, so state 0 shows neither.
         */
        private void updateVoteState(CommentItem comment) {
            if (upvoteView != null)
                upvoteView.setSelected(comment.voteState == 1);

            if (downvoteView != null)
                downvoteView.setSelected(comment.voteState == -1);
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            // The header view is inflated fresh on every call, and its button opens the box for a
            // new top-level comment.
            convertView = getLayoutInflater().inflate(R.layout.item_comment_title, parent, false);
            ButterKnife.findById(convertView, R.id.show_comment_box).setOnClickListener(v -> onAddCommentClicked(v));
            return convertView;
        }

        void onAddCommentClicked(View v) {
            checkAccount();
            subscribe(presenter.ensureAccount(VideoDetailActivity.this)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(account -> onAccountChecked(account)));
        }

        void onAccountChecked(PersonalAccount account) {
            // Clearing replyTarget makes publish send a top-level comment instead of a reply.
            if (account != null) {
                replyTarget = null;
                showCommentBox(getString(R.string.enter_comment));
            }
        }
    }

    /**
     * Opens the screen for a video id, passed under the "id" extra that getVideoId reads back with
     * -1 as its default.
     */
    public static void start(final Activity activity, final long id) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.setClass(activity, VideoDetailActivity.class);

        activity.startActivity(intent);
    }

    @Inject
    VideoDetailPresenter presenter;

    @Inject
    SharePanel sharePanel;

    @Bind(R.id.video_detail__player)
    View playerView;

    @Bind(R.id.container__video_detail)
    FrameLayout container;

    @Bind(R.id.comment_list)
    StickyListHeadersListView mCommentListView;

    @Bind(R.id.refresh_layout__detail)
    SwipeRefreshLayout mRefreshLayout;

    @Bind(R.id.enter_comment__video_detail)
    EditText enterComment;

    @Bind(R.id.comment_publish)
    TextView publish;

    @Bind(R.id.comment_box__video_detail)
    View commentBox;

    /**
     * These header views are looked up by hand in onCreate because they belong to the list header,
     * not to the activity's own layout.
     */
    ImageView hostAvatar;
    TextView serialNameView;
    TextView episodeNameView;
    TextView episodeHitsView;

    RecyclerView episodeList;

    TextView hostNameView;
    TextView followerCountView;
    TextView followButton;

    ImageView bookmarkButton;

    /**
     * Looked up each time the vote popup is shown; null until the first time.
     */
    View upvoteView;
    View downvoteView;

    @BindString(R.string.follow) String followString;
    @BindString(R.string.followed) String followedString;
    /**
     * Portrait player height, computed once in onCreate and restored when the screen returns to
     * portrait.
     */
    private int playerHeight;

    /**
     * Created lazily on the first vote and kept for the life of the activity.
     */
    private PopupWindow votePopup;

    private VideoPlayerFragment playerFragment = null;
    private CommentAdapter commentAdapter = null;

    /**
     * Presenter state that callbacks read; null until the presenter calls setPresenter, which is
     * why reload and getCount check it.
     */
    private VideoDetailPresenter.VideoDetailActions videoState = null;

    @OnTouch(R.id.comment_box__outside)
    boolean touchOutside() {
        hideCommentBox();
        // Returning false leaves the touch unconsumed, so the touched view still handles the event
        // itself.
        return false;
    }

    @OnClick(R.id.comment_publish)
    void publish() {
        // hideCommentBox leaves the text in place, so it can still be read below.
        hideCommentBox();
        if (replyTarget == null) {
            videoState.publishComment(
                    enterComment.getText().toString()
            );
        } else {
            // Captured here so that onReplyPublished can attach the reply to this comment later.
            sentReplyTarget = replyTarget;
            videoState.publishReply(
                    enterComment.getText().toString(),
                    String.valueOf(replyTarget.id)
            );
        }

    }

    private void showCommentBox(String hint) {
        commentBox.setVisibility(View.VISIBLE);
        // Focus is requested before showSoftInput, which opens the keyboard only for the view that
        // has focus.
        enterComment.requestFocus();
        enterComment.setText("");
        enterComment.setHint(hint);
        InputMethodManager manager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(enterComment, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * The comment being replied to; null means publish sends a new top-level comment.
     */
    public CommentItem replyTarget = null;

    /** The comment that the last sent reply was addressed to. */
    private CommentItem sentReplyTarget = null;

    private void hideCommentBox() {
        commentBox.setVisibility(View.GONE);
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(enterComment.getWindowToken(), 0);
    }

    /**
     * Replaced by the detail's episode list in onDetailChanged; the adapter reads this field on
     * each call.
     */
    private List<Episode> episodes = new ArrayList<>();
    private EpisodeAdapter episodeAdapter = new EpisodeAdapter();

    class EpisodeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.episode_poster)
        ImageView poster;

        @Bind(R.id.episode_title)
        TextView name;

        @Bind(R.id.episode_duration)
        TextView duration;

        public EpisodeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * dontAnimate puts the poster in place without a transition, so recycled rows switch
         * images directly.
         */
        public void bindEpisode(Episode episode) {
            Glide.with(VideoDetailActivity.this)
                    .load(episode.posterUrl).dontAnimate().into(poster);

            name.setText(episode.briefInfo);
            duration.setText(episode.duration);
        }
    }

    enum VoteType {
        UP,
        DOWN
    }

    /**
     * Horizontal episode strip in the header. Item clicks reach onEpisodeClicked through
     * ItemClickSupport rather than this adapter.
     */
    private class EpisodeAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createEpisodeHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindEpisodeHolder((EpisodeViewHolder) holder, position);
        }

        public EpisodeViewHolder createEpisodeHolder(ViewGroup parent, int viewType) {
            return new EpisodeViewHolder(
                    getLayoutInflater()
                            .inflate(
                                    R.layout.item_episode,
                                    parent,
                                    false
                            )
            );
        }

        public void bindEpisodeHolder(EpisodeViewHolder viewHolder, int position) {
            viewHolder.bindEpisode(episodes.get(position));
        }

        @Override
        public int getItemCount() {
            return episodes.size();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_detail);
        ButterKnife.bind(this);
        // The container's foreground starts hidden; popups raise its alpha to 255 while they show.
        container.getForeground().setAlpha(0);

        playerFragment = (VideoPlayerFragment) getFragmentManager()
                .findFragmentById(R.id.video_detail__player);

        // 16:9 player in portrait
        playerHeight = DisplayUtils.getScreenWidth(this) * 9 / 16;
        // For example, a screen 1080 pixels wide gives 1080 * 9 / 16 = 607 after integer division.
        playerView.getLayoutParams().height = playerHeight;
        playerView.requestLayout();

        commentAdapter = new CommentAdapter();
        // Inflated without a parent and added as the list header, so it holds position 0, ahead of
        // every comment row.
        View header = getLayoutInflater().inflate(R.layout.header_video_detail, null, false);

        hostAvatar = ButterKnife.findById(header, R.id.host_avatar);
        serialNameView = ButterKnife.findById(header, R.id.episode_serial_name);
        episodeNameView = ButterKnife.findById(header, R.id.episode_name);
        episodeHitsView = ButterKnife.findById(header, R.id.episode_hits);

        followButton = ButterKnife.findById(header, R.id.follow);
        hostNameView = ButterKnife.findById(header, R.id.host_name);
        followerCountView = ButterKnife.findById(header, R.id.follower_count);
        followButton.setOnClickListener(this::toggleFollow);

        bookmarkButton = ButterKnife.findById(header, R.id.bookmark_video);
        bookmarkButton.setOnClickListener(this::toggleCollect);
        ButterKnife.findById(header, R.id.share_video).setOnClickListener(this::onShareClicked);

        ButterKnife.findById(header, R.id.host__video_detail).setOnClickListener(this::onHostClicked);

        episodeList = ButterKnife.findById(header, R.id.episode_list);
        episodeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        episodeList.setAdapter(episodeAdapter);
        ItemClickSupport.addTo(episodeList).setOnItemClickListener(this::onEpisodeClicked);

        mCommentListView.addHeaderView(header);
        mCommentListView.setAdapter(commentAdapter);
        mCommentListView.setOnItemLongClickListener(this::onCommentLongClicked);

        // Pull-to-refresh asks the presenter to reload, and onDetailChanged stops the spinner.
        mRefreshLayout.setOnRefreshListener(this::reload);

        enterComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Publish is enabled only while the box holds text.
                publish.setEnabled(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Injection has to come before attachView, because presenter is null until inject runs.
        getMainComponent().inject(this);
        presenter.attachView(this);
    }

    /**
     * Follows or unfollows depending on the host's current state. The follower count is adjusted
     * from the number on screen, so "12" becomes "11" after an unfollow.
     */
    final void toggleFollow(View v) {
        checkAccount();

        // Does nothing until both the detail and its host are loaded.
        if (videoState.getDetail() == null || videoState.getDetail().host == null) return;

        if (videoState.getDetail().host.isFollowing()) {
            subscribe(presenter.unfollowHost(this, videoState.getDetail().host).subscribe(
                    new ServiceSubscriber(getApplicationContext()) {
                        @Override
                        public void onNext(Object o) {
                            onResponse((BaseResponse) o);
                        }

                        public void onResponse(BaseResponse response) {
                            if (response.statusCode == 0) {
                                videoState.getDetail().host.setFollowingState(false);
                                followerCountView.setText("" + (Integer.parseInt(followerCountView.getText().toString()) - 1));
                                updateFollowButton();
                            }
                        }
                    }
            ));
        } else {
            subscribe(presenter.followHost(this, videoState.getDetail().host).subscribe(
                    new ServiceSubscriber(getBaseContext()) {
                        @Override
                        public void onNext(Object o) {
                            onResponse((BaseResponse) o);
                        }

                        public void onResponse(BaseResponse response) {
                            // A follow counts as done for status code 0 or -1, while an unfollow
                            // counts only for 0.
                            if (response.statusCode == 0 || response.statusCode == -1) {
                                videoState.getDetail().host.setFollowingState(true);
                                followerCountView.setText("" + (Integer.parseInt(followerCountView.getText().toString()) + 1));
                                updateFollowButton();
                            }
                        }
                    }
            ));
        }
    }

    /**
     * On status code 0 the bookmark's selection is read back from isCollected rather than flipped
     * locally.
     */
    final void toggleCollect(View v) {
        VideoDetailItem video = videoState.getDetail();

        if (video == null) return;

        if (video.isCollected()) {
            subscribe(presenter.uncollect(this).subscribe(new ServiceSubscriber(this) {
                @Override
                public void onNext(Object o) {
                    onResponse((BaseResponse) o);
                }

                public void onResponse(BaseResponse response) {
                    if (response.statusCode == 0) {
                        bookmarkButton.setSelected(videoState.getDetail().isCollected());
                        Toast.makeText(getApplicationContext(), R.string.video_uncollected, Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            }));
        } else {
            subscribe(presenter.collect(this).subscribe(new ServiceSubscriber(this) {
                @Override
                public void onNext(Object o) {
                    onResponse((BaseResponse) o);
                }

                public void onResponse(BaseResponse response) {
                    if (response.statusCode == 0) {
                        bookmarkButton.setSelected(videoState.getDetail().isCollected());
                        Toast.makeText(getApplicationContext(), R.string.video_collected, Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            }));
        }
    }

    void onShareClicked(View v) {
        sharePanel.show(this);
    }

    void onHostClicked(View v) {
        // Does nothing until the detail has loaded.
        if (videoState.getDetail() != null)
            startHostDetail(videoState.getDetail().host.id);
    }

    final void onEpisodeClicked(RecyclerView parent, int position, View v) {
        // The position is checked against the current list, and the chosen episode opens in a new
        // VideoDetailActivity under its id.
        if (position >= 0 && position < episodes.size()) {
            Intent intent = new Intent();
            intent.putExtra("id", episodes.get(position).id);
            intent.setClass(this, VideoDetailActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Offers removal of the long-pressed comment; returning true marks the long click as handled.
     */
    final boolean onCommentLongClicked(AdapterView<?> parent, View v, final int position, long id) {
        // position 0 is the list header
        CommentItem comment = videoState.getDetail().mComments.get(position - 1);

        final RemoveCommentDialogFragment fragment = new RemoveCommentDialogFragment();
        fragment.setComment(comment);
        fragment.show(getFragmentManager(), "");

        subscribe(fragment.getResponses().subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                onResponse((BaseResponse) o);
            }

            // Only status code 0 removes the comment, at the index captured when the long press
            // happened, and closes the dialog. Other codes and errors leave the dialog open.
            public void onResponse(BaseResponse response) {
                if (response.statusCode == 0) {
                    videoState.getDetail().mComments.remove(position - 1);
                    commentAdapter.notifyDataSetChanged();
                    fragment.dismiss();
                }
            }

        }));

        return true;
    }

    final void reload() {
        if (videoState != null)
            videoState.refresh();
    }

    @Override
    public void setPresenter(VideoDetailPresenter.VideoDetailActions actions) {
        // Stores the actions object that every other method reads as videoState.
        videoState = actions;
    }

    @Override
    public void onDetailChanged() {
        if (videoState.getDetail() != null) {
            // The player gets a video only when it has none yet, so a refresh does not replace
            // what is playing.
            if (playerFragment.getVideo() == null) {
                playerFragment.setVideo(videoState.getDetail());
                playerFragment.setProgress(-1);
            }

            Glide.with(this).load(videoState.getDetail().host.avatarUrl)
                    .placeholder(R.drawable.default_avatar__item_comment)
                    .error(R.drawable.default_avatar__item_comment)
                    .bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(Glide.get(this).getBitmapPool())}).into(hostAvatar);

            // Title and episode number are joined with a middle dot, and the number is formatted
            // through the episode_no string.
            serialNameView.setText(videoState.getDetail().title + " ‧ " +
                    String.format(getString(R.string.episode_no), videoState.getDetail().episode));
            episodeNameView.setText(videoState.getDetail().briefInfo);
            episodeHitsView.setText("" + videoState.getDetail().hits);
            hostNameView.setText(videoState.getDetail().host.username);
            followerCountView.setText("" + videoState.getDetail().host.followerCount);

            // The adapter now reads the detail's own list object, since only the reference is
            // assigned.
            episodes = videoState.getDetail().mEpisodeList;
            episodeAdapter.notifyDataSetChanged();

            updateFollowButton();
            bookmarkButton.setSelected(videoState.getDetail().isCollected());
        }

        // Runs even when there is no detail, so a refresh spinner always stops.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onCommentsLoaded() {
        if (videoState.getDetail() != null) {
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onPopupShown() {
        // The same foreground toggle the vote popup uses: 255 while a popup shows and 0 after it
        // closes.
        container.getForeground().setAlpha(255);
    }

    @Override
    public void onDismissed() {
        container.getForeground().setAlpha(0);
    }

    @Override
    public VideoDetailItem getVideo() {
        return videoState.getDetail();
    }

    @Override
    public long getVideoId() {
        return getIntent().getLongExtra("id", -1);
    }

    @Override
    public ShareHost.PopupLayout getLayout() {
        return ShareHost.PopupLayout.GRID;
    }

    private void checkAccount() {
        // Pauses playback when nobody is signed in, before account-dependent actions go on.
        PersonalAccount account = PersonalAccount.getInstance(this);
        if (account == null)
            playerFragment.pauseIfPlaying();
    }

    private void updateFollowButton() {
        // The button's selection and its label both follow the host's following state.
        followButton.setSelected(videoState.getDetail().host.isFollowing());
        followButton.setText(videoState.getDetail().host.isFollowing() ? followedString : followString);
    }

    @Override
    public void onCommentPublished(PublishCommentResponse response) {
        if (response.statusCode == 0) {
            enterComment.setText("");
            // The comment list is created if the detail had none.
            if (videoState.getDetail().mComments == null) {
                videoState.getDetail().mComments = new ArrayList<>();
            }
            // The new comment goes in at index 0, so it is listed first.
            videoState.getDetail().mComments.add(0, response.comment);
            commentAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this, R.string.comment_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onReplyPublished(PublishReplyResponse response) {
        if (response.statusCode == 0) {
            enterComment.setText("");
            if (videoState.getDetail().mComments == null) {
                videoState.getDetail().mComments = new ArrayList<>();
            }
            // The reply is attached to the comment it was sent to, even if replyTarget has changed
            // since, which hides that comment's reply area on the next bind.
            sentReplyTarget.reply = response.reply;
            commentAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this, R.string.reply_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // An open vote popup is dismissed and the checks still continue. An open share panel
            // is then closed; otherwise the player's resolution popup is closed if shown. When
            // nothing was open, landscape exits full screen and portrait leaves the screen.
            if (votePopup != null && votePopup.isShowing())
                votePopup.dismiss();
            if (sharePanel.isShowing())
                sharePanel.dismiss();
            else if (!playerFragment.dismissResolutionPopup()) {
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    exitFullScreen();
                } else {
                    super.onBackPressed();
                }
            }
        } catch (Throwable catchMyAss) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the position is kept: the player has no other state for saveProgress to store.
        videoState.saveProgress(playerFragment.getSafePosition());
        videoState.saveProgress(playerFragment.getSafePosition());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }

    @Override
    public void enterFullScreen() {
        // The layout changes happen in onConfigurationChanged once the new orientation arrives.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

    }

    @Override
    public void exitFullScreen() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape sets the fullscreen window flag, hides the list and gives the player the
        // container's width as its height. Portrait undoes each step and restores playerHeight.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);

            mRefreshLayout.setVisibility(View.GONE);
            playerView.getLayoutParams().height = container.getWidth();
            playerView.requestLayout();

            hideSystemUi();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);

            mRefreshLayout.setVisibility(View.VISIBLE);
            playerView.getLayoutParams().height = playerHeight;
            playerView.requestLayout();

            showSystemUi();
        }
    }

    private void hideSystemUi() {
        // The immersive sticky flags apply from KitKat on; on older versions only the fullscreen
        // window flag takes effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    private void showSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

}
