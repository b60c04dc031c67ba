package world.lil.android.video.video.ui;

import world.lil.android.data.response.BaseResponse;

/**
 * Adapts the subscriber to the rx.functions.Action1 action type so each emitted item is pushed straight into
 * it; the item must be a BaseResponse.
 */
final class CollectedVideoResponseAction implements rx.functions.Action1 {
    private final rx.subjects.BehaviorSubject subscriber;
    private CollectedVideoResponseAction(rx.subjects.BehaviorSubject subscriber) {
        this.subscriber = subscriber;
    }

    public static rx.functions.Action1 create(rx.subjects.BehaviorSubject subscriber) {
        return new CollectedVideoResponseAction(subscriber);
    }

    private static rx.functions.Action1 wrap(rx.subjects.BehaviorSubject subscriber) {
        return new CollectedVideoResponseAction(subscriber);
    }

    // Forwards each response to the subscriber.
    @Override
    public void call(Object object) {
        // Any item that is not a BaseResponse throws ClassCastException here.
        subscriber.onNext((BaseResponse)object);
    }
}
