package world.lil.android.video.video.ui;

import android.content.Intent;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import world.lil.android.AppHarness;

/** Opens a video's detail screen the way the video lists do: an Intent with the "id" extra. */
public abstract class VideoUiHarness extends AppHarness {
    protected ActivityController<VideoDetailActivity> controller;

    /** The player keeps the chosen resolution in a static field: back to normal for the next test. */
    @After
    public void settle() {
        VideoPlayerFragment.isHd = false;
    }

    /**
     * Builds the activity through setup() and returns once its video and comments have loaded, so
     * the player fragment is in place.
     */
    protected VideoDetailActivity open(long id) {
        Intent intent = new Intent(app, VideoDetailActivity.class);
        intent.putExtra("id", id);
        controller = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
        VideoDetailActivity a = controller.get();
        waitFor(() -> a.getVideo() != null && a.getVideo().commentInflated);
        // Runs main-looper work that was posted while loading.
        idle();
        return a;
    }

    protected static VideoPlayerFragment player(VideoDetailActivity a) {
        return (VideoPlayerFragment) a.getFragmentManager().findFragmentById(world.lil.android.R.id.video_detail__player);
    }
}
