package world.lil.android.data.response;

/**
 * Reply carrying a single token string under the "token" key.
 */
public class ImageTokenResponse extends BaseResponse {
    public String token;
}
