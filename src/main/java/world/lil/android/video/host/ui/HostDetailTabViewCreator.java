package world.lil.android.video.host.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Lets SmartTabLayout build each tab's view through HostDetailActivity.createTabView. The layout
 * passes the container, the tab position and the PagerAdapter, and this provider returns whatever
 * View the activity builds, so tab appearance is defined only in the activity.
 */
final class HostDetailTabViewCreator implements SmartTabLayout.TabProvider {

    private final HostDetailActivity activity;

    private HostDetailTabViewCreator(
            HostDetailActivity activity) {
        this.activity = activity;
    }

    private static SmartTabLayout.TabProvider createDefault(
            HostDetailActivity activity) {
        return new HostDetailTabViewCreator(activity);
    }

    @Override
    public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
        return activity.createTabView(container, position, adapter);
    }

    public static SmartTabLayout.TabProvider create(
            HostDetailActivity activity) {
        return createDefault(activity);
    }
}
