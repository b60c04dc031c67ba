package world.lil.android.data.videolist;

import f.d.o;

import world.lil.android.data.response.VideoListResponse;

/**
 * Maps a fetch type onto the repository's request builder, so the stream resolves to the request
 * for the type fixed at creation.
 */
final class FrontFetchFunction implements o {
    private final FrontVideoListRepository repository;
    private final VideoListResponse.FetchType fetchType;

    private FrontFetchFunction(FrontVideoListRepository repository, VideoListResponse.FetchType fetchType) {
        this.repository = repository;
        this.fetchType = fetchType;
    }

    public static o create(FrontVideoListRepository repository, VideoListResponse.FetchType fetchType) {
        return new FrontFetchFunction(repository, fetchType);
    }

    private static o wrap(FrontVideoListRepository repository, VideoListResponse.FetchType fetchType) {
        return new FrontFetchFunction(repository, fetchType);
    }

    @Override
    public Object call(Object input) {
        // The incoming value is the fetch type emitted upstream, passed only as the last argument.
        return repository.createRequest(fetchType, (VideoListResponse.FetchType) input);
    }
}
