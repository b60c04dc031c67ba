/*
 * Wraps an IjkMediaPlayer in a focusable FrameLayout and tracks two states: where the player is
 * (mCurrentState) and where callers want it to be (mTargetState). setVideoPath frees any old
 * player, starts asynchronous preparation and installs callbacks. start, pause and seekTo act on
 * the player directly once it is in a playback state; before that they only record the request.
 * The prepared callback replays those requests. Callers must set a path before any request can
 * reach a player.
 */
package world.lil.android.video.video.ui.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The player view of VideoPlayerFragment: plays a path through an ijkplayer IMediaPlayer and keeps
 * the requested state (play, pause, seek) until the player is prepared, like the ijkplayer
 * sample's IjkVideoView.
 */
public class IjkVideoView extends FrameLayout {

    /**
     * STATE_PREPARED through STATE_PLAYBACK_COMPLETED are the playback states in which
     * isInPlaybackState lets calls through to the player. ERROR, IDLE and PREPARING block them.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * Null before the first setVideoPath and after release; any method that touches it checks
     * isInPlaybackState first, except getBufferPercentage.
     */
    private IMediaPlayer mMediaPlayer;
    private int mCurrentState = STATE_IDLE;
    private int mTargetState = STATE_IDLE;
    /**
     * A seek requested before preparation, in milliseconds; 0 means no pending seek, so seekTo(0)
     * before prepare is not replayed.
     */
    private int mSeekWhenPrepared;

    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;
    private IMediaPlayer.OnPreparedListener mOnPreparedListener;

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setVideoPath(String path) {
        // Passing false keeps mTargetState, so a start() issued before or between paths still
        // plays the new video once it is prepared.
        release(false);
        mSeekWhenPrepared = 0;
        IMediaPlayer player = new IjkMediaPlayer();
        // The order here matters. State becomes PREPARED first so that seekTo and start below see
        // a playback state. The outside listener runs next, then the pending seek, then autostart
        // if start() was requested earlier.
        player.setOnPreparedListener(mp -> {
            mCurrentState = STATE_PREPARED;
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mp);
            }
            if (mSeekWhenPrepared != 0) {
                seekTo(mSeekWhenPrepared);
            }
            if (mTargetState == STATE_PLAYING) {
                // Example: setVideoPath then start() right away leaves state PREPARING and target
                // PLAYING; when preparation ends, this start() call reaches the player and sets
                // PLAYING.
                start();
            }
        });
        player.setOnCompletionListener(mp -> {
            mCurrentState = STATE_PLAYBACK_COMPLETED;
            // Setting the target too means a later preparation does not autostart after playback
            // has finished.
            mTargetState = STATE_PLAYBACK_COMPLETED;
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mp);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            // Both states become ERROR, which blocks further player calls. The return value tells
            // the player whether the error was handled, and it is false when no listener is set.
            return mOnErrorListener != null && mOnErrorListener.onError(mp, what, extra);
        });
        player.setOnInfoListener((mp, what, extra) ->
                mOnInfoListener != null && mOnInfoListener.onInfo(mp, what, extra));
        player.setDataSource(path);
        player.prepareAsync();
        mMediaPlayer = player;
        // State is set only after prepareAsync returns, and stays PREPARING until the prepared
        // callback runs.
        mCurrentState = STATE_PREPARING;
        requestLayout();
        invalidate();
    }

    public void start() {
        // Before preparation only the target is recorded; the prepared callback calls start again.
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }
        mTargetState = STATE_PLAYING;
    }

    public void pause() {
        // Pauses only a player that is actually playing; the target is still set to PAUSED, which
        // stops the prepared callback from autostarting.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
        mTargetState = STATE_PAUSED;
    }

    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            // A direct seek clears any pending one, so the prepared callback does not seek back to
            // an older position.
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    /**
     * Frees the player. With clearTargetState false a later start() is still remembered.
     */
    public void release(boolean clearTargetState) {
        // Does nothing when no player exists, so calling it twice, or before any path, is
        // harmless; state returns to IDLE, which isIdle reports.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            if (clearTargetState) {
                mTargetState = STATE_IDLE;
            }
        }
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    public boolean isIdle() {
        return mCurrentState == STATE_IDLE;
    }

    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            // Before preparation, or after an error or release, this returns 0 rather than asking
            // the player. The long result is narrowed to int.
            return (int) mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public int getDuration() {
        if (isInPlaybackState()) {
            return (int) mMediaPlayer.getDuration();
        }
        // -1 marks an unknown duration when no prepared player is available.
        return -1;
    }

    public int getBufferPercentage() {
        // Reports 100 whenever a player exists, in any state, and 0 otherwise; the player's buffer
        // is never queried.
        return mMediaPlayer != null ? 100 : 0;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        mOnInfoListener = l;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    private boolean isInPlaybackState() {
        // Example: after the prepared callback, state 2 passes. While preparing (1), or after an
        // error (-1), calls are held back or ignored.
        return mMediaPlayer != null && mCurrentState != STATE_ERROR
                && mCurrentState != STATE_IDLE && mCurrentState != STATE_PREPARING;
    }
}
