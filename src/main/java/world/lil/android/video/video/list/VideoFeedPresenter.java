/*
 * Loads the video feed from CollectedVideoManager in pages of PAGE_SIZE for a VideoListView.
 * Attaching a view runs loadFirstPage, which completes the base attach, requests from lastId -1
 * and hands the result to setItems. resolveData returns a PageLoader whose loadPage requests the
 * page after a given id and hands it to showVideos. Errors on either path go to the view's
 * showError, and each subscription is registered with addSubscription.
 */
package world.lil.android.video.video.list;

import rx.Subscriber;

import javax.inject.Inject;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.service.CollectedVideoManager;
import world.lil.android.data.response.VideoListResponse;

public class VideoFeedPresenter extends VideoListPresenter {

    private final ApiClient userService;
    private final AccountManager listService;
    private final CollectedVideoManager videoService;

    /**
     * Builds a new PageLoader bound to the given view on each call.
     */
    @Override
    protected PageLoader resolveData(VideoListView view) {
        return createPageLoader(view);
    }

    @Override
    protected void onAttach(VideoListView view) {
        // super.onAttach is left to loadFirstPage, so it runs once, before the first request.
        loadFirstPage(view);
    }

    private static final int PAGE_SIZE = 20;

    @Inject
    public VideoFeedPresenter(ApiClient userService, AccountManager listService, CollectedVideoManager videoService) {
        this.userService = userService;
        this.listService = listService;
        this.videoService = videoService;
    }

    protected PageLoader createPageLoader(final VideoListView view) {
        return new PageLoader() {
            @Override
            public void loadPage(long lastId) {
                // Later pages go to showVideos, not to setItems as the first page does.
                addSubscription(videoService.loadVideoList(lastId, PAGE_SIZE)
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.showError();
                            }

                            @Override
                            public void onNext(Object o) {
                                onResponse((VideoListResponse) o);
                            }

                            public void onResponse(VideoListResponse response) {
                                view.showVideos(response.mVideoDataItemList);
                            }
                        }));
            }
        };
    }

    protected void loadFirstPage(final VideoListView view) {
        super.onAttach(view);
        // A lastId of -1 requests the first page; the size of 20 is shared with loadPage.
        addSubscription(videoService.loadVideoList(-1, PAGE_SIZE)
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    @Override
                    public void onNext(Object o) {
                        onResponse((VideoListResponse) o);
                    }

                    public void onResponse(VideoListResponse response) {
                        // response.mVideoDataItemList is passed on directly, including when it is
                        // empty.
                        view.setItems(response.mVideoDataItemList);

                    }
                }));
    }
}
