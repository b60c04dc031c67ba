/*
 * Runs a video screen around an IjkVideoView: it picks a standard or HD stream, gates playback on
 * network type and user preferences, and drives the overlay controls (menus, seek bar, volume bar,
 * resolution popup and share panel). Playback starts from setProgress or the play button; both go
 * through checkNetworkAndPlay to playVideo, which kicks off progressHandler's refresh loop. That
 * loop updates the seek bar and time labels about once a second until the user grabs the seek bar.
 * User activity is pushed as strings into the events subject, and a three-second debounce on it
 * hides the menus while playing. Touch gestures go to GestureListener, where vertical drags set
 * volume and horizontal drags queue throttled seeks, and the static isHd carries the chosen
 * resolution across handlers, instances and the result returned by finishWithResult.
 */
package world.lil.android.video.video.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import rx.Subscription;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import world.lil.android.App;
import world.lil.android.R;
import world.lil.android.common.service.share.ShareHost;
import world.lil.android.common.service.share.SharePanel;
import world.lil.android.common.util.DisplayUtils;
import world.lil.android.data.DatabaseHolder;
import world.lil.android.data.item.VideoDetailItem;
import world.lil.android.greendao.data.AccountLink;
import world.lil.android.greendao.data.VideoProgressDaoItemDao;
import world.lil.android.main.MainActivity;
import world.lil.android.video.video.list.PlaybackResumePresenter;
import world.lil.android.video.video.ui.player.IjkVideoView;

public class VideoPlayerFragment extends Fragment implements IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnPreparedListener, ShareHost, PlaybackResumePresenter.PlaybackView {
    public static final String EXTRA_ID = "id";

    /**
     * Intent extra keys shared by finishWithResult, which writes them, and onActivityResult, which
     * reads them back.
     */
    private static final String KEY_CURRENT_POSITION = "current_position";
    private static final String KEY_IS_HD = "is_hd";
    private static final int FLAG_ONE = 1;
    /**
     * The only message code progressHandler acts on; any other code is ignored.
     */
    private static final int FLAG_TWO = 2;
    /**
     * Static, so the chosen resolution outlives this fragment instance and is shared by every
     * instance in the process. playVideo overwrites it with its hd argument.
     */
    public static boolean isHd = false;
    /**
     * Static flag that HomePresenter clears; nothing in this class reads it.
     */
    public static boolean active = false;
    /**
     * Injected at the end of onCreateView, so it is null until then.
     */
    @Inject SharePanel sharePanel;
    @Bind(R.id.player) IjkVideoView mVideoView;
    @Bind(R.id.right_top_button) ImageView rightTopButton;
    @Bind(R.id.video_controller__current_time) TextView currentTime;
    @Bind(R.id.video_controller__total_time) TextView totalTime;
    @Bind(R.id.video_controller__seekbar) SeekBar mSeekBar;
    @Bind(R.id.video_controller__resolution) ImageView mResolutionButton;
    @Bind(R.id.top_menu) ViewGroup mTopMenu;
    @Bind(R.id.bottom_menu) ViewGroup mBottomMenu;
    @Bind(R.id.volume_menu) ViewGroup mVolumeMenu;
    @Bind(R.id.forward_backward_hint) TextView mForwardBackwardHint;
    @Bind(R.id.video_controller__play_pause_button) ImageView mPlayPauseButton;
    @Bind(R.id.video_container) FrameLayout mContainer;
    @Bind(R.id.volume_bar) SeekBar mVolumeBar;
    @Bind(R.id.shadow_volume_bar) SeekBar mShadowVolumeBar;
    @Bind(R.id.buffering_indicator) CircularProgressView mBufferingIndicator;
    @Bind(R.id.video_poster) ImageView mVideoPoster;
    @Bind(R.id.video_controller__screen_size) ImageView mScreenSize;
    @Inject PlaybackResumePresenter playbackPresenter;
    private PlaybackResumePresenter.PlaybackState state = null;
    /**
     * Collects every Rx subscription made through subscribe, and all of them end together in
     * onDestroyView.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    private SettingsObserver settingsObserver;
    AudioManager audioManager = null;
    /**
     * The music stream's maximum, used to map between system volume steps and the volume bar's 0
     * to 100 range.
     */
    private int maxVolume;
    /**
     * Position delivered through onActivityResult, or -1 when none has arrived; getProgress
     * returns it.
     */
    private int progress = -1;
    /**
     * Position captured in onPause and replayed in onResume. A value of -1 or 0 means nothing is
     * resumed.
     */
    private int savedPosition = -1;
    /**
     * Last seek bar value seen by SeekBarListener; getSeekPercent clamps it when read.
     */
    private int seekProgress = -1;
    /**
     * Formatted duration cached by updateProgress. The drag-seek hint stays hidden until it is
     * set.
     */
    private String totalTimeText = null;
    private VideoDetailItem videoItem = null;
    /**
     * Created lazily on first use in onResolutionClicked and reused afterwards.
     */
    private PopupWindow resolutionPopup = null;
    private GestureDetector gestureDetector = null;
    ImageView resolutionNormal = null;
    ImageView resolutionFullHd = null;
    /**
     * Every value pushed here restarts the three-second hide timer set up in onCreateView; the
     * string itself is never inspected. As a BehaviorSubject, it replays its latest value to a new
     * subscriber.
     */
    private rx.subjects.BehaviorSubject<String> events = rx.subjects.BehaviorSubject.create();
    /**
     * Intended menu state. setMenusVisible records it even when it leaves the views untouched
     * because of a negative duration.
     */
    private boolean menusVisible = false;
    /**
     * True while the user drags the seek bar, so the refresh loop and updateProgress leave the
     * thumb alone.
     */
    private boolean seeking = false;

