package world.lil.android.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import world.lil.android.data.item.VideoDataItem;

/**
 * Reply with videos from "videos" and series from "videobriefs", both parsed as VideoDataItem.
 */
public class VideoListResponse extends BaseResponse {
    public enum FetchType {
        FRONT, END
    }

    /**
     * Has no SerializedName, so Gson maps it only from a key literally named mFetchType.
     */
    public FetchType mFetchType;

    @SerializedName("videos")
    public List<VideoDataItem> mVideoDataItemList;

    @SerializedName("videobriefs")
    public List<VideoDataItem> mVideoSeries;
}
