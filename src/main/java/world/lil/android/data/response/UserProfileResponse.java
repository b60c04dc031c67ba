package world.lil.android.data.response;

import world.lil.android.data.item.UserProfile;

/**
 * Reply holding a user profile under the "profile" key.
 */
public class UserProfileResponse extends BaseResponse {
    public UserProfile profile;
}
