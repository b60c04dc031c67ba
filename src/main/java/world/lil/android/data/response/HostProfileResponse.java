package world.lil.android.data.response;

import world.lil.android.data.item.HostProfile;

/**
 * Reply holding one host profile under the "profile" key.
 */
public class HostProfileResponse extends BaseResponse {
    public HostProfile profile;
}
