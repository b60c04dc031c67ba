/*
 * Plays one video inside a fragment through IjkVideoView and draws its controls: top and bottom
 * menus, seek bar, volume bar, buffering spinner and a resolution popup. checkNetworkAndPlay may
 * show a no-Wi-Fi dialog before startPlayback loads the standard or HD URL. After that, player
 * callbacks toggle the spinner and a Handler loop refreshes the time and progress once a second
 * while playing. Touches on the video go to GestureListener, which toggles menus, pauses, changes
 * volume or seeks. The position and the isHd choice travel between activities in result intents.
 */
package world.lil.android.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.text.Spannable;
import android.text.SpannableString;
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

import java.util.Formatter;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import world.lil.android.App;
import world.lil.android.R;
import world.lil.android.data.item.VideoDetailItem;
import world.lil.android.service.share.FullscreenManager;
import world.lil.android.service.share.CollectionView;
import world.lil.android.service.share.CollectionView.DisplayMode;
import world.lil.android.presenter.PlaybackComponent;
import world.lil.android.presenter.PlaybackComponent.PlaybackSession;
import world.lil.android.util.DisplayUtils;
import world.lil.android.view.player.IjkVideoView;

/**
 * Acts as its own listener for the player's prepared, info, error and completion events, and as
 * the PlaybackComponent view and CollectionView, so the presenter and the sharing code call into
 * it.
 */
