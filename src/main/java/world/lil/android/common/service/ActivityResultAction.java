/*
 * Turns AccountManager.authSina into an Observable.OnSubscribe, so each subscription to an
 * Observable built from it passes its subscriber and the stored activity to that method, which
 * decides what is emitted.
 */
package world.lil.android.common.service;

import android.app.Activity;

import rx.Observable;
import rx.Subscriber;

final class ActivityResultAction implements Observable.OnSubscribe{
    private final AccountManager service;
    private final Activity activity;

    private ActivityResultAction(AccountManager service, Activity activity) {
        this.service = service;
        this.activity = activity;
    }

    public static Observable.OnSubscribe create(AccountManager service, Activity activity) {
        return Factory.createInstance(service, activity);
    }

    /**
     * Runs once per subscription, and the argument is cast to Subscriber, so every value and
     * terminal event the stream delivers comes from authSina's use of it.
     */
    @Override
    public void call(Object p1) {
         service.authSina(activity, (Subscriber)p1);
    }

    private final static class Factory {
        private static Observable.OnSubscribe createInstance(AccountManager service, Activity activity) {
            return new ActivityResultAction(service, activity);
        }
    }
}
