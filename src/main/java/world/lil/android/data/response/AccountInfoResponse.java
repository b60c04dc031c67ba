package world.lil.android.data.response;

import com.b.b.a.c_2;

import world.lil.android.data.item.UserProfile;

/**
 * Returned on sign-in; the "mobile" key fills validUid.
 */
public class AccountInfoResponse extends BaseResponse {
    public UserProfile profile;
    @c_2(a = "access_token")
    public String accessToken;
    @c_2(a = "mobile")
    public String validUid;
}
