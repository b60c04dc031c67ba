package world.lil.android.video.host.ui;

import ru.noties.scrollable.OnScrollChangedListener;

/**
 * A second OnScrollChangedListener on HostDetailActivity, which forwards current, previous and
 * maximum scroll values to updateScrollMax instead of to the header-translation method. It keeps
 * no state besides the activity reference, so each create call gives an independent instance.
 */
final class HostDetailScrollSyncListener implements OnScrollChangedListener {

    private final HostDetailActivity activity;

    private HostDetailScrollSyncListener(
            HostDetailActivity activity) {
        this.activity = activity;
    }

    private static OnScrollChangedListener createDefault(
            HostDetailActivity activity) {
        return new HostDetailScrollSyncListener(activity);
    }

    @Override
    public void onScrollChanged(int current, int oldCurrent, int max) {
        activity.updateScrollMax(current, oldCurrent, max);
    }

    public static OnScrollChangedListener create(
            HostDetailActivity activity) {
        return createDefault(activity);
    }
}
