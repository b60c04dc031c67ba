/*
 * Adapts the scrollable library's OnScrollChangedListener to
 * HostDetailActivity.updateHeaderTranslation, passing the current offset, the previous offset and
 * the maximum unchanged. All header-translation logic stays in the activity, and this listener
 * holds no state beyond the activity reference.
 */
package world.lil.android.video.host.ui;

import ru.noties.scrollable.OnScrollChangedListener;

final class HostDetailScrollChangeListener implements OnScrollChangedListener {

    private final HostDetailActivity activity;

    private HostDetailScrollChangeListener(
            HostDetailActivity activity) {
        this.activity = activity;
    }

    private static OnScrollChangedListener createDefault(
            HostDetailActivity activity) {
        return new HostDetailScrollChangeListener(activity);
    }

    @Override
    public void onScrollChanged(int current, int oldCurrent, int max) {
        activity.updateHeaderTranslation(current, oldCurrent, max);
    }

    public static OnScrollChangedListener create(
            HostDetailActivity activity) {
        return createDefault(activity);
    }
}
