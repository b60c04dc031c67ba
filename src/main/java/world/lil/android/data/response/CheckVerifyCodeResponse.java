package world.lil.android.data.response;

/**
 * Reply to a verify-code check that carries only the inherited status fields.
 */
public class CheckVerifyCodeResponse extends BaseResponse {
}
