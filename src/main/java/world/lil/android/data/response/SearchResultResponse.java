package world.lil.android.data.response;

import com.b.b.a.c_2;

import java.util.List;

import world.lil.android.data.item.HostProfile;
import world.lil.android.data.item.VideoDataItem;

/**
 * Holds the query in q and grouped results under the "results" key.
 */
public class SearchResultResponse extends BaseResponse {
    public String q;

    @c_2(a = "results")
    public Result mData;

    /**
     * An inner, non-static class, so creating one needs an outer response instance; videos and
     * series share the VideoDataItem type.
     */
    public class Result {
        public List<VideoDataItem> videos;

        @c_2(a = "videobriefs")
        public List<VideoDataItem> series;

        @c_2(a = "journalists")
        public List<HostProfile> hosts;
    }
}
