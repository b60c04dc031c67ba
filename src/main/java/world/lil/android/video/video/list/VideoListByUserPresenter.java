/*
 * Loads one host's videos through ApiClient.getJournalistVideos, using the host id the view
 * returns from getHostId on every request. Attaching a view runs loadFirstPage, which completes
 * the base attach and fetches from lastId -1 into setItems. The PageLoader from resolveData
 * fetches the page after a given id into showVideos. Both paths request PAGE_SIZE items and report
 * failures through showError.
 */
package world.lil.android.video.video.list;

import rx.Subscriber;

import javax.inject.Inject;

import world.lil.android.common.service.ApiClient;
import world.lil.android.data.response.VideoListResponse;

/**
 * 用户视频列表
 */
public class VideoListByUserPresenter extends VideoListPresenter {

    private final ApiClient userService;

    @Override
    protected PageLoader resolveData(VideoListView view) {
        return createPageLoader(view);
    }

    @Override
    protected void onAttach(VideoListView view) {
        // Attach is handed entirely to loadFirstPage, which calls super.onAttach itself.
        loadFirstPage(view);
    }

    /**
     * Page size for both the first request and later ones.
     */
    private final int PAGE_SIZE = 20;

    @Inject
    public VideoListByUserPresenter(ApiClient userService) {
        this.userService = userService;
    }

    protected PageLoader createPageLoader(final VideoListView view) {
        return new PageLoader() {
            @Override
            public void loadPage(long lastId) {

                // getHostId is read when the page is requested, not when the loader is built.
                addSubscription(userService.getJournalistVideos(view.getHostId(), lastId, PAGE_SIZE)
                        .
                                subscribe(new Subscriber() {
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
        // A lastId of -1 marks the first page, and the view must already return its host id when
        // attach happens.
        addSubscription(userService.getJournalistVideos(view.getHostId(), -1, PAGE_SIZE).subscribe(new Subscriber() {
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
                view.setItems(response.mVideoDataItemList);

            }
        }));
    }
}
