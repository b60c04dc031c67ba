/*
 * Robolectric tests for the video player on the detail screen: play, pause, seek and resume; the
 * off-Wi-Fi warning; the auto-play setting; the resolution popup; and full screen. Each test sets
 * the network type and any setting before open, because the screen reads them as it starts. play
 * idles the main looper for a number of milliseconds, and the player's position advances by the
 * same amount. touch dispatches a synthetic MotionEvent at a given x on the view's vertical
 * middle, and the harness's controller drives pause, stop, restart and destroy.
 */
package world.lil.android.video.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import world.lil.android.R;

public class VideoPlayerTest extends VideoUiHarness {

    /**
     * commit writes synchronously, so the value is in place before the next open reads it.
     */
    void setting(String key, boolean value) {
        app.getSharedPreferences("preference", Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    VideoPlayerFragment open() {
        return player(open(1001L));
    }

    /**
     * Advances the main looper's clock, which is what moves playback forward in these tests.
     */
    static void play(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void touch(View view, int action, float x) {
        // Down time and event time are the same, the y is half the view's height, and the meta
        // state is 0.
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(e);
        // Returns the event to the pool once it has been dispatched.
        e.recycle();
    }

    @Test
    public void playPauseSeekAndResumeFromSavedProgress() {
        network(ConnectivityManager.TYPE_WIFI);
        VideoPlayerFragment player = open();
        waitFor(() -> player.mVideoView.isPlaying());
        play(5000);
        // 5000 ms of idling shows as "00:05" against a total of "01:00".
        assertEquals("00:05", player.currentTime.getText().toString());
        assertEquals("01:00", player.totalTime.getText().toString());

        player.mPlayPauseButton.performClick();
        assertFalse(player.mVideoView.isPlaying());
        idle();
        int paused = player.mVideoView.getCurrentPosition();
        play(3000);
        // While paused, 3000 ms of idling leaves the position unchanged.
        assertEquals(paused, player.mVideoView.getCurrentPosition());
        player.mPlayPauseButton.performClick();
        assertTrue(player.mVideoView.isPlaying());
        idle();

        // a single tap on the video shows the menus
        touch(player.mVideoView, MotionEvent.ACTION_DOWN, 10);
        touch(player.mVideoView, MotionEvent.ACTION_UP, 10);
        play(400);
        assertEquals(View.VISIBLE, player.mBottomMenu.getVisibility());

        // drag the seek bar to the middle: 30 s of the 60 s stand-in media
        SeekBar bar = player.mSeekBar;
        assertTrue(bar.getWidth() > 0);
        // The middle of the track, excluding padding, maps to progress 50 of 100, which is 30,000
        // ms of the 60,000 ms media.
        float middle = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 2f;
        touch(bar, MotionEvent.ACTION_DOWN, middle);
        touch(bar, MotionEvent.ACTION_UP, middle);
        idle();
        assertEquals(50, bar.getProgress());
        int position = player.mVideoView.getCurrentPosition();
        // Allows up to one second past 30,000 ms.
        assertTrue("at " + position, position >= 30000 && position < 31000);

        // Another 4000 ms brings the position to about 34,000 ms, which both resume checks below
        // expect.
        play(4000);
        // leaving the screen and coming back goes on from the same point
        controller.pause().stop();
        assertFalse(player.mVideoView.isPlaying());
        // The restart path must go on from about 34,000 ms rather than from the start.
        controller.restart().start().resume();
        waitFor(() -> player.mVideoView.isPlaying());
        int back = player.mVideoView.getCurrentPosition();
        assertTrue("back at " + back, back >= 34000 && back < 35500);
        controller.pause().stop().destroy();
        // the same video opened again resumes where it was left
        VideoPlayerFragment again = open();
        waitFor(() -> again.mVideoView.isPlaying());
        int resumed = again.mVideoView.getCurrentPosition();
        assertTrue("resumed at " + resumed, resumed >= 34000 && resumed < 35500);
    }

    @Test
    public void warnsOffWifiOnlyWhenTheSettingIsOn() {
        network(ConnectivityManager.TYPE_MOBILE);
        VideoPlayerFragment player = open();
        // On a mobile network with the warning left at its default, an AlertDialog appears before
        // anything plays.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        assertFalse(player.mVideoView.isPlaying());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> player.mVideoView.isPlaying());
        controller.pause().stop().destroy();

        // cancelling keeps the poster and the play button, and plays nothing
        ShadowDialog.reset();
        VideoPlayerFragment cancelled = open();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(cancelled.mVideoView.isPlaying());
        assertEquals(View.VISIBLE, cancelled.mVideoPoster.getVisibility());
        assertEquals(View.VISIBLE, cancelled.mPlayPauseButton.getVisibility());
        controller.pause().stop().destroy();

        // with no network at all nothing starts and no warning shows
        ShadowDialog.reset();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection at all.
        shadowOf(cm).setActiveNetworkInfo(null);
        VideoPlayerFragment offline = open();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(offline.mVideoView.isPlaying());
        controller.pause().stop().destroy();

        network(ConnectivityManager.TYPE_MOBILE);
        ShadowDialog.reset();
        // With the warning switched off, a mobile network plays without a dialog.
        setting("warn-if-not-in-wifi", false);
        VideoPlayerFragment quiet = open();
        waitFor(() -> quiet.mVideoView.isPlaying());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void autoPlayOffWaitsForTheButton() {
        network(ConnectivityManager.TYPE_WIFI);
        setting("auto-play", false);
        VideoPlayerFragment player = open();
        assertFalse(player.mVideoView.isPlaying());
        assertEquals(View.VISIBLE, player.mVideoPoster.getVisibility());
        assertEquals(View.VISIBLE, player.mPlayPauseButton.getVisibility());
        // The button starts playback and hides the poster.
        player.mPlayPauseButton.performClick();
        waitFor(() -> player.mVideoView.isPlaying());
        assertEquals(View.GONE, player.mVideoPoster.getVisibility());
    }

    @Test
    public void resolutionChoiceAndFullScreen() {
        network(ConnectivityManager.TYPE_WIFI);
        VideoPlayerFragment player = open();
        VideoDetailActivity a = controller.get();
        waitFor(() -> player.mVideoView.isPlaying());
        play(3000);
        // The resolution button is unselected while the normal resolution is in use.
        assertFalse(player.mResolutionButton.isSelected());
        a.findViewById(R.id.video_controller__resolution_container).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.resolution_fullHD).performClick();
        assertFalse(popup.isShowing());
        // isHd is static; VideoUiHarness.settle sets it back to false after each test.
        assertTrue(VideoPlayerFragment.isHd);
        assertTrue(player.mResolutionButton.isSelected());
        waitFor(() -> player.mVideoView.isPlaying());
        int position = player.mVideoView.getCurrentPosition();
        // Switching resolution keeps the position near the 3000 ms already played.
        assertTrue("at " + position, position >= 3000 && position < 4000);

        player.mScreenSize.performClick();
        // The screen-size button requests landscape, and the test delivers the configuration
        // change itself.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        Configuration landscape = new Configuration(a.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        assertEquals(View.GONE, a.findViewById(R.id.refresh_layout__detail).getVisibility());
        // Back in landscape requests portrait instead of finishing the activity.
        a.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        Configuration portrait = new Configuration(landscape);
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(portrait);
        assertEquals(View.VISIBLE, a.findViewById(R.id.refresh_layout__detail).getVisibility());
        assertFalse(a.isFinishing());
        // Back in portrait finishes the activity.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
