/*
 * Runs one video's detail screen: a player fragment sized to a 16:9 box at the top, and a comment
 * list whose list header holds host, episode, follow, bookmark and share controls plus a
 * horizontal episode strip. onCreate binds the views and finally attaches the activity to the
 * injected VideoDetailManager. The presenter arrives through setPresenter, and its
 * getVideoDetail() is the single item that the header, both adapters and the click handlers read.
 * Comment and reply results are merged into that item in place. Votes change a comment's counts
 * locally before the request is made. Orientation changes resize the player and switch window
 * fullscreen on or off.
 */
package world.lil.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import world.lil.android.R;
import world.lil.android.manager.VideoDetailManager;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.item.CommentItem;
import world.lil.android.data.item.Episode;
import world.lil.android.data.item.VideoDetailItem;
import world.lil.android.data.response.BaseResponse;
import world.lil.android.data.response.PublishCommentResponse;
import world.lil.android.data.response.PublishReplyResponse;
import world.lil.android.service.panel.CollectionView;
import world.lil.android.service.panel.FullscreenManager;
import world.lil.android.util.DisplayUtils;
import world.lil.android.util.ItemClickSupport;
import world.lil.android.view.comment.CommentViewHolder;

/**
 * The overrides below serve the manager's view contract, CollectionView and the player fragment's
 * ScreenSizeCallback.
 */
