package world.lil.android.data.response;

import com.b.b.a.c_2;

import java.util.List;

import world.lil.android.data.item.HostProfile;

/**
 * Hosts the user follows, read from "followees".
 */
public class ListFollowingsResponse extends BaseResponse {
    @c_2(a = "followees")
    public List<HostProfile> followings;
}
