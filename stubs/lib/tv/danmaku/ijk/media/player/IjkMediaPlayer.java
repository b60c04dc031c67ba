// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer (native FFmpeg player, not served):
// a plain player that decodes and draws nothing. It prepares asynchronously on the calling thread's
// looper, reports a fixed media length (DEFAULT_DURATION_MS), a position that moves with the
// uptime clock while playing, pauses, seeks and reports completion at the end.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class IjkMediaPlayer implements IMediaPlayer {

    /** Length of every source played by the stand-in, in milliseconds. */
    public static final long DEFAULT_DURATION_MS = 60 * 1000L;

    private final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    private String path;
    private boolean prepared;
    private boolean playing;
    private long basePosition;
    private long startedAt;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            basePosition = DEFAULT_DURATION_MS;
            playing = false;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(IjkMediaPlayer.this);
            }
        }
    };

    @Override
    public void setDataSource(String path) {
        this.path = path;
    }

    @Override
    public void prepareAsync() {
        // Nothing is opened here, so any non-empty path prepares; ijkplayer instead reports an
        // error through OnErrorListener for a source it cannot open.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (path == null || path.isEmpty()) {
                    if (onErrorListener != null) {
                        onErrorListener.onError(IjkMediaPlayer.this, 1, 0);
                    }
                    return;
                }
                prepared = true;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(IjkMediaPlayer.this);
                }
            }
        });
    }

    @Override
    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (basePosition >= DEFAULT_DURATION_MS) {
            basePosition = 0;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(completion, DEFAULT_DURATION_MS - basePosition);
    }

    @Override
    public void pause() {
        if (playing) {
            basePosition = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(completion);
        }
    }

    @Override
    public void seekTo(long msec) {
        boolean wasPlaying = playing;
        pause();
        basePosition = Math.max(0, Math.min(msec, DEFAULT_DURATION_MS));
        if (prepared && onInfoListener != null) {
            // A seek buffers briefly, as the real player reports it.
            onInfoListener.onInfo(this, MEDIA_INFO_BUFFERING_START, 0);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(IjkMediaPlayer.this, MEDIA_INFO_BUFFERING_END, 0);
                    }
                }
            });
        }
        if (wasPlaying) {
            start();
        }
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        prepared = false;
        playing = false;
        onPreparedListener = null;
        onCompletionListener = null;
        onErrorListener = null;
        onInfoListener = null;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getCurrentPosition() {
        if (!playing) {
            return basePosition;
        }
        return Math.min(DEFAULT_DURATION_MS, basePosition + SystemClock.uptimeMillis() - startedAt);
    }

    @Override
    public long getDuration() {
        return prepared ? DEFAULT_DURATION_MS : 0;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }
}
