/*
 * Row that wraps one VideoDataItem to be shown as a series entry.
 */
package world.lil.android.search.adapter;

import java.util.ArrayList;
import java.util.List;

import world.lil.android.data.item.VideoDataItem;

public class SeriesItem implements Visitable {
    public final VideoDataItem video;

    public SeriesItem(VideoDataItem video) {
        this.video = video;
    }

    /**
     * Builds one SeriesItem per video, keeping their order: two videos give two items, and a null
     * input gives an empty list rather than null.
     */
    public static List<SeriesItem> fromVideoItems(List<VideoDataItem> videoDataItems) {
        List<SeriesItem> seriesItems = new ArrayList<>();
        if (videoDataItems != null) {
            for (VideoDataItem videoDataItem : videoDataItems) {
                seriesItems.add(new SeriesItem(videoDataItem));
            }
        }
        return seriesItems;
    }

    @Override
    public int accept(TypeFactory typeFactory) {
        return typeFactory.getLayoutId(this);
    }
}
