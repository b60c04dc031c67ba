package world.lil.android.data.response;

import com.b.b.a.c_2;

import java.util.List;

import world.lil.android.data.item.VideoDataItem;

/**
 * Lists videos and series from the "videos" and "videobriefs" keys.
 */
public class VideoListResponse extends BaseResponse {
    public enum FetchType {
        FRONT, END
    }

    public FetchType mFetchType;

    @c_2(a = "videos")
    public List<VideoDataItem> mVideoDataItemList;

    @c_2(a = "videobriefs")
    public List<VideoDataItem> mVideoSeries;
}
