/*
 * Base for the video list repositories. Subclasses fill the shared videos cache in fetch and push
 * a VideoListResult for each page or failure into the subject, and callers read those results
 * through observe. Because the subject is a BehaviorSubject, a new subscriber first receives the
 * latest result and then every later one.
 */
package world.lil.android.data.videolist;

import java.util.ArrayList;
import java.util.List;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.data.item.VideoDataItem;
import world.lil.android.data.response.VideoListResponse;

public abstract class VideoListRepository {
    protected final ApiClient videoService;
    protected final AccountManager requestService;
    /**
     * The cache that subclasses page from. FRONT fetches clear it, and other fetch types append to
     * it.
     */
    protected final List<VideoDataItem> videos = new ArrayList<>();
    /**
     * Package-private so the subclasses here can emit into it. It starts with no value, so early
     * subscribers get nothing until the first fetch ends.
     */
    rx.subjects.BehaviorSubject<VideoListResult> subject = rx.subjects.BehaviorSubject.create();

    public VideoListRepository(ApiClient videoService, AccountManager requestService) {
        this.videoService = videoService;
        this.requestService = requestService;
    }

    /**
     * Exposes the subject as a stream of results. A failed fetch arrives as a result with its
     * error set.
     */
    public rx.Observable<VideoListResult> observe() {
        return subject.asObservable();
    }

    abstract public void fetch(VideoListResponse.FetchType fetchType);

    /**
     * An unchangeable record of one fetch. videos holds only that page, and error stays null
     * unless a subclass's onError set it.
     */
    public static class VideoListResult {
        public final List<VideoDataItem> videos;
        public final VideoListResponse.FetchType fetchType;
        public final Throwable error;

        private VideoListResult(Builder builder) {
            videos = builder.videos;
            fetchType = builder.fetchType;
            error = builder.error;
        }

        public static class Builder {
            private List<VideoDataItem> videos;
            private VideoListResponse.FetchType fetchType;
            private Throwable error;

            public Builder setVideos(List<VideoDataItem> videos) {
                this.videos = videos;
                return this;
            }

            public Builder setFetchType(VideoListResponse.FetchType fetchType) {
                this.fetchType = fetchType;
                return this;
            }

            public Builder setError(Throwable error) {
                this.error = error;
                return this;
            }

            public VideoListResult build() {
                return new VideoListResult(this);
            }
        }
    }
}