    /**
     * In full screen, back only leaves full screen. Otherwise the result is set before finishing,
     * so the caller receives the position and resolution.
     */
    @OnClick(R.id.player_back)
    public void onBackButtonPressed() {
        if (isFullScreen()) {
            setScreenSize(ScreenSize.NORMAL);
        } else {
            finishWithResult();
            getActivity().finish();
        }
    }

    /**
     * Does nothing unless the host activity implements FullScreenCallback. The activity performs
     * the switch, and isFullScreen later reads it back from the requested orientation.
     */
    private void setScreenSize(ScreenSize screenSize) {
        if (getActivity() instanceof FullScreenCallback) {
            FullScreenCallback activity = (FullScreenCallback) getActivity();
            if (screenSize == ScreenSize.FULL) {
                activity.enterFullScreen();
            } else {
                activity.exitFullScreen();
            }
        }
    }

    @OnClick(R.id.right_top_button)
    public void rightTopButtonClicked() {
        // In full screen this button means share: the panel opens, the menus hide, and playback
        // pauses through onPlayPauseClicked so the icon stays in step. Outside full screen it
        // returns to MainActivity; CLEAR_TOP with SINGLE_TOP reuses an existing instance in the
        // task instead of stacking a new one.
        if (isFullScreen()) {
            sharePanel.show(this);
            setMenusVisible(false);
            if (mVideoView.isPlaying()) {
                onPlayPauseClicked(mPlayPauseButton);
            }
        } else {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setClass(getActivity(),
                    MainActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.video_controller__resolution_container)
    public void onResolutionClicked() {
        // Ignored until setVideo has supplied an item, since both resolution handlers need its
        // URLs.
        if (videoItem != null) {
            setMenusVisible(false);
            // The popup view and its two buttons are inflated and wired only once. Dismissing the
            // popup by any route brings the menus back through showMenus.
            if (resolutionPopup == null) {
                LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(
                        getActivity().LAYOUT_INFLATER_SERVICE);
                View view = layoutInflater.inflate(R.layout.popup_resolution, mContainer, false);
                view.setFocusable(true);
                resolutionPopup = new PopupWindow(view);
                resolutionNormal = ButterKnife.findById(view, R.id.resolution_normal);
                resolutionFullHd = ButterKnife.findById(view, R.id.resolution_fullHD);
                updateResolutionButtons();
                view.setOnClickListener(this::onPopupClick);
                resolutionNormal.setOnClickListener(this::onNormalResolutionClick);
                resolutionFullHd.setOnClickListener(this::onFullHdResolutionClick);
                resolutionPopup.setOnDismissListener(this::showMenus);
            }
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
            // The HD button's left margin is recomputed on every show: 40 dp in full screen, 20 dp
            // otherwise.
            params.setMargins(
                    DisplayUtils.dpToPx(getActivity(), isFullScreen() ? 40 : 20),
                    0, 0, 0);
            params.gravity = Gravity.CENTER;
            resolutionFullHd.setLayoutParams(params);
            // Sizing the popup to the video view and placing it at the view's on-screen
            // coordinates makes it cover exactly the player area.
            resolutionPopup.setHeight(mVideoView.getHeight());
            resolutionPopup.setWidth(mVideoView.getWidth());
            int[] location = new int[2];
            mVideoView.getLocationOnScreen(location);
            resolutionPopup.showAtLocation(mVideoView, Gravity.NO_GRAVITY, location[0], location[1]);
        }
    }

    /**
     * A tap on the popup outside the two buttons only closes it.
     */
    void onPopupClick(View view) {
        resolutionPopup.dismiss();
    }

    /**
     * Choosing the resolution already in use only closes the popup. A real switch reads the
     * position before setVideoPath replaces the source, then seeks back and resumes. For example,
     * at 95000 ms of the HD stream, the standard URL is opened and sought to 95000.
     */
    void onNormalResolutionClick(View view) {
        resolutionPopup.dismiss();
        if (isHd) {
            isHd = false;
            updateResolutionButtons();
            long position = getSafePosition();
            mVideoView.setVideoPath(videoItem.standardUrl);
            mVideoView.seekTo((int) position);
            mVideoView.start();
        }
    }

    /**
     * Same flow as onNormalResolutionClick, switching to hdUrl instead.
     */
    void onFullHdResolutionClick(View view) {
        resolutionPopup.dismiss();
        if (!isHd) {
            isHd = true;
            updateResolutionButtons();
            long position = getSafePosition();
            mVideoView.setVideoPath(videoItem.hdUrl);
            mVideoView.seekTo((int) position);
            mVideoView.start();
        }
    }

    final void showMenus() {
        setMenusVisible(true);
    }

    /**
     * The controller button shows as selected for HD. The popup buttons are updated only once the
     * popup has been inflated.
     */
    private void updateResolutionButtons() {
        mResolutionButton.setSelected(isHd);
        if (resolutionNormal != null && resolutionFullHd != null) {
            resolutionNormal.setSelected(!isHd);
            resolutionFullHd.setSelected(isHd);
        }
    }

    @OnClick(R.id.video_controller__screen_size)
    void toggleScreenSize() {
        if (isFullScreen()) {
            setScreenSize(ScreenSize.NORMAL);
        } else {
            setScreenSize(ScreenSize.FULL);
        }
        // Runs after setScreenSize so the icons reflect the orientation the activity has just
        // requested.
        updateScreenControls();
    }

    private void updateScreenControls() {
        // The volume menu appears only when menus are shown in full screen. The share icon
        // replaces the home icon in full screen, matching what rightTopButtonClicked does.
        mVolumeMenu.setVisibility((menusVisible && isFullScreen()) ? View.VISIBLE : View.GONE);
        mScreenSize.setImageResource(
                isFullScreen() ? R.drawable.small_screen : R.drawable.full_screen);
        rightTopButton.setImageDrawable(
                isFullScreen() ?
                        getResources().getDrawable(R.drawable.share_light) :
                        getResources().getDrawable(R.drawable.home_light));
    }

    /**
     * The flag is stored first, but the views change only when the player reports a non-negative
     * duration.
     */
    private void setMenusVisible(boolean visible) {
        menusVisible = visible;
        if (mVideoView.getDuration() >= 0) {
            // Emitting while playing restarts the hide timer, so shown menus stay up for another
            // three seconds.
            if (mVideoView.isPlaying()) {
                events.onNext("showMenus");
            }
            mTopMenu.setVisibility(visible ? View.VISIBLE : View.GONE);
            mBottomMenu.setVisibility(visible ? View.VISIBLE : View.GONE);
            // While buffering, the spinner takes the play/pause button's place even if menus are
            // shown.
            if (mBufferingIndicator.getVisibility() == View.VISIBLE) {
                mPlayPauseButton.setVisibility(View.GONE);
            } else {
                mPlayPauseButton.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
            mPlayPauseButton.setImageResource(
                    mVideoView.isPlaying() ? R.drawable.pause : R.drawable.play);
            updateScreenControls();
        }
    }

    private void setBuffering(boolean buffering) {
        mBufferingIndicator.setVisibility(buffering ? View.VISIBLE : View.GONE);
        // When buffering ends, the button copies the bottom menu's visibility, so it reappears
        // only if the menus are showing.
        mPlayPauseButton.setVisibility(buffering ? View.GONE : mBottomMenu.getVisibility());
    }

    /**
     * Sets, without finishing, a RESULT_CANCELED result that carries the current position and
     * isHd.
     */
    public void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra(KEY_CURRENT_POSITION, mVideoView.getCurrentPosition());
        intent.putExtra(KEY_IS_HD, isHd);
        getActivity().setResult(Activity.RESULT_CANCELED, intent);
    }

    /**
     * Full screen is inferred from the activity's requested orientation being landscape, not from
     * the window size. It reads false once the fragment is detached.
     */
    private boolean isFullScreen() {
        return getActivity() != null
                && getActivity().getRequestedOrientation() ==
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    @OnClick(R.id.video_controller__play_pause_button)
    public void onPlayPauseClicked(ImageView view) {
        // An idle player has no source yet. The button starts loading with -1 (no seek) and hides
        // itself while the buffering indicator takes over. Otherwise it toggles play and pause and
        // restarts the hide timer.
        if (mVideoView.isIdle()) {
            checkNetworkAndPlay(-1, isHd);
            view.setVisibility(View.GONE);
        } else {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
                view.setImageResource(R.drawable.play);
            } else {
                mVideoView.start();
                view.setImageResource(R.drawable.pause);
            }
            events.onNext("play-pause-button-clicked");
        }
    }

    public void pauseIfPlaying() {
        if (mVideoView.isPlaying()) {
            if (mVideoView != null) {
                mVideoView.pause();
            }
            if (mPlayPauseButton != null) {
                mPlayPauseButton.setImageResource(R.drawable.play);
            }
        }
    }

    /**
     * Leaves the views untouched and returns 0 while seeking or when there is no player. A 0
     * return makes the refresh loop wait a full second.
     */
    private long updateProgress() {
        long position = 0;
        if (mVideoView != null && !seeking) {
            position = mVideoView.getCurrentPosition();
            duration = mVideoView.getDuration();
            if (mSeekBar != null) {
                if (duration > 0) {
                    // Progress is a 0 to 100 percentage; position 30000 ms of duration 120000 ms
                    // gives 25. A zero duration is skipped to avoid dividing by zero.
                    long percent = 100 * position / duration;
                    mSeekBar.setProgress((int) percent);
                }
                // Secondary progress shows the buffered share on the same percentage scale.
                int percent = mVideoView.getBufferPercentage();
                mSeekBar.setSecondaryProgress(percent);
            }

            // The duration text is also cached in totalTimeText for the drag-seek hint.
            totalTimeText = formatTime(duration);
            if (totalTime != null) {
                totalTime.setText(totalTimeText);
            }

            updateCurrentTime(position);

            if (mPlayPauseButton != null) {
                mPlayPauseButton.setImageResource(
                        mVideoView.isPlaying() ? R.drawable.pause : R.drawable.play);
            }
        }
        return position;
    }

    private void updateCurrentTime(long position) {
        // Clamped to the duration so the current-time label never passes the total shown beside
        // it.
        String positionText = formatTime(Math.min(position, duration));
        if (currentTime != null) {
            currentTime.setText(positionText);
        }
    }

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding comes first because every following line uses bound views. Injection runs last,
        // so sharePanel and playbackPresenter are usable only after this method returns.
        View view = inflater.inflate(R.layout.fragment_video_player, container, false);
        ButterKnife.bind(this, view);
        settingsObserver = new SettingsObserver(new Handler());
        getActivity().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI,
                true, settingsObserver);
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        mSeekBar.setOnSeekBarChangeListener(seekListener);
        mVolumeBar.setIndeterminateDrawable(mShadowVolumeBar.getIndeterminateDrawable());
        mVolumeBar.setProgressDrawable(mShadowVolumeBar.getProgressDrawable());
        rightTopButton.setImageDrawable(
                isFullScreen() ?
                        getResources().getDrawable(R.drawable.share_light) :
                        getResources().getDrawable(R.drawable.home_light));
        // The volume bar works in percent of the stream maximum; volume 6 of a maximum of 15 shows
        // as 40.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        mVolumeBar.setProgress(currentVolume * 100 / maxVolume);
        mVolumeBar.setClickable(false);
        mVolumeBar.setOnSeekBarChangeListener(volumeListener);
        gestureDetector = new GestureDetector(getActivity(), new GestureListener());
        // Every touch on the player goes to the gesture detector; see onTouch.
        mVideoView.setOnTouchListener(this::onTouch);
        mVideoView.setOnErrorListener(this);
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnInfoListener(this);
        mVideoView.setOnPreparedListener(this);
        // Starts with the container's foreground fully transparent, the same state a dismissed
        // share panel leaves.
        onDismissed();
        mTopMenu.setVisibility(View.VISIBLE);
        // Because events replays its latest value, this start event reaches the subscription below
        // and arms the first three-second hide timer.
        events.onNext("start");
        // Hide the menus once no event has arrived for three seconds.
        subscribe(events.asObservable().debounce(3L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::hideMenusAfterDelay));
        ((App) getActivity().getApplication()).getComponent().inject(this);
        return view;
    }

