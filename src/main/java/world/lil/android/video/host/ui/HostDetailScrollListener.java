package world.lil.android.video.host.ui;

import ru.noties.scrollable.CanScrollVerticallyDelegate;

/**
 * Answers the scrollable library's canScrollVertically question for one tab section by calling
 * HostDetailActivity.canScrollChild with that section and the direction. Each tab can have its own
 * delegate while the decision stays in the activity.
 */
final class HostDetailScrollListener implements CanScrollVerticallyDelegate {

    private final HostDetailActivity activity;
    /**
     * Fixed per delegate; the activity's answer depends on which section is passed.
     */
    private final HostDetailActivity.TabsAdapter section;

    private HostDetailScrollListener(
            HostDetailActivity activity, HostDetailActivity.TabsAdapter section) {
        this.activity = activity;
        this.section = section;
    }

    private static CanScrollVerticallyDelegate createDefault(
            HostDetailActivity activity, HostDetailActivity.TabsAdapter section) {
        return new HostDetailScrollListener(activity, section);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return activity.canScrollChild(section, direction);
    }

    public static CanScrollVerticallyDelegate create(
            HostDetailActivity activity, HostDetailActivity.TabsAdapter section) {
        return createDefault(activity, section);
    }
}
