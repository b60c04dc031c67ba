/*
 * Loads the public video list page by page and publishes each page through the subject inherited
 * from VideoListRepository. fetch builds the request through createRequest and stamps the response
 * with its fetch type. It then either replaces the cached videos (FRONT) or appends to them, and
 * emits a result holding just the new page. createRequest reads the same cached list to find the
 * paging cursor, so the order in which fetches complete decides which page comes next.
 */
package world.lil.android.data.videolist;

import rx.functions.Func2;
import rx.Subscriber;

import java.util.Date;

import javax.inject.Inject;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.data.response.VideoListResponse;

public class FrontVideoListRepository extends VideoListRepository {
    @Inject
    public FrontVideoListRepository(ApiClient videoService, AccountManager requestService) {
        super(videoService, requestService);
    }

    @Override
    public void fetch(final VideoListResponse.FetchType fetchType) {
        // zip pairs the single fetch type with the single response so the response can carry its
        // type. createRequest runs through flatMap only when this chain is subscribed below.
        rx.Observable.zip(rx.Observable.just(fetchType), rx.Observable.just(fetchType).flatMap(FrontFetchFunction.create(this, fetchType)),
                new rx.functions.Func2<VideoListResponse.FetchType, VideoListResponse, VideoListResponse>() {
                    @Override
                    public VideoListResponse call(VideoListResponse.FetchType mFetchType, VideoListResponse videoListResponse) {
                        if (videoListResponse != null) {
                            videoListResponse.mFetchType = mFetchType;
                        }
                        return videoListResponse;
                    }
                }).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed fetch is told as a result that carries the error, so the subject stays
                // open for later fetches.
                subject.onNext(new VideoListResult.Builder().setFetchType(fetchType).setError(e).build());
            }

            @Override
            public void onNext(Object response) {
                onResponse((VideoListResponse) response);
            }

            public void onResponse(VideoListResponse response) {
                // A null response, which comes from a non-FRONT fetch with nothing cached, emits
                // nothing, so observers get no result for that fetch.
                if (response != null) {
                    // FRONT starts the list afresh, and any other type appends. Either way, the
                    // last cached item's updateTime becomes the cursor for the next page.
                    if (response.mFetchType == VideoListResponse.FetchType.FRONT) {
                        videos.clear();
                    }
                    if (response.mVideoDataItemList != null) {
                        videos.addAll(response.mVideoDataItemList);
                    }
                    // Observers receive only this page, not the whole cached list. The fetch type
                    // comes from the method argument, not from the response.
                    subject.onNext(new VideoListResult.Builder()
                            .setVideos(response.mVideoDataItemList)
                            .setFetchType(fetchType)
                            .build());
                }
            }
        });
    }

    /**
     * Emits a single null response when a non-FRONT fetch is asked for with no videos loaded,
     * because there is no cursor to page from. The last argument is unused.
     */
    final rx.Observable createRequest(VideoListResponse.FetchType fetchType, final VideoListResponse.FetchType last) {
        rx.Observable<VideoListResponse> request = rx.Observable.just((VideoListResponse) null);
        if (fetchType == VideoListResponse.FetchType.FRONT) {
            request = videoService.getVideoList((Date) null);
        } else {
            if (videos.size() != 0) {
                // For example, with three videos cached, the third item's updateTime is sent,
                // asking for the page after it.
                request = videoService.getVideoList(videos.get(videos.size() - 1).updateTime);

            }
        }
        return request;
    }

}
