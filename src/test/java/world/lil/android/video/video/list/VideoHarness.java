package world.lil.android.video.video.list;

import android.support.v4.view.ViewPager;
import android.view.View;
import com.ogaclejapan.smarttablayout.utils.v13.FragmentPagerItemAdapter;
import org.junit.Before;
import world.lil.android.AppHarness;
import world.lil.android.R;
import world.lil.android.main.MainActivity;
import world.lil.android.stub.StubServer;

/** The video list tests: the stand-in server on paged.json, answers awaited on the main looper. */
public abstract class VideoHarness extends AppHarness {
    /**
     * 22 videos of host 101 (Clip 01..22, a day apart, Clip 22 newest), one older of host 102
     * (Walk 00); user 13800000001 follows 101 and has collected Clip 01 and Clip 02.
     */
    @Before
    public void pagedSeed() throws Exception {
        // Replaces the server started for every test with one on the paged seed.
        server.stop();
        server = new StubServer("/world/lil/android/video/video/list/paged.json").start();
        // The new server listens elsewhere, so the app is pointed at it again.
        server.pointApp(app);
    }

    /** The view of the main screen's video tab page at the position (0 all, 1 followed). */
    static View page(MainActivity main, int position) {
        ViewPager pager = main.findViewById(R.id.view_pager__activity_main);
        return ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(position).getView();
    }

    /** The list shows titles letter-spaced. */
    static String spaced(String s) {
        // split("") gives one string per character, so "Clip 22" becomes "C l i p   2 2", the
        // space turning into three.
        return String.join(" ", s.split(""));
    }
}
