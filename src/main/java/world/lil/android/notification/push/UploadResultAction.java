/*
 * Adapts the raw Action1 callback to PushRegistrar.onUploadResult, carrying the client id that was
 * sent so the result is judged against that id.
 */
package world.lil.android.notification.push;

import rx.functions.Action1;

import world.lil.android.data.response.BaseResponse;

final class UploadResultAction implements Action1 {
    private final PushRegistrar registrar;
    private final String clientId;

    private UploadResultAction(PushRegistrar registrar, String clientId) {
        this.registrar = registrar;
        this.clientId = clientId;
    }

    public static Action1 create(PushRegistrar registrar, String clientId) {
        return new UploadResultAction(registrar, clientId);
    }

    @Override
    public void call(Object baseResponseObject) {
        // A non-BaseResponse item throws ClassCastException inside the stream.
        registrar.onUploadResult(clientId, (BaseResponse) baseResponseObject);
    }
}
