/*
 * A stateless Func2 shared as one instance. It casts the two combineLatest values to StoreEvent
 * and String and returns the result of HostStoreFragment.passThrough, which is the name.
 */
package world.lil.android.video.host.ui;

import rx.functions.Func2;

final class HostStoreTextFunction implements Func2 {

    private static final HostStoreTextFunction INSTANCE = new HostStoreTextFunction();

    private HostStoreTextFunction() {
    }

    @Override
    public Object call(Object event, Object text) {
        return HostStoreFragment.passThrough((HostStoreFragment.StoreEvent) event,
                (String) text);
    }

    public static Func2 getInstance() {
        return INSTANCE;
    }
}
