/*
 * Receives each combined value from HostStoreFragment's subscription and passes it to
 * showPlaceholder. The value is cast to String, so a value of any other type would throw
 * ClassCastException.
 */
package world.lil.android.video.host.ui;

import rx.functions.Action1;

final class HostStoreTextAction implements Action1 {

    private final HostStoreFragment fragment;

    private HostStoreTextAction(HostStoreFragment fragment) {
        this.fragment = fragment;
    }

    private static Action1 createDefault(
            HostStoreFragment fragment) {
        return new HostStoreTextAction(fragment);
    }

    @Override
    public void call(Object value) {
        fragment.showPlaceholder((String) value);
    }

    public static Action1 create(
            HostStoreFragment fragment) {
        return createDefault(fragment);
    }
}
