/*
 * Row that wraps one VideoDataItem for VideoViewHolder; it holds the same data as SeriesItem but
 * uses a different layout and holder.
 */
package world.lil.android.search.adapter;

import java.util.ArrayList;
import java.util.List;

import world.lil.android.data.item.VideoDataItem;

public class VideoItem implements Visitable {
    public final VideoDataItem video;

    public VideoItem(VideoDataItem video) {
        this.video = video;
    }

    /**
     * Wraps each video in order, one item per element; a null list gives an empty list rather than
     * null.
     */
    public static List<VideoItem> fromVideoItems(List<VideoDataItem> videoDataItems) {
        List<VideoItem> items = new ArrayList<>();
        if (videoDataItems != null) {
            for (VideoDataItem videoDataItem : videoDataItems) {
                items.add(new VideoItem(videoDataItem));
            }
        }
        return items;
    }

    @Override
    public int accept(TypeFactory typeFactory) {
        return typeFactory.getLayoutId(this);
    }
}
