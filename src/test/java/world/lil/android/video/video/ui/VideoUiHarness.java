package world.lil.android.video.video.ui;

import android.content.Intent;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import world.lil.android.AppHarness;
import world.lil.android.data.response.AccountInfoResponse;
import world.lil.android.data.signing.Md5Util;

/** Opens a video's detail screen the way the video lists do: an Intent with the "id" extra. */
public abstract class VideoUiHarness extends AppHarness {
    protected ActivityController<VideoDetailActivity> controller;

    /** As AppHarness.signIn, but waits on the looper: the login answer is delivered on the main thread. */
    @Override
    protected void signIn(String mobile, String password) {
        Services s = services();
        AccountInfoResponse[] box = new AccountInfoResponse[1];
        s.api().login(mobile, Md5Util.md5(password)).subscribe(r -> box[0] = r, e -> { throw new AssertionError(e); });
        waitFor(() -> box[0] != null);
        s.accounts().saveAccount(box[0]);
        idle();
    }

    /** Lets pending posts run, so ButterKnife's click debounce is re-enabled for the next test. */
    @After
    public void settle() {
        idle();
        VideoPlayerFragment.isHd = false;
    }

    protected VideoDetailActivity open(long id) {
        Intent intent = new Intent(app, VideoDetailActivity.class);
        intent.putExtra("id", id);
        controller = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
        VideoDetailActivity a = controller.get();
        waitFor(() -> a.getVideo() != null && a.getVideo().commentInflated);
        idle();
        return a;
    }

    protected static VideoPlayerFragment player(VideoDetailActivity a) {
        return (VideoPlayerFragment) a.getFragmentManager().findFragmentById(world.lil.android.R.id.video_detail__player);
    }
}
