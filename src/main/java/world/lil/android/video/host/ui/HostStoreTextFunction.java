package world.lil.android.video.host.ui;

import f.d.p;

/**
 * Stateless, so one shared instance serves every fragment.
 */
final class HostStoreTextFunction implements p {

    private static final HostStoreTextFunction INSTANCE = new HostStoreTextFunction();

    private HostStoreTextFunction() {
    }

    @Override
    public Object a(Object event, Object text) {
        return HostStoreFragment.passThrough((HostStoreFragment.StoreEvent) event,
                (String) text);
    }

    public static p getInstance() {
        return INSTANCE;
    }
}
