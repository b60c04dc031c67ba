package world.lil.android.data.response;

/**
 * Reply to an avatar upload, carrying a shortName string.
 */
public class UploadAvatarResponse extends BaseResponse {
    public String shortName;
}
