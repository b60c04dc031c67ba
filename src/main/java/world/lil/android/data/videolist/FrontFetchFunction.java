/*
 * Adapts FrontVideoListRepository.createRequest into an RxJava Func1, so that a fetch type flowing
 * through flatMap becomes the request observable. The fetch type fixed at creation decides which
 * request is made.
 */
package world.lil.android.data.videolist;

import rx.functions.Func1;

import world.lil.android.data.response.VideoListResponse;

final class FrontFetchFunction implements Func1 {
    private final FrontVideoListRepository repository;
    private final VideoListResponse.FetchType fetchType;

    private FrontFetchFunction(FrontVideoListRepository repository, VideoListResponse.FetchType fetchType) {
        this.repository = repository;
        this.fetchType = fetchType;
    }

    public static Func1 create(FrontVideoListRepository repository, VideoListResponse.FetchType fetchType) {
        return new FrontFetchFunction(repository, fetchType);
    }

    private static Func1 wrap(FrontVideoListRepository repository, VideoListResponse.FetchType fetchType) {
        return new FrontFetchFunction(repository, fetchType);
    }

    @Override
    public Object call(Object input) {
        // The upstream value must be a FetchType or this cast throws ClassCastException inside the
        // stream. It is passed on as createRequest's last argument, which that method does not
        // read.
        return repository.createRequest(fetchType, (VideoListResponse.FetchType) input);
    }
}
