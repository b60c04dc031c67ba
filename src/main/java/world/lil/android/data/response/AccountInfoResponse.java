/*
 * Account reply carrying a user profile and an access token; the "mobile" key is read into
 * validUid.
 */
package world.lil.android.data.response;

import com.google.gson.annotations.SerializedName;

import world.lil.android.data.item.UserProfile;

public class AccountInfoResponse extends BaseResponse {
    public UserProfile profile;
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("mobile")
    public String validUid;
}
