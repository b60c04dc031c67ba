/*
 * Packs a HostDetailActivity and a page position into a Runnable that calls scrollTo with that
 * position when run. The position is fixed at create time, so a Runnable run later still scrolls
 * to the page chosen then.
 */
package world.lil.android.video.host.ui;

final class HostDetailPageSelectRunnable implements Runnable {

    private final HostDetailActivity activity;
    private final int position;

    private HostDetailPageSelectRunnable(
            HostDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    private static Runnable createDefault(
            HostDetailActivity activity, int position) {
        return new HostDetailPageSelectRunnable(activity, position);
    }

    @Override
    public void run() {
        activity.scrollTo(position);
    }

    public static Runnable create(
            HostDetailActivity activity, int position) {
        return createDefault(activity, position);
    }
}
