package world.lil.android.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import world.lil.android.data.item.HostProfile;

/**
 * Reply listing followed hosts, read from the "followees" key as HostProfile objects.
 */
public class ListFollowingsResponse extends BaseResponse {
    @SerializedName("followees")
    public List<HostProfile> followings;
}