public class VideoPlayerFragment extends Fragment implements IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener, 
        PlaybackComponent.PlaybackListener, CollectionView {

    public static final String ID_KEY = "id";

    /**
     * Both keys are written by returnPlaybackResult and read by onActivityResult, so the two sides
     * must use the same strings.
     */
    private static final String CURRENT_POSITION_KEY = "current_position";
    private static final String IS_HD_KEY = "is_hd";

    /**
     * what codes for handler: MSG_UPDATE_PROGRESS drives the once-a-second refresh, MSG_HIDE_MENUS
     * hides the controls.
     */
    private static final int MSG_UPDATE_PROGRESS = 2;
    private static final int MSG_HIDE_MENUS = 1;

    // Data
    private PlaybackSession playbackSession = null;

    private VideoDetailItem videoDetail = null;

    // UI
    @Bind(R.id.video_container) FrameLayout mContainer;
    @Bind(R.id.player) IjkVideoView mVideoView;
    @Bind(R.id.right_top_button) ImageView rightTopButton;

    @Bind(R.id.top_menu) ViewGroup mTopMenu;
    @Bind(R.id.bottom_menu) ViewGroup mBottomMenu;

    @Bind(R.id.video_controller__play_pause_button) ImageView mPlayPauseButton;
    @Bind(R.id.video_controller__current_time) TextView currentTime;
    @Bind(R.id.video_controller__total_time) TextView totalTime;
    @Bind(R.id.video_controller__resolution) ImageView mResolutionButton;

    @Bind(R.id.video_controller__seekbar) SeekBar mSeekBar;

    // Popup
    private PopupWindow resolutionPopup = null;

    ImageView normalResolutionButton = null;
    ImageView fullHdResolutionButton = null;

    @Bind(R.id.buffering_indicator) CircularProgressView mBufferingIndicator;
    @Bind(R.id.forward_backward_hint) TextView mForwardBackwardHint;

    /**
     * Static, so every instance of this fragment in the process shares the same HD choice;
     * startPlayback and onActivityResult overwrite it.
     */
    public static boolean isHd = false;

    /**
     * Menu and playback actions pass a tag string to it; onCreateView builds the chain on it that
     * ends in hideMenusIfShown.
     */
    e.j.c_2<String> eventSubject = e.j.c_2.I();

    /**
     * Filled by the inject call at the end of onCreateView; onResume and onPause use it, so it
     * must not be touched earlier.
     */
    @Inject PlaybackComponent playbackComponent;

    //Gesture
    private GestureDetector gestureDetector = null;

    @Bind(R.id.shadow_volume_bar) SeekBar mShadowVolumeBar;
    @Bind(R.id.volume_bar) SeekBar mVolumeBar;
    @Bind(R.id.volume_menu) ViewGroup mVolumeMenu;

    /**
     * The last visibility requested for the controls; GestureListener also reads and writes it to
     * toggle them.
     */
    private boolean menusVisible = false;
    /**
     * True while the user holds the seek bar thumb; updateProgress then leaves the bar and times
     * alone so the thumb is not pulled back.
     */
    boolean isSeeking = false;

    /**
     * Maximum STREAM_MUSIC index; the volume bars use a 0..100 scale and map to it with integer
     * math.
     */
    int maxVolume;
    AudioManager audioManager = null;
    private VolumeObserver settingsObserver;

    private SeekBar.OnSeekBarChangeListener volumeChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags change the volume, so a programmatic setProgress does not write back
            // to AudioManager.
            if (seekBar.getId() == R.id.volume_bar && fromUser) {
                // With maxVolume 15 and progress 50: 50 * 15 / 100 = 7.
                int currentVolume = progress * maxVolume / 100;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            eventSubject.b_("start-volume-tracking");
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // After the volume thumb is released, the controls are hidden one second later via
            // MSG_HIDE_MENUS.
            handler.sendEmptyMessageDelayed(MSG_HIDE_MENUS, 1000);
            eventSubject.b_("stop-volume-tracking");
        }
    };

    /**
     * Keeps mVolumeBar in step when the stream volume changes outside the bar; it is registered on
     * all of Settings.System, so any settings change under it runs onChange.
     */
    public class VolumeObserver extends ContentObserver {

        public VolumeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // The listener is removed around setProgress so the sync does not reach
            // volumeChangeListener.
            mVolumeBar.setOnSeekBarChangeListener(null);
            // With volume 7 and maxVolume 15: 7 * 100 / 15 = 46.
            mVolumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100
                            / maxVolume);
            mVolumeBar.setOnSeekBarChangeListener(volumeChangeListener);
        }
    }

    @OnClick(R.id.player_back)
    public void onBackButtonPressed() {
        // In landscape, back only leaves full screen; in portrait it returns the position and HD
        // flag to the caller and closes the activity.
        if (isLandscape()) {
            setActivityScreenSize(ScreenSize.NORMAL);
        } else {
            returnPlaybackResult();
            getActivity().finish();
        }
    }

    private void setActivityScreenSize(ScreenSize size) {
        // Does nothing when the host activity does not implement ScreenSizeCallback.
        if (getActivity() instanceof ScreenSizeCallback) {
            ScreenSizeCallback callback = (ScreenSizeCallback) getActivity();
            if (size == ScreenSize.FULL) {
                callback.enterFullScreen();
            } else {
                callback.exitFullScreen();
            }
        }
    }

    public interface ScreenSizeCallback {
        void enterFullScreen();

        void exitFullScreen();
    }

    public enum ScreenSize {
        FULL, NORMAL
    }

    @OnClick(R.id.right_top_button)
    public void rightTopButtonClicked() {
        // In landscape the button shares the video and pauses it; in portrait it goes home
        // (updateScreenSizeUi swaps the icons to match).
        if (isLandscape()) {
            FullscreenManager.getInstance().share(this);
            setMenusVisible(false);
            if (mVideoView.isPlaying()) {
                onPlayPauseClicked(mPlayPauseButton);
            }
        } else {
            Intent backIntent = new Intent();
            // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and closes the activities
            // above it instead of stacking a new one.
            backIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            backIntent.setClass(getActivity(), MainActivity.class);
            startActivity(backIntent);
        }
    }

    @OnClick(R.id.video_controller__resolution_container)
    public void onResolutionClicked() {
        // Nothing happens until setVideoDetail has supplied the URLs.
        if (videoDetail != null) {
            setMenusVisible(false);
            // The popup and its two buttons are built on the first click and reused after that.
            if (resolutionPopup == null) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View resolutionsView = inflater.inflate(R.layout.popup_resolution, mContainer, false);
                resolutionsView.setFocusable(true);

                resolutionPopup = new PopupWindow(resolutionsView);

                normalResolutionButton = ButterKnife.findById(resolutionsView, R.id.resolution_normal);
                fullHdResolutionButton = ButterKnife.findById(resolutionsView, R.id.resolution_fullHD);
                updateResolutionButtons();

                // A tap anywhere on the popup background closes it.
                resolutionsView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resolutionPopup.dismiss();
                    }
                });
                normalResolutionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resolutionPopup.dismiss();
                        // Reloads only when the choice actually changes: it saves the position,
                        // switches the path, seeks back and restarts, so playback continues at the
                        // same point.
                        if (VideoPlayerFragment.isHd) {
                            VideoPlayerFragment.isHd = false;
                            updateResolutionButtons();

                            int prePosition = mVideoView.getCurrentPosition();
                            mVideoView.setVideoPath(videoDetail.standardUrl);
                            mVideoView.seekTo(prePosition);
                            mVideoView.start();
                        }
                    }
                });
                fullHdResolutionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resolutionPopup.dismiss();
                        if (!isHd) {
                            VideoPlayerFragment.isHd = true;
                            updateResolutionButtons();

                            int prePosition = mVideoView.getCurrentPosition();
                            mVideoView.setVideoPath(videoDetail.hdUrl);
                            mVideoView.seekTo(prePosition);
                            mVideoView.start();
                        }
                    }
                });

                // Dismissal shows the controls again, undoing the setMenusVisible(false) done
                // before the popup opened.
                resolutionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setMenusVisible(true);
                    }
                });
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The margin is recomputed on every show because the orientation may have changed: 40
            // dp in landscape, 20 dp in portrait.
            params.setMargins(DisplayUtils.dpToPx(getActivity(), isLandscape() ? 40 : 20), 0, 0, 0);
            params.gravity = Gravity.CENTER;
            fullHdResolutionButton.setLayoutParams(params);

            // The popup gets the video view's size and screen position so it covers exactly the
            // player area.
            resolutionPopup.setHeight(mVideoView.getHeight());
            resolutionPopup.setWidth(mVideoView.getWidth());
            int[] location = new int[2];
            mVideoView.getLocationOnScreen(location);
            resolutionPopup.showAtLocation(mVideoView, Gravity.NO_GRAVITY, location[0], location[1]);
        }
    }

    private void updateResolutionButtons() {
        mResolutionButton.setSelected(isHd);
        // The popup buttons stay null until the first resolution click, so only the controller
        // icon can be updated before then.
        if (normalResolutionButton != null && fullHdResolutionButton != null) {
            normalResolutionButton.setSelected(!isHd);
            fullHdResolutionButton.setSelected(isHd);
        }
    }

    @OnClick(R.id.video_controller__screen_size)
    void toggleScreenSize() {
        // Flips between full and normal screen through the host activity, then refreshes the icons
        // and the volume menu.
        if (isLandscape()) {
            setActivityScreenSize(ScreenSize.NORMAL);
        } else {
            setActivityScreenSize(ScreenSize.FULL);
        }
        updateScreenSizeUi();
    }

    private void updateScreenSizeUi() {
        // The volume menu shows only in landscape while the controls are visible.
        mVolumeMenu.setVisibility((menusVisible && isLandscape()) ? View.VISIBLE : View.GONE);
        mScreenSize.setImageResource(isLandscape() ? R.drawable.small_screen : R.drawable.full_screen);
        rightTopButton.setImageDrawable(isLandscape() ? getResources().getDrawable(R.drawable.share_light)
                : getResources().getDrawable(R.drawable.home_light));
    }

    private void setMenusVisible(boolean menusVisible) {
        this.menusVisible = menusVisible;

        // We only show video controller if we have a duration
        if (mVideoView.getDuration() >= 0) {
            if (mVideoView.isPlaying()) {
                eventSubject.b_("showMenus");
            }

            mTopMenu.setVisibility(menusVisible ? View.VISIBLE : View.GONE);
            mBottomMenu.setVisibility(menusVisible ? View.VISIBLE : View.GONE);

            // If we have buffering indicator, it should take precedence over play/pause
            if (mBufferingIndicator.getVisibility() == View.VISIBLE) {
                mPlayPauseButton.setVisibility(View.GONE);
            } else {
                mPlayPauseButton.setVisibility(menusVisible ? View.VISIBLE : View.GONE);
            }
            mPlayPauseButton.setImageResource(mVideoView.isPlaying() ? R.drawable.pause : R.drawable.play);

            // Update for landscape
            updateScreenSizeUi();
        }
    }

    private void setBufferingVisible(boolean visible) {
        mBufferingIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
        // When the spinner hides, the play button copies the bottom menu's visibility, so it
        // reappears only if the controls are showing.
        mPlayPauseButton.setVisibility(visible ? View.GONE : mBottomMenu.getVisibility());
    }

    /**
     * Sends RESULT_CANCELED with the extras; onActivityResult reads them whenever data is
     * non-null, without checking the result code.
     */
    public void returnPlaybackResult() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(CURRENT_POSITION_KEY, mVideoView.getCurrentPosition());
        resultIntent.putExtra(IS_HD_KEY, isHd);
        getActivity().setResult(Activity.RESULT_CANCELED, resultIntent);
    }

    final boolean isLandscape() {
        // Based on the requested orientation, not the current configuration; false when the
        // fragment is detached.
        return getActivity() != null && getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    @OnClick(R.id.video_controller__play_pause_button)
    public void onPlayPauseClicked(ImageView v) {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            v.setImageResource(R.drawable.play);
        } else {
            mVideoView.start();
            v.setImageResource(R.drawable.pause);
        }
        eventSubject.b_("play-pause-button-clicked");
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

    private SeekBar.OnSeekBarChangeListener progressListener = new VideoSeekListener();

    @Bind(R.id.video_controller__screen_size) ImageView mScreenSize;

    /**
     * Returns the position in ms that it drew, or 0 when seeking or the view is gone; the handler
     * uses it to schedule the next tick.
     */
    final long updateProgress() {
        int position = 0;
        if (mVideoView != null && !isSeeking) {
            position = mVideoView.getCurrentPosition();
            duration = mVideoView.getDuration();

            if (mSeekBar != null) {
                if (duration > 0) {
                    // Example: position 30000, duration 120000 gives 25. 100L keeps the product
                    // long, because as an int 100 * position overflows past 21,474,836 ms (about 6
                    // minutes).
                    long pos = 100L * position / duration;
                    mSeekBar.setProgress((int) pos);
                }
                // The buffer percentage is already on the bar's 0..100 scale and is shown as
                // secondary progress.
                int percent = mVideoView.getBufferPercentage();
                mSeekBar.setSecondaryProgress(percent);
            }

            // durationText is cached here; GestureListener shows the seek hint only once it is
            // set.
            durationText = formatTime(duration);
            if (totalTime != null) {
                totalTime.setText(durationText);
            }
            setCurrentTimeText(position);

            if (mPlayPauseButton != null) {
                mPlayPauseButton.setImageResource(mVideoView.isPlaying() ? R.drawable.pause : R.drawable.play);
            }
        }

        return position;
    }

    private void setCurrentTimeText(long currentTimeMs) {
        // Clamped to duration so a preview never shows a time past the end.
        String currentTimeString = formatTime(Math.min(currentTimeMs, duration));
        if (currentTime != null) {
            currentTime.setText(currentTimeString);
        }
    }

    @android.support.a.z @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_player, container, false);
        ButterKnife.bind(this, view);

        // The observer posts on this main-thread Handler, and onDestroy unregisters it.
        settingsObserver = new VolumeObserver(new Handler());
        getActivity().getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true, settingsObserver);

        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

        mSeekBar.setOnSeekBarChangeListener(progressListener);

        // mVolumeBar borrows its drawables from mShadowVolumeBar.
        mVolumeBar.setIndeterminateDrawable(mShadowVolumeBar.getIndeterminateDrawable());
        mVolumeBar.setProgressDrawable(mShadowVolumeBar.getProgressDrawable());

        rightTopButton.setImageDrawable(isLandscape() ? getResources().getDrawable(R.drawable.share_light)
                : getResources().getDrawable(R.drawable.home_light));

        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The bar starts at the current volume on the 0..100 scale, before its listener is
        // attached.
        mVolumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / maxVolume);
        mVolumeBar.setClickable(false);
        mVolumeBar.setOnSeekBarChangeListener(volumeChangeListener);

        gestureDetector = new GestureDetector(getActivity(), new GestureListener());
        // onVideoTouch returns true for every event, so the video view consumes all touches and
        // only the gesture detector acts on them.
        mVideoView.setOnTouchListener(this::onVideoTouch);

        mVideoView.setOnErrorListener(this);
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnInfoListener(this);
        mVideoView.setOnPreparedListener(this);

        // The overlay starts hidden (foreground alpha 0) while the top menu stays visible.
        hideOverlay();
        mTopMenu.setVisibility(View.VISIBLE);
        eventSubject.b_("start");
        // Hide the menus once no event has arrived for three seconds
        eventSubject.e().d(3L, TimeUnit.SECONDS).a(e.a.b.a_2.a()).g(this::hideMenusIfShown);

        ((App) getActivity().getApplication()).getComponent().inject(this);
        
        return view;
    }

    private boolean onVideoTouch(View view, MotionEvent event) {
        gestureDetector.onTouchEvent(event);

        return true;
    }

    private void hideMenusIfShown(String event) {
        // Does nothing when detached or paused, so the controls stay up while the video is paused.
        if (getActivity() != null && mVideoView.isPlaying()) {
            if (mTopMenu.getVisibility() == View.VISIBLE) {
                setMenusVisible(false);
            }
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        setBufferingVisible(false);
        return true;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        setBufferingVisible(false);
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        setBufferingVisible(false);
        mVideoView.start();
        eventSubject.b_("prepared");
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // Only the buffering start and end codes are acted on; every info code is still reported
        // as handled.
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            setBufferingVisible(true);
        } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
            setBufferingVisible(false);
        }

        return true;
    }

    @Override
    public void setPlaybackSession(PlaybackSession session) {
        playbackSession = session;
    }

    @Override
    public int getRestoredPosition() {
        return restoredPosition;
    }

    /**
     * -1 means unset. pausedPosition is written in onPause and read in onResume; seekProgress is
     * the last seek bar value.
     */
    private int restoredPosition = -1;
    private int pausedPosition = -1;
    private int seekProgress = -1;

    /**
     * Seek bar handling: while the thumb is held the refresh loop stops and only the time text
     * follows the thumb; the real seek happens on release.
     */
    private class VideoSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            isSeeking = true;

            // Stops the pending refresh so it cannot move the thumb during the drag.
            handler.removeMessages(MSG_UPDATE_PROGRESS);
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            seekProgress = progress;

            // Example: duration 120000 ms at progress 25 previews 30000 ms, shown as 00:30.
            long newPosition = (duration * progress) / 100;
            setCurrentTimeText(newPosition);
            if (fromUser) {
                eventSubject.b_("progress");
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // Seeks once, on release, to the same duration * progress / 100 position as the
            // preview.
            mVideoView.seekTo((int) ((duration * bar.getProgress()) / 100));
            handler.removeMessages(MSG_UPDATE_PROGRESS);
            isSeeking = false;
            // Restarts the refresh loop one second after the seek.
            handler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 1000);
        }

    }

    public void setVideoDetail(VideoDetailItem detail) {
        videoDetail = detail;
    }

    final void playAfterWifiWarning(int position, DialogInterface dialogInterface, int i) {
        // The dialog arguments are ignored; playback uses the current isHd.
        startPlayback(position, isHd);
    }

    private void onWifiWarningCancelled(DialogInterface dialogInterface, int i) {
        // Declining leaves playback unstarted and keeps the top menu visible.
        mVideoView.setClickable(false);
        mTopMenu.setVisibility(View.VISIBLE);
    }

    private void startPlayback(int position, boolean hd) {
        // Sets the shared isHd first so the buttons and the chosen URL agree.
        isHd = hd;
        mBufferingIndicator.setVisibility(View.VISIBLE);
        updateResolutionButtons();
        mVideoView.setVideoPath(isHd ? videoDetail.hdUrl : videoDetail.standardUrl);
        // A position of 0 or -1 starts from the beginning.
        if (position > 0) {
            mVideoView.seekTo(position);
        }
        mVideoView.requestFocus();
        currentTime.setText(formatTime(mVideoView.getCurrentPosition()));
        totalTime.setText(formatTime(mVideoView.getDuration()));

        // The first refresh runs at once; the handler reschedules only while the video is playing.
        handler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
    }

    @Override
    public void showOverlay() {
        // Alpha 255 makes the container's foreground fully cover the player.
        mContainer.getForeground().setAlpha(255);
    }

    @Override
    public void hideOverlay() {
        mContainer.getForeground().setAlpha(0);
    }

    @Override
    public VideoDetailItem getVideoDetail() {
        return videoDetail;
    }

    @Override
    public DisplayMode getDisplayMode() {
        return DisplayMode.LINEAR;
    }

    /**
     * Converts time (in milliseconds) to human-readable format "<hh>:<mm>:<ss>" or "<mm>:<ss>"
     */
    private static String formatTime(long timeMs) {
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.US);

        int totalSeconds = (int) (timeMs / 1000);

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }


    /**
     * Runs on the main thread; each MSG_UPDATE_PROGRESS refreshes the controls and schedules the
     * next one.
     */
    @SuppressLint("HandlerLeak") private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long pos;
            switch (msg.what) {
                case MSG_UPDATE_PROGRESS:
                    pos = updateProgress();
                    if (!isSeeking && mVideoView.isPlaying()) {
                        msg = obtainMessage(MSG_UPDATE_PROGRESS);
                        // Aligns ticks to whole seconds: at pos 12345 the delay is 1000 - 345 =
                        // 655 ms, so the next tick lands near 13000.
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                    }
                    break;
                case MSG_HIDE_MENUS:
                    hideMenusIfShown("menu.hide");
                    break;
            }
        }
    };

    @Override
    public void checkNetworkAndPlay(int position) {
        // Does nothing before setVideoDetail has supplied the URLs.
        if (videoDetail != null) {
            final ConnectivityManager manager =
                    (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            final SharedPreferences prefs = getActivity()
                    .getSharedPreferences("preference", Context.MODE_PRIVATE);
            // The warning is on unless the preference is stored as false.
            final boolean warnIfNotInWifi = prefs.getBoolean("warn-if-not-in-wifi", true);
            // With no active network nothing is played and the top menu stays up.
            if (networkInfo == null) {
                mVideoView.setClickable(false);
                mTopMenu.setVisibility(View.VISIBLE);
            } else {
                if (warnIfNotInWifi && networkInfo.getType() != ConnectivityManager.TYPE_WIFI) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(getString(R.string.title__no_wifi_warn));
                    builder.setMessage(getString(R.string.content__no_wifi_warn));
                    builder.setPositiveButton(getString(R.string.continue_anyway__no_wifi_warn),
                            (dialog, which) -> playAfterWifiWarning(position, dialog, which));
                    builder.setNegativeButton(getString(R.string.cancel__no_wifi_warn),
                            this::onWifiWarningCancelled);
                    builder.show();
                } else if (!mVideoView.isPlaying()) {
                    startPlayback(position, isHd);
                }
            }
        }
    }

    /**
     * Turns touches on the video into actions. Single tap toggles the controls, double tap pauses
     * or resumes. Vertical scroll sets the volume, and horizontal scroll moves a pending position
     * that applySeek applies.
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {

        e.j.c_2<Integer> seekSubject = e.j.c_2.I();
        /**
         * -1 means no horizontal swipe is in progress; the next swipe then starts from the
         * player's current position.
         */
        private int pendingPosition = -1;

        GestureListener() {
            // Registers applySeek as the end of the chain on seekSubject, which onScroll feeds
            // with pending positions.
            seekSubject.e().o(1L, TimeUnit.SECONDS).a(e.a.b.a_2.a())
                    .g(this::applySeek);
        }

        final void applySeek(Integer position) {
            // Hides the hint and resets pendingPosition so the next swipe starts from the real
            // position.
            mForwardBackwardHint.setVisibility(View.GONE);
            mVideoView.seekTo(position);
            pendingPosition = -1;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
            } else {
                mVideoView.start();
            }

            return true;
        }

        // Vertical swipes change the volume, horizontal swipes seek
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Scrolls of 12 px or less on both axes are ignored.
            if (Math.max(Math.abs(distanceX), Math.abs(distanceY)) <= 12) {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            // Compares movement relative to the view size, cross-multiplied to avoid division. In
            // a 1600x900 view, dx 30 and dy 20 give 20*1600 = 32000 against 30*900 = 27000, so it
            // counts as vertical.
            if ((Math.abs(distanceY) * mVideoView.getWidth())
                    > (Math.abs(distanceX) * mVideoView.getHeight())) {
                if (!menusVisible) {
                    menusVisible = true;
                    setMenusVisible(true);
                }

                // A full-height upward swipe adds 100, which is the whole volume range; the new
                // bar position is then applied to the stream here.
                mVolumeBar.setProgress(mVolumeBar.getProgress()
                        + Math.round(100 * distanceY / mVideoView.getHeight()));
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        mVolumeBar.getProgress() * maxVolume / 100, 0);
            } else {
                setMenusVisible(false);

                // distanceX is the previous position minus the current one, so a negative value
                // means the finger moved right, which means forward.
                int forwardBackward = distanceX < 0 ? R.drawable.progress_forward : R.drawable.progress_backward;
                Drawable forwardBackwardDrawable = getResources().getDrawable(forwardBackward);
                forwardBackwardDrawable.setBounds(0, 0, forwardBackwardDrawable.getMinimumWidth(), forwardBackwardDrawable.getMinimumHeight());
                mForwardBackwardHint.setCompoundDrawables(forwardBackwardDrawable, null, null, null);

                if (pendingPosition == -1) {
                    pendingPosition = mVideoView.getCurrentPosition();
                }
                // Example: duration 600000 ms, width 1000 px, a 50 px move right (distanceX -50)
                // adds 30000 ms; the result is kept within 0..duration.
                pendingPosition = Math.min(Math.max(pendingPosition
                        - Math.round(duration * distanceX / mVideoView.getWidth()), 0), duration);

                if (!TextUtils.isEmpty(durationText)) {
                    String hintContent = getResources().getString(R.string.fast_forward_hint,
                            formatTime(pendingPosition), durationText);
                    SpannableString spannableString = new SpannableString(hintContent);
                    // Colours the last durationText.length() + 2 characters of the hint dimmer.
                    spannableString.setSpan(new ForegroundColorSpan(0x77ffffff),
                            spannableString.length() - durationText.length() - 2, spannableString.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    mForwardBackwardHint.setText(spannableString);
                    mForwardBackwardHint.setVisibility(View.VISIBLE);
                }

                seekSubject.b_(pendingPosition);
            }

            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Sets menusVisible before the call; setMenusVisible writes the same value again.
            menusVisible = !menusVisible;
            setMenusVisible(menusVisible);

            return super.onSingleTapConfirmed(e);
        }
    }

    private String durationText = null;
    /**
     * Both fields are set by updateProgress; until then duration is 0, so seek math gives 0 and no
     * hint text is shown.
     */
    private int duration = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Attaches to the presenter on every resume; onPause detaches.
        playbackComponent.attachView(this);

        // Resumes from the position saved in onPause; with no earlier pause it stays at -1 and
        // nothing restarts.
        if (mVideoView != null && pausedPosition > 0) {
            mVideoView.seekTo(pausedPosition);
            mVideoView.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (resolutionPopup != null && resolutionPopup.isShowing()) {
            resolutionPopup.dismiss();
        }

        if (mVideoView != null) {
            // Releases the player on stop, so the next resume seeks back to pausedPosition.
            mVideoView.release(true);
        }
    }

    @Override
    public void onPause() {
        if (mVideoView != null) {
            // Saves the position before pausing so onResume can seek back to it.
            pausedPosition = mVideoView.getCurrentPosition();
            mVideoView.pause();
            setMenusVisible(false);
        }
        super.onPause();
        playbackComponent.detachView(this);

        // Lets the screen turn off again while the fragment is paused.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the registration in onCreateView.
        getActivity().getContentResolver().unregisterContentObserver(settingsObserver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reads the result only for request code 0; getRestoredPosition and later playback then
        // use the restored values.
        if (requestCode == 0 && data != null) {
            restoredPosition = data.getIntExtra(CURRENT_POSITION_KEY, -1);
            isHd = data.getBooleanExtra(IS_HD_KEY, false);
        }
    }

    /**
     * Returns true when it closed an open resolution popup, false when nothing was showing.
     */
    public boolean dismissPopupIfShowing() {
        if (resolutionPopup != null && resolutionPopup.isShowing()) {
            resolutionPopup.dismiss();
            return true;
        }

        return false;
    }

    public int getSeekPercent() {
        // Clamps the last seek bar value to 0..100, so the initial -1 reads as 0.
        return Math.max(0, Math.min(100, seekProgress));
    }

}
