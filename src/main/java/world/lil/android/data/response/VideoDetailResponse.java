package world.lil.android.data.response;

import world.lil.android.data.item.VideoDetailItem;

/**
 * Reply wrapping one video detail under the "detail" key.
 */
public class VideoDetailResponse extends BaseResponse {
    public VideoDetailItem detail;
}