    /**
     * Returning true claims every touch, so the video view never handles one itself.
     */
    boolean onTouch(View view, MotionEvent motionEvent) {
        gestureDetector.onTouchEvent(motionEvent);
        return true;
    }

    /**
     * Fires three seconds after the last event. It hides the menus only while playing with the top
     * menu visible, and the getActivity check skips a detached fragment.
     */
    void hideMenusAfterDelay(String s) {
        if (getActivity() != null && mVideoView.isPlaying()
                && mTopMenu.getVisibility() == View.VISIBLE) {
            setMenusVisible(false);
        }
    }

    /**
     * Returning true reports the error as handled; only the spinner is cleared.
     */
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        setBuffering(false);
        return true;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        setBuffering(false);
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // Playback starts as soon as the source is ready, and the prepared event arms the hide
        // timer.
        setBuffering(false);
        mVideoView.start();
        events.onNext("prepared");
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        // Buffering start and end toggle the spinner. Other info codes are ignored but still
        // reported as handled.
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            setBuffering(true);
        } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
            setBuffering(false);
        }
        return true;
    }

    /**
     * Only stores the state; no other method here reads it.
     */
    @Override
    public void setPresenter(PlaybackResumePresenter.PlaybackState state) {
        this.state = state;
    }

    /**
     * Position returned through onActivityResult, or -1.
     */
    @Override
    public int getProgress() {
        return progress;
    }

    /**
     * Returns the current position, or -1 when there is no player or the position has reached the
     * duration, for example after completion.
     */
    public long getSafePosition() {
        return mVideoView != null &&
                mVideoView.getCurrentPosition() < mVideoView.getDuration() ?
                mVideoView.getCurrentPosition() : -1;
    }

    public void setVideo(VideoDetailItem item) {
        videoItem = item;
    }

    /**
     * Share panel callbacks: showing the panel makes the container's foreground fully opaque over
     * the video, and dismissal makes it transparent again.
     */
    @Override
    public void onPopupShown() {
        mContainer.getForeground().setAlpha(255);
    }

    @Override
    public void onDismissed() {
        mContainer.getForeground().setAlpha(0);
    }

    @Override
    public VideoDetailItem getVideo() {
        return videoItem;
    }

    @Override
    public PopupLayout getLayout() {
        return PopupLayout.LINEAR;
    }

    @Override
    public void setProgress(int doubanId) {
        // doubanId becomes the start position. It is passed to checkNetworkAndPlay, and playVideo
        // seeks to it when positive.
        if (videoItem != null) {
            // Looks up stored rows whose id matches this video's id. Only the first row is used,
            // and only when the caller passed -1.
            List<AccountLink> list = DatabaseHolder.getInstance(getActivity().getBaseContext())
                    .getDaoSession().getVideoProgressDao().queryBuilder()
                    .where(VideoProgressDaoItemDao.Properties.id.eq(Long.valueOf(videoItem.id)))
                    .build()
                    .list();
            // Resume from the stored position when none was passed in.
            if (doubanId == -1 && list.size() > 0) {
                doubanId = list.get(0).getOwnerId().intValue();
            }

            // Auto-play defaults to on. With it off, the poster, top menu and play button are
            // shown, and loading waits for the play button.
            if (getActivity().getSharedPreferences("preference", Context.MODE_PRIVATE)
                    .getBoolean("auto-play", true)) {
                checkNetworkAndPlay(doubanId, isHd);
            } else {
                com.bumptech.glide.Glide.with(this).load(videoItem.posterUrl).into(mVideoPoster);
                mVideoPoster.setVisibility(View.VISIBLE);
                mTopMenu.setVisibility(View.VISIBLE);
                if (mPlayPauseButton != null) {
                    mPlayPauseButton.setImageResource(R.drawable.play);
                    mPlayPauseButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Three outcomes. With no active network, the player becomes unclickable and only the top menu
     * shows. On a non-Wi-Fi network with the warning preference on (the default), a dialog either
     * plays or restores the idle screen. Otherwise playback starts unless the player is already
     * playing.
     */
    private void checkNetworkAndPlay(int position, boolean hd) {
        NetworkInfo info = ((ConnectivityManager) getActivity().getSystemService(
                Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean playWarnNotInWifi = getActivity().getSharedPreferences(
                "preference", Context.MODE_PRIVATE)
                .getBoolean("warn-if-not-in-wifi", true);
        if (info == null) {
            mVideoView.setClickable(false);
            mTopMenu.setVisibility(View.VISIBLE);
        } else if (playWarnNotInWifi && info.getType() != ConnectivityManager.TYPE_WIFI) {
            // The poster is loaded only when the item has a non-empty URL.
            if (videoItem != null && !TextUtils.isEmpty(videoItem.posterUrl)) {
                com.bumptech.glide.Glide.with(this).load(videoItem.posterUrl).into(mVideoPoster);
                mVideoPoster.setVisibility(View.VISIBLE);
            }
            mPlayPauseButton.setImageResource(R.drawable.play);
            mPlayPauseButton.setVisibility(View.VISIBLE);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.title__no_wifi_warn));
            builder.setMessage(getString(R.string.content__no_wifi_warn));
            // The lambda captures position and hd, so Continue plays exactly what was requested.
            builder.setPositiveButton(getString(R.string.continue_anyway__no_wifi_warn),
                    (dialog, which) -> onNoWifiContinue(position, hd, dialog, which));
            builder.setNegativeButton(getString(R.string.cancel),
                    this::onNoWifiCancel);
            builder.show();
        } else if (!mVideoView.isPlaying()) {
            playVideo(position, hd);
        }
    }

    final void onNoWifiContinue(int position, boolean hd, DialogInterface dialogInterface, int i) {
        playVideo(position, hd);
    }

    /**
     * Cancel leaves the screen idle: poster, play button and top menu visible, player unclickable.
     */
    void onNoWifiCancel(DialogInterface dialogInterface, int i) {
        mVideoView.setClickable(false);
        mVideoPoster.setVisibility(View.VISIBLE);
        mPlayPauseButton.setImageResource(R.drawable.play);
        mPlayPauseButton.setVisibility(View.VISIBLE);
        mTopMenu.setVisibility(View.VISIBLE);
    }

    /**
     * isHd is set from hd here, so the resolution buttons and the chosen URL agree. A position of
     * zero or less starts from the beginning.
     */
    private void playVideo(int position, boolean hd) {
        mVideoPoster.setVisibility(View.GONE);
        isHd = hd;
        mBufferingIndicator.setVisibility(View.VISIBLE);
        updateResolutionButtons();
        mVideoView.setVideoPath(isHd ? videoItem.hdUrl : videoItem.standardUrl);
        if (position > 0) {
            mVideoView.seekTo(position);
        }
        mVideoView.requestFocus();
        // The labels are filled at once from what the player reports now. Sending FLAG_TWO then
        // starts the refresh loop that keeps them current.
        currentTime.setText(formatTime(mVideoView.getCurrentPosition()));
        totalTime.setText(formatTime(mVideoView.getDuration()));
        progressHandler.sendEmptyMessage(FLAG_TWO);
    }

    /**
     * Formats milliseconds as mm:ss, or hh:mm:ss from one hour up, with a fixed US locale. For
     * example, 65000 gives 01:05 and 3725000 gives 01:02:05.
     */
    private static String formatTime(long duration) {
        int total = (int) (duration / 1000);
        int seconds = total % 60;
        int minutes = (total / 60) % 60;
        int hours = total / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format(Locale.US, "%02d:%02d", minutes, seconds);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattaches the presenter. When onPause saved a positive position, it seeks back to it
        // and resumes.
        playbackPresenter.attachView(this);
        if (mVideoView != null && savedPosition > 0) {
            mVideoView.seekTo(savedPosition);
            mVideoView.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The popup is closed before the player is released so it is not left showing over a
        // stopped screen.
        if (resolutionPopup != null && resolutionPopup.isShowing()) {
            resolutionPopup.dismiss();
        }
        if (mVideoView != null) {
            mVideoView.release(true);
        }
    }

    @Override
    public void onPause() {
        // The position is saved before pausing so onResume can continue from it. Keep-screen-on is
        // cleared for the window as the screen leaves the foreground.
        if (mVideoView != null) {
            savedPosition = mVideoView.getCurrentPosition();
            mVideoView.pause();
            setMenusVisible(false);
        }
        super.onPause();
        playbackPresenter.detachView(this);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        getActivity().getContentResolver().unregisterContentObserver(settingsObserver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 is handled. Missing extras fall back to -1 and standard resolution.
        if (requestCode == 0 && data != null) {
            progress = data.getIntExtra(KEY_CURRENT_POSITION, -1);
            isHd = data.getBooleanExtra(KEY_IS_HD, false);
        }
    }

    protected void subscribe(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Reports whether a showing popup was actually closed.
     */
    public boolean dismissResolutionPopup() {
        boolean flag = false;
        if (resolutionPopup != null && resolutionPopup.isShowing()) {
            flag = true;
            resolutionPopup.dismiss();
        }
        return flag;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the hide-timer and seek-throttle subscriptions and drops pending refresh messages,
        // so none of them run against views that are gone.
        subscriptions.unsubscribe();
        progressHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Clamps the last seek bar value into 0 to 100; the initial -1 reads as 0.
     */
    public int getSeekPercent() {
        return Math.max(0, Math.min(100, seekProgress));
    }

    /**
     * Implemented by a host activity that performs the actual full-screen switch; without it,
     * setScreenSize does nothing.
     */
    public interface FullScreenCallback {
        void enterFullScreen();

        void exitFullScreen();
    }

    public enum ScreenSize {
        FULL, NORMAL
    }

    /** Keeps the volume bar in step with system volume changes. */
    public class SettingsObserver extends ContentObserver {
        public SettingsObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // The volume listener is detached while the bar is updated. Otherwise setProgress
            // would call onProgressChanged, write the volume back to the system and emit a volume
            // event.
            mVolumeBar.setOnSeekBarChangeListener(null);
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            mVolumeBar.setProgress(currentVolume * 100 / maxVolume);
            mVolumeBar.setOnSeekBarChangeListener(volumeListener);
        }
    }

    /**
     * Handles user seeking on the seek bar and pauses the refresh loop so it does not move the
     * thumb under the finger.
     */
    private class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            seeking = true;
            progressHandler.removeMessages(FLAG_TWO);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // While dragging, the current-time label follows the thumb; at duration 600000 ms,
            // progress 25 shows 02:30. Only changes made by the user restart the hide timer.
            seekProgress = progress;
            updateCurrentTime(duration * progress / 100);
            if (fromUser) {
                events.onNext("progress");
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeks to the chosen percentage of the duration. Pending refresh messages are removed
            // first, so only one loop runs after the restart a second later.
            mVideoView.seekTo(duration * seekBar.getProgress() / 100);
            progressHandler.removeMessages(FLAG_TWO);
            seeking = false;
            progressHandler.sendEmptyMessageDelayed(FLAG_TWO, 1000);
        }
    }

    // Refreshes the progress display on each full second while the user is not seeking.
    @SuppressLint("HandlerLeak")
    private Handler progressHandler = new Handler() {

        // Each tick refreshes the display and schedules the next one at the next whole second of
        // playback; position 12345 ms waits 655 ms. While seeking, no tick is scheduled until
        // onStopTrackingTouch restarts the loop.
        @Override
        public void handleMessage(Message msg) {
            long pos;
            switch (msg.what) {
                case FLAG_TWO:
                    if (!seeking) {
                        pos = updateProgress();
                        msg = obtainMessage(FLAG_TWO);
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Turns touches on the player into actions: a single tap toggles the menus, a double tap
     * toggles playback, and drags adjust volume or seek.
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Carries requested seek positions. throttleLast forwards only the latest value once per
         * second, so a long drag seeks at most once a second.
         */
        rx.subjects.BehaviorSubject<Integer> seekSubject = rx.subjects.BehaviorSubject.create();
        /**
         * Target of the drag in progress, or -1 when none. It starts from the current position and
         * is reset after each applied seek.
         */
        private int seekPosition = -1;

        GestureListener() {
            // Subscribed through the fragment, so onDestroyView ends it with the other
            // subscriptions.
            subscribe(seekSubject.asObservable().throttleLast(1L, TimeUnit.SECONDS)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::onSeekRequested));
        }

        /**
         * Applies the throttled seek and hides the hint. Resetting the target makes the next drag
         * start from the new position.
         */
        final void onSeekRequested(Integer i) {
            mForwardBackwardHint.setVisibility(View.GONE);
            mVideoView.seekTo(i);
            seekPosition = -1;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // The play/pause icon is not changed here; updateProgress sets it on its next refresh.
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
            } else {
                mVideoView.start();
            }
            return true;
        }

        // Vertical scrolls change the volume, horizontal scrolls seek.
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Movements of 12 pixels or less on both axes since the previous scroll event are
            // ignored.
            if (Math.max(Math.abs(distanceX), Math.abs(distanceY)) <= 12.0F) {
                return super.onScroll(e1, e2, distanceX, distanceY);
            } else {
                // Weighing each distance by the other axis's size picks the larger movement
                // relative to the view. On a 1920 by 1080 view, dx 30 and dy 20 give 38400 against
                // 32400, so the drag counts as vertical.
                if (Math.abs(distanceY) * mVideoView.getWidth() >
                        Math.abs(distanceX) * mVideoView.getHeight()) {
                    if (menusVisible == false) {
                        menusVisible = true;
                        setMenusVisible(true);
                    }
                    // distanceY is positive when the finger moves up, so upward drags raise the
                    // volume. A drag of one twentieth of the height changes it by 5 percent, and
                    // the bar's listener pushes the new level to the system.
                    mVolumeBar.setProgress(mVolumeBar.getProgress() + Math.round(
                            100 * distanceY / mVideoView.getHeight()));
                } else {
                    setMenusVisible(false);
                    // A negative distanceX means the finger moved right, which shows the forward
                    // icon.
                    Drawable drawable = getResources().getDrawable(
                            distanceX < 0 ? R.drawable.progress_forward
                                    : R.drawable.progress_backward);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());
                    mForwardBackwardHint.setCompoundDrawables(drawable, null, null, null);
                    if (seekPosition == -1) {
                        seekPosition = mVideoView.getCurrentPosition();
                    }
                    // A drag across the full width spans the whole duration, clamped to 0 through
                    // duration. On a 1920-pixel view of a 600000 ms video, moving 64 pixels right
                    // adds 20000 ms.
                    seekPosition = Math.min(Math.max(
                            seekPosition - Math.round(
                                    duration * distanceX / mVideoView.getWidth()), 0),
                            duration);
                    if (!TextUtils.isEmpty(totalTimeText)) {
                        SpannableString text = new SpannableString(getResources().getString(
                                R.string.fast_forward_hint,
                                formatTime(seekPosition), totalTimeText));
                        // Colours the total time and the two characters before it in translucent
                        // white.
                        text.setSpan(new ForegroundColorSpan(0x77ffffff),
                                text.length() - totalTimeText.length() - 2,
                                text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        mForwardBackwardHint.setText(text);
                        mForwardBackwardHint.setVisibility(View.VISIBLE);
                    }
                    seekSubject.onNext(seekPosition);
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A confirmed single tap, one not followed by a second tap, toggles the menus.
            menusVisible = !menusVisible;
            setMenusVisible(menusVisible);
            return super.onSingleTapConfirmed(e);
        }
    }

    /**
     * Duration in milliseconds, cached by updateProgress. Gesture and seek bar math use it, so
     * before the first refresh they work with 0.
     */
    private int duration = 0;

    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBarListener();

    /**
     * Writes the bar's percentage to the music stream; 40 percent of a maximum of 15 sets volume
     * 6. The system volume UI shows only outside full screen, where the in-app volume menu is
     * hidden, and each change restarts the hide timer.
     */
    private SeekBar.OnSeekBarChangeListener volumeListener =
            new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    audioManager.setStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            maxVolume * progress / 100,
                            isFullScreen() ? 0 : AudioManager.FLAG_SHOW_UI);
                    events.onNext("volume");
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            };
}
