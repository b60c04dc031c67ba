/*
 * Defines the contract shared by the video list presenters: an RxPresenter typed to a
 * VideoListView and a PageLoader. Subclasses supply the loader, and the view receives later pages
 * through showVideos and failures through showError.
 */
package world.lil.android.video.video.list;

import java.util.List;

import world.lil.android.common.RxPresenter;
import world.lil.android.common.view.DataListView;
import world.lil.android.data.item.VideoDataItem;

/**
 * list data presenter 接口
 */
public abstract class VideoListPresenter extends RxPresenter<VideoListPresenter.VideoListView, VideoListPresenter.PageLoader> {

    public interface VideoListView extends DataListView<PageLoader, VideoDataItem> {

        void showVideos(List<VideoDataItem> mHotVideoList);

        void showError();

    }

    public static interface PageLoader {

        /**
         * Load page by last id
         */
        void loadPage(long lastId);
    }
}
