package world.lil.android.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import world.lil.android.data.item.HostProfile;
import world.lil.android.data.item.VideoDataItem;

/**
 * Search reply whose "results" object splits matches into videos, series read from "videobriefs"
 * and hosts read from "journalists". Series reuse VideoDataItem, so they share its fields and
 * storage code.
 */
public class SearchResultResponse extends BaseResponse {
    public String q;

    @SerializedName("results")
    public Result mData;

    public class Result {
        public List<VideoDataItem> videos;

        @SerializedName("videobriefs")
        public List<VideoDataItem> series;

        @SerializedName("journalists")
        public List<HostProfile> hosts;
    }
}
