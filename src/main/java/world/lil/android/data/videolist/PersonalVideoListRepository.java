/*
 * Loads the videos of followed users for the signed-in account and publishes each page through the
 * inherited subject. fetch takes the account from AccountManager, and buildRequest zips the fetch
 * type with the request so the response carries that type. createRequest picks the paging cursor
 * from the cached videos. A FRONT page replaces the cache, and any other type appends to it.
 */
package world.lil.android.data.videolist;

import rx.functions.Func2;
import rx.Subscriber;

import java.util.Date;

import javax.inject.Inject;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.response.VideoListResponse;

public class PersonalVideoListRepository extends VideoListRepository {
    @Inject
    public PersonalVideoListRepository(ApiClient videoService, AccountManager requestService) {
        super(videoService, requestService);
    }

    @Override
    public void fetch(final VideoListResponse.FetchType fetchType) {
        // flatMap turns each account value that getAccount emits into its own request through
        // buildRequest.
        requestService.getAccount()
                .flatMap(PersonalFetchFunction.create(this, fetchType)).subscribe(new Subscriber() {
            @Override
            public void onNext(Object response) {
                onResponse((VideoListResponse) response);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e1) {
                // As in the front list, a failed fetch is a result that carries the error, and the
                // subject stays open.
                subject.onNext(new VideoListResult.Builder().setFetchType(fetchType).setError(e1).build());
            }

            public void onResponse(VideoListResponse response) {
                // A null response comes either from having no account or from a non-FRONT fetch
                // with nothing cached. It reaches observers as a null result, so subscribers must
                // handle null.
                if (response == null) {
                    subject.onNext(null);
                } else {
                    // FRONT drops the old pages before adding the new ones, so paging restarts
                    // from the newest item.
                    if (response.mFetchType == VideoListResponse.FetchType.FRONT) {
                        videos.clear();
                    }
                    if (response.mVideoDataItemList != null) {
                        videos.addAll(response.mVideoDataItemList);
                    }
                    // Only the new page goes out; the full list stays in videos for paging.
                    subject.onNext(new VideoListResult.Builder()
                            .setVideos(response.mVideoDataItemList)
                            .setFetchType(fetchType)
                            .build());
                }
            }
        });
    }

    final rx.Observable buildRequest(final VideoListResponse.FetchType fetchType, PersonalAccount account) {
        // With no signed-in account there is nothing to request, so a single null flows on to
        // onResponse.
        if (account == null) {
            return rx.Observable.just((Object) null);
        }
        // The fetch type is paired with the one response and written into it, the same way as in
        // the front list.
        return rx.Observable.zip(rx.Observable.just(fetchType), rx.Observable.just(fetchType).flatMap(PersonalAccountFetchFunction.create(this, fetchType, account)),
                new rx.functions.Func2<VideoListResponse.FetchType, VideoListResponse, VideoListResponse>() {
                    @Override
                    public VideoListResponse call(VideoListResponse.FetchType mFetchType, VideoListResponse videoListResponse) {
                        if (videoListResponse != null) {
                            videoListResponse.mFetchType = mFetchType;
                        }
                        return videoListResponse;
                    }
                }
        );
    }

    /**
     * Needs a non-null account. It emits a single null response for a non-FRONT fetch while no
     * videos are loaded, since paging needs the last updateTime.
     */
    final rx.Observable createRequest(VideoListResponse.FetchType fetchType, PersonalAccount account, final VideoListResponse.FetchType last) {
        rx.Observable<VideoListResponse> request = rx.Observable.just((VideoListResponse) null);
        if (fetchType == VideoListResponse.FetchType.FRONT) {
            request = videoService.getFollowedVideos((Date) null, account.mAccessToken, account.mValidUid);
        } else {
            if (videos.size() != 0) {
                // Paging sends the last cached item's updateTime together with the account's token
                // and uid.
                request = videoService.getFollowedVideos(videos.get(videos.size() - 1).updateTime, account.mAccessToken, account.mValidUid);
            }
        }
        return request;
    }
}
