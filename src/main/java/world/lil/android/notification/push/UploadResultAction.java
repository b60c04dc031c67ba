package world.lil.android.notification.push;

import f.d.c_2;

import world.lil.android.data.response.BaseResponse;

/**
 * Passes each upload response, along with the client id that was sent, to
 * PushRegistrar.onUploadResult.
 */
final class UploadResultAction implements c_2 {
    private final PushRegistrar registrar;
    private final String clientId;

    private UploadResultAction(PushRegistrar registrar, String clientId) {
        this.registrar = registrar;
        this.clientId = clientId;
    }

    public static c_2 create(PushRegistrar registrar, String clientId) {
        return new UploadResultAction(registrar, clientId);
    }

    @Override
    public void call(Object baseResponseObject) {
        registrar.onUploadResult(clientId, (BaseResponse) baseResponseObject);
    }
}
