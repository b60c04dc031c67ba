/*
 * Wraps a HostDetailActivity as an untyped Rx Func0. Each call() asks the activity for its
 * username again, so callers get the value current at that moment, not one captured when create
 * built the wrapper.
 */
package world.lil.android.video.host.ui;

import rx.functions.Func0;

final class HostDetailDataCallable implements Func0 {

    private final HostDetailActivity activity;

    private HostDetailDataCallable(
            HostDetailActivity activity) {
        this.activity = activity;
    }

    private static Func0 createDefault(
            HostDetailActivity activity) {
        return new HostDetailDataCallable(activity);
    }

    @Override
    public Object call() {
        return activity.getUsername();
    }

    public static Func0 create(
            HostDetailActivity activity) {
        return createDefault(activity);
    }
}