public class VideoDetailActivity extends BaseActivity implements VideoDetailManager.VideoDetailView, CollectionView,
    VideoPlayerFragment.ScreenSizeCallback {

  /**
   * Filled by getAppComponent().inject(this) near the end of onCreate, so it is still null during
   * the view setup that comes before.
   */
  @Inject
  VideoDetailManager detailManager;

  private VideoPlayerFragment playerFragment = null;
  /**
   * Portrait player height in pixels, computed once in onCreate and restored by
   * onConfigurationChanged on return to portrait.
   */
  private int playerHeight;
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
  private CommentAdapter commentAdapter = null;
  /**
   * Set only in setPresenter. Most methods below dereference it without a null check, so they rely
   * on it having arrived first.
   */
  VideoDetailManager.VideoDetailPresenter detailPresenter = null;

  /**
   * These views live in the separately inflated header_video_detail layout, which
   * ButterKnife.bind(this) does not reach, so onCreate finds them by id instead.
   */
  ImageView hostAvatar;
  TextView episodeSerialName;
  TextView episodeName;
  TextView episodeHits;
  TextView hostName;
  TextView followerCount;
  TextView followButton;
  ImageView bookmarkButton;
  /**
   * Point into the shared vote popup's content view and are looked up again each time
   * showVotePopup runs.
   */
  View upvoteButton;
  View downvoteButton;
  @Bind(R.id.comment_publish)
  TextView publish;

  @BindString(R.string.followed)
  String followedString;
  @BindString(R.string.follow)
  String followString;

  /**
   * Created on the first vote click and reused afterwards, so every comment shares one popup
   * content view.
   */
  private PopupWindow votePopup;

  /**
   * Null means publish posts a new top-level comment; non-null means publish sends a reply to this
   * comment. onReplyClick sets it and onLoginResult clears it.
   */
  public CommentItem replyTarget = null;

  /** The comment that the last sent reply was addressed to. */
  private CommentItem sentReplyTarget = null;

  @Bind(R.id.comment_box__video_detail)
  View commentBox;

  /**
   * Replaced as a whole by showDetail; both the episode adapter and onEpisodeClick index into it
   * by position.
   */
  private List<Episode> episodes = new ArrayList<>();
  private EpisodeAdapter episodeAdapter = new EpisodeAdapter();
  RecyclerView episodeList;

  /**
   * Which popup button was pressed; applyVote maps it onto the comment's voteState.
   */
  enum VoteType {
    UP,
    DOWN
  }

  /**
   * Hides the box first, then reads the text, which stays in place because hideCommentBox does not
   * clear it. For a reply, the target is copied into sentReplyTarget so that onReplyPublished
   * updates the comment chosen at send time.
   */
  @OnClick(R.id.comment_publish)
  void publish() {
    hideCommentBox();
    if (replyTarget == null) {
      detailPresenter.publishComment(enterComment.getText().toString());
    } else {
      sentReplyTarget = replyTarget;
      detailPresenter.publishReply(enterComment.getText().toString(), String.valueOf(replyTarget.id));
    }
  }

  /**
   * Returning false leaves the touch unconsumed, so the touched view still handles it normally.
   */
  @OnTouch(R.id.comment_box__outside)
  boolean touchOutside() {
    hideCommentBox();
    return false;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video_detail);
    ButterKnife.bind(this);
    // The container's foreground acts as an overlay. Alpha 0 hides it and 255 shows it, as in
    // showOverlay, showVotePopup and unsubscribeVote.
    container.getForeground().setAlpha(0);

    playerFragment = (VideoPlayerFragment) getFragmentManager().findFragmentById(R.id.video_detail__player);
    // The player fills the screen width in a 16:9 box.
    playerHeight = DisplayUtils.getScreenWidth(this) * 9 / 16;
    // For example, a 1080-pixel-wide screen gives 1080 * 9 / 16 = 607; integer division drops the
    // .5.
    playerView.getLayoutParams().height = playerHeight;
    playerView.requestLayout();
    commentAdapter = new CommentAdapter();
    View header = getLayoutInflater().inflate(R.layout.header_video_detail, null, false);
    hostAvatar = (ImageView) ButterKnife.findById(header, R.id.host_avatar);
    episodeSerialName = (TextView) ButterKnife.findById(header, R.id.episode_serial_name);
    episodeName = (TextView) ButterKnife.findById(header, R.id.episode_name);
    episodeHits = (TextView) ButterKnife.findById(header, R.id.episode_hits);
    followButton = (TextView) ButterKnife.findById(header, R.id.follow);
    hostName = (TextView) ButterKnife.findById(header, R.id.host_name);
    followerCount = (TextView) ButterKnife.findById(header, R.id.follower_count);
    followButton.setOnClickListener(this::onFollowClick);
    bookmarkButton = (ImageView) ButterKnife.findById(header, R.id.bookmark_video);
    bookmarkButton.setOnClickListener(this::onBookmarkClick);
    ButterKnife.findById(header, R.id.share_video).setOnClickListener(this::onShareClick);
    ButterKnife.findById(header, R.id.host__video_detail).setOnClickListener(this::onHostClick);

    episodeList = (RecyclerView) ButterKnife.findById(header, R.id.episode_list);
    // The episode strip scrolls horizontally, and it is not reversed.
    episodeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    episodeList.setAdapter(episodeAdapter);

    // The click supplies the adapter position, which onEpisodeClick bounds-checks against
    // episodes.
    ItemClickSupport.addTo(episodeList)
        .setOnItemClickListener(this::onEpisodeClick);

    mCommentListView.b(header);
    mCommentListView.setAdapter(commentAdapter);

    mRefreshLayout.setOnRefreshListener(this::refreshDetail);
    enterComment.addTextChangedListener(new CommentTextWatcher(this));

    // attachView runs last, once every view and adapter above exists, so any callback it triggers
    // finds them ready.
    getAppComponent().inject(this);
    detailManager.attachView(this);
  }

  /**
   * ensureLoggedIn only shows a prompt when there is no account, and this method continues either
   * way. The host's cached following flag decides between unfollow and follow, and the host id is
   * sent as a string.
   */
  final void onFollowClick(View view) {
    ensureLoggedIn();
    if (detailPresenter.getVideoDetail() != null && detailPresenter.getVideoDetail().host != null) {
      if (detailPresenter.getVideoDetail().host.isFollowing()) {
        detailManager.unfollowHost(this, detailPresenter.getVideoDetail().host.id + "")
            .b(new UnfollowSubscriber(this, getApplicationContext()));
      } else {
        detailManager.followHost(this, detailPresenter.getVideoDetail().host.id + "")
            .b(new FollowSubscriber(this, getBaseContext()));
      }
    }
  }

  /**
   * Toggles using the cached isCollected flag, and does nothing until a detail has loaded.
   */
  final void onBookmarkClick(View view) {
    if (detailPresenter.getVideoDetail() != null) {
      if (detailPresenter.getVideoDetail().isCollected()) {
        detailManager.cancelBookmark(this)
            .b(new CancelBookmarkSubscriber(this, this));
      } else {
        detailManager.bookmarkVideo(this)
            .b(new BookmarkSubscriber(this, this));
      }
    }
  }

  private void onShareClick(View button) {
    FullscreenManager.getInstance().show(this);
  }

  private void onHostClick(View button) {
    if (detailPresenter.getVideoDetail() != null) {
      openHostPage(detailPresenter.getVideoDetail().host.id);
    }
  }

  /**
   * Positions outside episodes are ignored. Otherwise a new instance of this activity starts with
   * the episode id under "id", which getVideoId reads back.
   */
  final void onEpisodeClick(RecyclerView parent, int position, View child) {
    if (position >= 0 && position < episodes.size()) {
      Intent intent = new Intent();
      intent.putExtra("id", episodes.get(position).id);
      intent.setClass(this, VideoDetailActivity.class);
      startActivity(intent);
    }
  }

  /**
   * Safe to call before the presenter exists. showDetail ends by clearing the refresh layout's
   * refreshing state.
   */
  final void refreshDetail() {
    if (detailPresenter != null) {
      detailPresenter.refresh();
    }
  }

  /**
   * Non-static, so it holds the enclosing activity, which bind passes into the call chain that
   * ends at the poster view.
   */
  class EpisodeViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.episode_poster)
    ImageView poster;
    @Bind(R.id.episode_title)
    TextView name;
    @Bind(R.id.episode_duration)
    TextView duration;

    public EpisodeViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    /**
     * The title shows briefInfo and the duration text is used as given.
     */
    public void bind(Episode episode) {
      com.b.a.m.a(VideoDetailActivity.this)
          .a(episode.posterUrl)
          .g()
          .a(poster);
      name.setText(episode.briefInfo);
      duration.setText(episode.duration);
    }
  }

  private class EpisodeAdapter extends RecyclerView.Adapter<EpisodeViewHolder> {
    public EpisodeAdapter() {

    }

    @Override
    public EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflating against parent without attaching gives the row the RecyclerView's layout params.
      return new EpisodeViewHolder(VideoDetailActivity.this.getLayoutInflater().inflate(R.layout.item_episode, parent, false));
    }

    @Override
    public void onBindViewHolder(EpisodeViewHolder holder, int position) {
      holder.bind(episodes.get(position));
    }

    @Override
    public int getItemCount() {
      return episodes.size();
    }
  }

  /**
   * Every row returns header id -1, so the sticky list shows a single header, the comment title
   * bar, above all the comments.
   */
  class CommentAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    @Override
    public long getHeaderId(int position) {
      return -1L;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
      // Ignores convertView and inflates a fresh header on every call, so every header view
      // returned carries the show_comment_box listener.
      convertView = getLayoutInflater().inflate(R.layout.item_comment_title, parent, false);
      ((TextView) ButterKnife.findById(convertView, R.id.show_comment_box)).setOnClickListener(this::loadComments);

      return convertView;
    }

    /**
     * Opens the box for a new top-level comment. The account is reloaded through the manager, and
     * onLoginResult clears replyTarget and shows the box only when an account came back.
     */
    private void loadComments(View view) {
      ensureLoggedIn();
      detailManager.loadAccount(VideoDetailActivity.this)
          .a(e.a.b.a_2.a())
          .g(account -> onLoginResult((PersonalAccount) account));
    }

    private void onLoginResult(PersonalAccount account) {
      if (account != null) {
        replyTarget = null;
        showCommentBox(getString(R.string.enter_comment));
      }
    }

    /**
     * Returns zero rows before any detail exists. An empty comment list still reports one row, so
     * getView can draw the placeholder: 0 comments gives 1 row, 3 comments give 3 rows.
     */
    @Override
    public int getCount() {
      if (detailPresenter == null || detailPresenter.getVideoDetail() == null) {
        return 0;
      }
      return detailPresenter.getVideoDetail().mComments.size() == 0 ? 1 : detailPresenter.getVideoDetail().mComments.size();
    }

    @Override
    public Object getItem(int position) {
      // getView calls this only when the list is non-empty, because placeholder row 0 has no item
      // behind it.
      return detailPresenter.getVideoDetail() == null ? null : detailPresenter.getVideoDetail().mComments.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    /**
     * The list uses two layouts, the empty placeholder and item_comment. The placeholder is
     * inflated anew each time. A recycled view is reused only when its tag holds a
     * CommentViewHolder; otherwise a new item_comment view and holder are built.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      View view = convertView;

      if (detailPresenter.getVideoDetail().mComments.size() == 0) {
        view = getLayoutInflater().inflate(R.layout.comment_list_empty_view, parent, false);
      } else {
        PersonalAccount account = PersonalAccount.getInstance(getApplicationContext());
        final CommentItem commentItem = (CommentItem) getItem(position);

        CommentViewHolder holder;
        if (convertView == null) {
          view = getLayoutInflater().inflate(R.layout.item_comment, parent, false);
          holder = new CommentViewHolder.Builder()
              .setContext(VideoDetailActivity.this)
              .setView(view)
              .setVotable(true)
              .build();
        } else {
          holder = (CommentViewHolder) convertView.getTag();
          if (holder == null) {
            view = getLayoutInflater().inflate(R.layout.item_comment, parent, false);
            holder = new CommentViewHolder.Builder()
                .setContext(VideoDetailActivity.this)
                .setVotable(true)
                .setView(view)
                .build();
          }
        }
        // Listeners are set again on every call, so their lambdas capture this row's comment and
        // not one from an earlier use of the recycled view.
        holder.bind(commentItem);
        holder.setReplyResponseListener(v -> onReplyClick(commentItem, v));
        // The reply area is shown only when the signed-in account's host id matches this video's
        // host and the comment has no reply yet. Only the video's host can answer, and only once
        // per comment.
        if (account != null && TextUtils.equals(account.mProfile.hostId, detailPresenter.getVideoDetail().host.id)
            && commentItem.reply == null) {
          holder.getReplyResponseArea().setVisibility(View.VISIBLE);
        } else {
          holder.getReplyResponseArea().setVisibility(View.GONE);
        }
        holder.setCommentResponseListener(v -> onVoteClick(commentItem, v));
      }

      return view;
    }

    /**
     * The hint becomes "@" followed by the commenter's name, and publish will then send a reply.
     */
    private void onReplyClick(CommentItem commentItem, View view) {
      replyTarget = commentItem;
      showCommentBox(String.format("@%s", commentItem.name));
    }

    /**
     * On first use the popup is built with wrap-content size and a transparent background
     * drawable, and outside touches are allowed to dismiss it. The account is then reloaded, and
     * showVotePopup opens the popup only when an account exists.
     */
    private void onVoteClick(final CommentItem commentItem, View view) {
      ensureLoggedIn();
      if (votePopup == null) {
        votePopup = new PopupWindow(LayoutInflater.from(VideoDetailActivity.this).inflate(R.layout.popup_vote, null));
        votePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        votePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        votePopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        votePopup.setOutsideTouchable(true);
      }
      detailManager.loadAccount(VideoDetailActivity.this)
          .a(e.a.b.a_2.a())
          .g(account -> showVotePopup(commentItem, (PersonalAccount) account));
    }

    /**
     * Each showing turns on the overlay, looks up the buttons again, shows the comment's current
     * score and builds a new chain. In that chain applyVote takes a VoteType, while onVoteSent and
     * requestVote take the Integer vote state that applyVote returns, and VoteResultSubscriber
     * receives the end result.
     */
    private void showVotePopup(CommentItem commentItem, PersonalAccount account) {
      if (account != null) {
        votePopup.showAtLocation(findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
        container.getForeground().setAlpha(255);
        final TextView popupTotal = (TextView) ButterKnife.findById(votePopup.getContentView(), R.id.total__popup_vote);
        popupTotal.setText("" + commentItem.score());
        upvoteButton = votePopup.getContentView().findViewById(R.id.upvote__popup_vote);
        upvoteButton.setClickable(true);
        downvoteButton = votePopup.getContentView().findViewById(R.id.downvote__popup_vote);
        downvoteButton.setClickable(true);
        e.b_2 voteClickOb = e.b_2.a(new VoteClickOnSubscribe(this));
        refreshVoteButtons(commentItem);
        final e.k.b_2 receiptSubscription = new e.k.b_2();
        receiptSubscription.a(voteClickOb.o(voteClick -> applyVote(commentItem, popupTotal, (VoteType) voteClick))
            .c((commentVoteState) -> onVoteSent(commentItem, (Integer) commentVoteState))
            .k((voteState) -> requestVote(commentItem, (Integer) voteState))
            .a(e.a.b.a_2.a())
            .b(new VoteResultSubscriber(this))
        );

        // Dismissing by any path hides the overlay and passes this showing's receiptSubscription
        // to unsubscribeVote.
        votePopup.setOnDismissListener(() -> unsubscribeVote(receiptSubscription));
      }
    }

    /**
     * Treats each press as a toggle over three states (1 up, -1 down, 0 none) and keeps upVoted
     * and downVoted in step. For example, state -1 with upVoted 5 and downVoted 2 pressed UP ends
     * at state 1, upVoted 6, downVoted 1. An unknown state is handled like 0.
     */
    final Integer applyVote(CommentItem commentItem, TextView scoreText, VoteType voteType) {
      if (voteType == VoteType.UP) {
        switch (commentItem.voteState) {
          case 1:
            // Revoke upvote.
            commentItem.voteState = 0;
            commentItem.upVoted--;
            break;
          case -1:
            // Change from downvote to upvote.
            commentItem.voteState = 1;
            commentItem.upVoted++;
            commentItem.downVoted--;
            break;
          case 0:
          default:
            // Vote up.
            commentItem.voteState = 1;
            commentItem.upVoted++;
            break;
        }
      } else {
        switch (commentItem.voteState) {
          case 1:
            // Change from upvote to downvote.
            commentItem.voteState = -1;
            commentItem.upVoted--;
            commentItem.downVoted++;
            break;
          case -1:
            // Revoke downvote.
            commentItem.voteState = 0;
            commentItem.downVoted--;
            break;
          case 0:
          default:
            // Vote down.
            commentItem.voteState = -1;
            commentItem.downVoted++;
            break;
        }
      }
      scoreText.setText("" + commentItem.score());
      refreshVoteButtons(commentItem);
      return commentItem.voteState;
    }

    /**
     * Makes both buttons unclickable, then stores the new state on the comment. The chain below
     * carries an 800 millisecond setting and ends by dismissing the popup if it still exists.
     */
    private void onVoteSent(CommentItem commentItem, Integer commentVoteState) {
      upvoteButton.setClickable(false);
      downvoteButton.setClickable(false);
      commentItem.voteState(commentVoteState);
      e.b_2.a(commentVoteState)
          .e(800, TimeUnit.MILLISECONDS)
          .a(e.a.b.a_2.a())
          .g((voteState) -> {
            if (votePopup != null) {
              votePopup.dismiss();
            }
          });
    }

    /**
     * Without an account, no request is made; a BaseResponse with statusCode -1 is returned
     * instead. Otherwise the comment id and the new state are sent with the account's token and
     * ids.
     */
    private e.b_2 requestVote(CommentItem commentItem, Integer voteState) {
      PersonalAccount account = PersonalAccount.getInstance(getActivity());
      e.b_2 result;
      if (account == null) {
        BaseResponse response = new BaseResponse();
        response.statusCode = -1;
        result = e.b_2.a(response);
      } else {
        result = detailManager.voteComment(account.mAccessToken, account.mValidUid, commentItem.id + "",
            account.mProfile.uid, voteState);
      }
      return result;
    }

    private void unsubscribeVote(e.k.b_2 receiptSubscription) {
      container.getForeground().setAlpha(0);
      receiptSubscription.b();
    }

    /**
     * Selection mirrors voteState: up is selected for 1, down for -1, and neither for 0. The null
     * checks cover calls made before the buttons have been looked up.
     */
    private void refreshVoteButtons(CommentItem commentItem) {
      if (upvoteButton != null) {
        upvoteButton.setSelected(commentItem.voteState == 1);
      }
      if (downvoteButton != null) {
        downvoteButton.setSelected(commentItem.voteState == -1);
      }
    }
  }

  @Override
  public void setPresenter(VideoDetailManager.VideoDetailPresenter presenter) {
    detailPresenter = presenter;
  }

  /**
   * With no detail loaded, it only clears the refreshing state. Otherwise it passes the detail to
   * the player, starts playback with -1, redraws the comments, and fills the header and the
   * episode strip.
   */
  @Override
  public void showDetail() {
    if (detailPresenter.getVideoDetail() != null) {
      playerFragment.setVideoDetail(detailPresenter.getVideoDetail());
      playerFragment.startPlayback(-1);
      commentAdapter.notifyDataSetChanged();

      com.b.a.m.a(this)
          .a(detailPresenter.getVideoDetail().host.avatarUrl)
          .d(R.drawable.default_avatar__item_comment)
          .j(R.drawable.default_avatar__item_comment)
          .a(new com.b.a.d.g[]{new jp.a.a.a.d_2(this)})
          .a(hostAvatar);
      // Joins the title and the formatted episode_no string with a U+2027 character between them.
      episodeSerialName.setText(detailPresenter.getVideoDetail().title
          + " \u2027 "
          + String.format(getString(R.string.episode_no), detailPresenter.getVideoDetail().episode));
      episodeName.setText(detailPresenter.getVideoDetail().briefInfo);
      episodeHits.setText(detailPresenter.getVideoDetail().hits + "");
      hostName.setText(detailPresenter.getVideoDetail().host.username);
      followerCount.setText(detailPresenter.getVideoDetail().host.followerCount + "");
      // The adapter reads episodes directly, so swapping the reference and calling
      // notifyDataSetChanged is enough.
      episodes = detailPresenter.getVideoDetail().mEpisodeList;
      episodeAdapter.notifyDataSetChanged();
      updateFollowButton();
      bookmarkButton.setSelected(detailPresenter.getVideoDetail().isCollected());
    }
    mRefreshLayout.setRefreshing(false);
  }

  @Override
  public Activity getActivity() {
    return this;
  }

  @Override
  public void showOverlay() {
    container.getForeground().setAlpha(255);
  }

  @Override
  public void hideOverlay() {
    container.getForeground().setAlpha(0);
  }

  @Override
  public VideoDetailItem getDetail() {
    return detailPresenter.getVideoDetail();
  }

  @Override
  public DisplayMode getLayoutMode() {
    return DisplayMode.GRID;
  }

  /**
   * Only shows the player fragment's login prompt and returns; it does not end the caller.
   */
  private void ensureLoggedIn() {
    PersonalAccount account = PersonalAccount.getInstance(VideoDetailActivity.this);
    if (account == null) {
      playerFragment.promptLogin();
    }
  }

  /**
   * Clears any old draft and sets the hint before asking for the keyboard. SHOW_IMPLICIT marks
   * this as an implicit request, which the system may ignore.
   */
  private void showCommentBox(String hint) {
    commentBox.setVisibility(View.VISIBLE);
    enterComment.requestFocus();
    enterComment.setText("");
    enterComment.setHint(hint);
    InputMethodManager imm = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
    imm.showSoftInput(enterComment, InputMethodManager.SHOW_IMPLICIT);
  }

  /**
   * Leaves the typed text in place, because publish reads it after this call.
   */
  private void hideCommentBox() {
    commentBox.setVisibility(View.GONE);
    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
        .hideSoftInputFromWindow(enterComment.getWindowToken(), 0);
  }

  /**
   * The selected state and the label both follow the host's isFollowing flag.
   */
  final void updateFollowButton() {
    followButton.setSelected(detailPresenter.getVideoDetail().host.isFollowing());
    followButton.setText(detailPresenter.getVideoDetail().host.isFollowing() ? followedString : followString);
  }

  @Override
  public long getVideoId() {
    // Returns -1 when the intent carries no "id" extra.
    return getIntent().getLongExtra("id", -1L);
  }

  /**
   * statusCode 0 means success. The new comment goes to index 0, so it appears at the top. The
   * list is created first if the detail had none.
   */
  @Override
  public void onCommentPublished(PublishCommentResponse response) {
    if (response.statusCode == 0) {
      enterComment.setText("");
      if (detailPresenter.getVideoDetail().mComments == null) {
        detailPresenter.getVideoDetail().mComments = new ArrayList<>();
      }
      detailPresenter.getVideoDetail().mComments.add(0, response.comment);
      commentAdapter.notifyDataSetChanged();
    } else {
      Toast.makeText(this, R.string.comment_failed, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * The reply is stored on its target comment, not added to the list. getView then hides that
   * comment's reply area, because reply is no longer null.
   */
  @Override
  public void onReplyPublished(PublishReplyResponse response) {
    if (response.statusCode == 0) {
      enterComment.setText("");
      if (detailPresenter.getVideoDetail().mComments == null) {
        detailPresenter.getVideoDetail().mComments = new ArrayList<>();
      }
      // sentReplyTarget is the comment that was the target when the reply was sent, even if
      // replyTarget has changed since.
      if (sentReplyTarget != null) {
        sentReplyTarget.reply = response.reply;
      }
      commentAdapter.notifyDataSetChanged();
    } else {
      Toast.makeText(this, R.string.reply_failed, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Order matters here. An open vote popup is always dismissed first. Then the FullscreenManager
   * panel, the player fragment and landscape orientation each get a chance to handle the press in
   * turn. Only when none of them does it is the press passed to super.onBackPressed.
   */
  @Override
  public void onBackPressed() {
    try {
      if (votePopup != null && votePopup.isShowing()) {
        votePopup.dismiss();
      }
      if (FullscreenManager.getInstance().isShowing()) {
        FullscreenManager.getInstance().hide();
      } else if (!playerFragment.handleBackPressed()) {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
          exitFullScreen();
        } else {
          super.onBackPressed();
        }
      }
    } catch (Throwable e) {

    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Saves the player fragment's playback state into the presenter on every pause.
    detailPresenter.savePlaybackState(playerFragment.getPlaybackState());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Detaches the activity from the manager that onCreate attached it to.
    detailManager.detachView(this);
  }

  @Override
  public void enterFullScreen() {
    // Requests landscape; if the activity handles orientation changes itself,
    // onConfigurationChanged's landscape branch then resizes the player.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
  }

  @Override
  public void exitFullScreen() {
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }

  /**
   * Landscape sets the window's fullscreen flag, hides the refresh layout with the comments, and
   * sets the player height to the container width. Portrait clears the flag, shows the list again,
   * and restores the 16:9 height from playerHeight.
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      WindowManager.LayoutParams attrs = getWindow().getAttributes();
      // Using |= sets only the fullscreen bit, and &= ~ in the portrait branch clears only that
      // bit, so other window flags are left unchanged.
      attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
      getWindow().setAttributes(attrs);
      mRefreshLayout.setVisibility(View.GONE);

      playerView.getLayoutParams().height = container.getWidth();
      playerView.requestLayout();
    } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
      WindowManager.LayoutParams attrs = getWindow().getAttributes();
      attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
      getWindow().setAttributes(attrs);
      mRefreshLayout.setVisibility(View.VISIBLE);

      playerView.getLayoutParams().height = playerHeight;
      playerView.requestLayout();
    }
  }
}
