package world.lil.android.video.video.ui;

import world.lil.android.data.response.BaseResponse;

/**
 * Adapts the subscriber to the f.d.c_2 action type so each emitted item is pushed straight into
 * it; the item must be a BaseResponse.
 */
final class RemoveCommentResponseAction implements f.d.c_2 {
    private final f.k.b_2 subscriber;
    private RemoveCommentResponseAction(f.k.b_2 subscriber) {
        this.subscriber = subscriber;
    }

    public static f.d.c_2 create(f.k.b_2 subscriber) {
        return new RemoveCommentResponseAction(subscriber);
    }

    private static f.d.c_2 wrap(f.k.b_2 subscriber) {
        return new RemoveCommentResponseAction(subscriber);
    }

    // Forwards each response to the subscriber.
    @Override

    public void call(Object object) {
        // Any item that is not a BaseResponse throws ClassCastException here.
        subscriber.onNext((BaseResponse)object);
    }
}
