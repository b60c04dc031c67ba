/*
 * Manages the user's collected videos (listing, adding and removing them), each backed by a local
 * table and by ApiClient. loadVideoList answers from the local table when the last first-page
 * fetch is under two minutes old and rows exist; otherwise it chains the current account into
 * requestVideoList, and saveVideoList stores the page. collectVideo and deleteVideo follow the
 * same pattern: an account observable is flatMapped into a network call through a small Func1
 * class, then a doOnNext Action1 mirrors a successful reply into the local table. The last-request
 * time lives in private SharedPreferences and is reset by clearCollectedVideos.
 */
package world.lil.android.common.service;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import world.lil.android.data.DatabaseHolder;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.item.VideoDataItem;
import world.lil.android.data.item.VideoDetailItem;
import world.lil.android.data.response.BaseResponse;
import world.lil.android.data.response.VideoListResponse;
import world.lil.android.greendao.data.ChatMessage;
import world.lil.android.greendao.data.VideoDaoItemDao;

@Singleton
public class CollectedVideoManager {
    /**
     * Key for the time of the last first-page fetch; a missing entry or -1 means there is no valid
     * cache window.
     */
    private static final String LAST_REQUEST_TIME_KEY = CollectedVideoManager.class.getSimpleName() + "-last-request-time";
    private final ApiClient api;
    private final AccountManager service;
    private final Context context;
    private final SharedPreferences prefs;

    @Inject
    public CollectedVideoManager(ApiClient api, AccountManager service, Context context) {
        this.api = api;
        this.service = service;
        this.context = context;
        // This private preferences file holds only the last-request timestamp used by
        // loadVideoList.
        prefs = this.context.getSharedPreferences("collected-video-manager-prefs", Context.MODE_PRIVATE);
    }

    public Observable<VideoListResponse> loadVideoList(final long nextCursor, final int pageSize) {
        // Checks the age against a two-minute window (120,000 ms). A fetch 90,000 ms ago gives
        // 90,000 < 120,000, so local rows are used; the default of -1 makes the age larger than
        // the window and forces a network call.
        if (System.currentTimeMillis() - prefs.getLong(LAST_REQUEST_TIME_KEY, -1) < 2 * 60 * 1000) {
            // Pages by descending Order below the cursor, and a cursor of 0 or less reads from the
            // top via Long.MAX_VALUE. For example, cursor 50 with page size 20 returns up to 20
            // rows, starting at Order 49 and going down.
            List<VideoDataItem> videoDataItems = VideoDataItem.fromDaoItems(DatabaseHolder.getInstance(context).getDaoSession().getVideoDao()
                    .queryBuilder().where(VideoDaoItemDao.Properties.Order.lt(nextCursor > 0 ? nextCursor : Long.MAX_VALUE))
                    .orderDesc(VideoDaoItemDao.Properties.Order).limit(pageSize).list());
            // An empty local page falls through to the network even inside the window.
            if (videoDataItems != null && videoDataItems.size() > 0) {
                VideoListResponse response = new VideoListResponse();
                response.mVideoDataItemList = videoDataItems;
                response.statusCode = 0;
                return Observable.just(response);
            }
        }

        // The network path uses getAccount, not ensureAccount, and doOnNext saves each page before
        // subscribers receive it.
        return service.getAccount().flatMap(AccountPageFunc.create(this, nextCursor, pageSize)).doOnNext(VideoListAction.create(this, nextCursor));
    }

    final Observable requestVideoList(long nextCursor, int pageSize, PersonalAccount account) {
        return api.getCollectedVideos(account.mAccessToken, account.mValidUid, nextCursor, pageSize);
    }

    void saveVideoList(long nextCursor, VideoListResponse response) {
        // A cursor of zero or less (the first page) wipes the table and restarts the 2-minute
        // window.
        if (nextCursor <= 0) {
            VideoDataItem.removeAll(context);
            saveLastRequestTime(System.currentTimeMillis());
        }
        // Only a zero status with a non-null list is stored; each item is written on its own
        // through VideoDataItem.save.
        if (response.statusCode == 0 && response.mVideoDataItemList != null) {
            for (VideoDataItem item : response.mVideoDataItemList) {
                item.save(context);
            }
        }
    }

    /**
     * Unlike loadVideoList, this path uses ensureAccount with the activity; the reply is mirrored
     * locally by saveCollectedVideo before subscribers see it.
     */
    public Observable<BaseResponse> collectVideo(final Activity activity, final VideoDetailItem item) {
        return service.ensureAccount(activity)
                .flatMap(VideoDetailAccountFunc.create(this, item))
                .doOnNext(VideoDetailResultAction.create(this, item));
    }

    Observable requestCollectVideo(VideoDetailItem item, PersonalAccount account) {
        Observable observable;
        // A missing account yields a local BaseResponse with status Integer.MAX_VALUE instead of a
        // network call; because that status is non-zero, saveCollectedVideo writes nothing.
        if (account == null) {
            BaseResponse baseResponse = new BaseResponse();
            baseResponse.statusCode = Integer.MAX_VALUE;
            observable = Observable.just(baseResponse);
        } else {

            observable = api.collectVideo(account.mAccessToken, account.mValidUid, item.id + "");
        }
        return observable;
    }

    void saveCollectedVideo(VideoDetailItem item, BaseResponse response) {
        if (response.statusCode == 0) {
            // The new row's Order is one above the current highest, so it sorts first in the
            // descending listing; for example, a highest Order of 41 gives 42. The row is written
            // only when the table already holds at least one row.
            long maxPageVideo = 0;
            List<ChatMessage> maxCollectedItem = DatabaseHolder.getInstance(context).getDaoSession().getVideoDao()
                    .queryBuilder().orderDesc(VideoDaoItemDao.Properties.Order).limit(1).list();
            if (maxCollectedItem != null && maxCollectedItem.size() > 0) {
                maxPageVideo = maxCollectedItem.get(0).getOrder() + 1;
                VideoDataItem.fromVideoDetail(item, maxPageVideo).save(context);
            }
        }
    }

    /**
     * Resetting the time to -1 makes the next loadVideoList skip the local table and go to the
     * network.
     */
    public void clearCollectedVideos() {
        VideoDataItem.removeAll(context);
        saveLastRequestTime(-1);
    }

    /**
     * @param activity Activity-based caller, may be null
     */
    public Observable<BaseResponse> deleteVideo(final Activity activity, final String videoId) {
        // A null activity selects getAccount; a non-null one selects ensureAccount, the same call
        // collectVideo uses.
        Observable accountObservable;
        if (activity == null) {
            accountObservable = service.getAccount();
        } else {
            accountObservable = service.ensureAccount(activity);
        }

        return accountObservable
                .flatMap(StringAccountFunc.create(this, videoId))
                .doOnNext(StringResultAction.create(this, videoId));
    }

    Observable requestDeleteVideo(String videoId, PersonalAccount account) {
        Observable observable;
        // Uses the same sentinel as requestCollectVideo, a status of Integer.MAX_VALUE with no
        // network call, which also stops removeLocalVideo from deleting.
        if (account == null) {
            BaseResponse baseResponse = new BaseResponse();
            baseResponse.statusCode = Integer.MAX_VALUE;
            observable = Observable.just(baseResponse);
        } else {
            observable = api.uncollectVideo(account.mAccessToken, account.mValidUid, videoId);
        }
        return observable;
    }

    void removeLocalVideo(String videoId, BaseResponse response) {
        // Deletes rows by exact id match, and only after a zero status, so the local list keeps
        // the row when the server call fails.
        if (response.statusCode == 0) {
            DatabaseHolder.getInstance(context).getDaoSession().getVideoDao().queryBuilder()
                    .where(VideoDaoItemDao.Properties.Id.eq(videoId)).buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * apply writes to disk in the background, but the new value is visible at once to the next
     * getLong on the same preferences.
     */
    private void saveLastRequestTime(long timeStamp) {
        prefs.edit().putLong(LAST_REQUEST_TIME_KEY, timeStamp).apply();
    }

    /**
     * The nested Func1 and Action1 classes below each capture the arguments of one public call and
     * forward the emitted value, cast to the expected type, to the matching package-private method
     * of this manager.
     */
    private static final class AccountPageFunc implements Func1 {
        private final CollectedVideoManager service;
        private final long nextCursor;
        private final int pageSize;

        private AccountPageFunc(CollectedVideoManager service, long nextCursor, int pageSize) {
            this.service = service;
            this.nextCursor = nextCursor;
            this.pageSize = pageSize;
        }

        public static Func1 create(CollectedVideoManager service, long nextCursor, int pageSize) {
            return new AccountPageFunc(service, nextCursor, pageSize);
        }

        @Override
        public Object call(Object p1) {
            return service.requestVideoList(nextCursor, pageSize, (PersonalAccount) (p1));
        }
    }

    private static final class VideoListAction implements Action1 {
        private final CollectedVideoManager service;
        private final long nextCursor;

        private VideoListAction(CollectedVideoManager service, long nextCursor) {
            this.service = service;
            this.nextCursor = nextCursor;
        }

        public static Action1 create(CollectedVideoManager service, long nextCursor) {
            return new VideoListAction(service, nextCursor);
        }

        @Override
        public void call(Object p1) {
            service.saveVideoList(nextCursor, (VideoListResponse) p1);
        }
    }

    private static final class VideoDetailAccountFunc implements Func1 {
        private final CollectedVideoManager service;
        private final VideoDetailItem detailItem;

        private VideoDetailAccountFunc(CollectedVideoManager service, VideoDetailItem detailItem) {
            this.service = service;
            this.detailItem = detailItem;
        }

        public static Func1 create(CollectedVideoManager service, VideoDetailItem detailItem) {
            return new VideoDetailAccountFunc(service, detailItem);
        }

        @Override
        public Object call(Object p1) {
            return service.requestCollectVideo(detailItem, (PersonalAccount) (p1));
        }
    }

    private static final class VideoDetailResultAction implements Action1 {
        private final CollectedVideoManager service;
        private final VideoDetailItem detailItem;

        private VideoDetailResultAction(CollectedVideoManager service, VideoDetailItem detailItem) {
            this.service = service;
            this.detailItem = detailItem;
        }

        public static Action1 create(CollectedVideoManager service, VideoDetailItem detailItem) {
            return new VideoDetailResultAction(service, detailItem);
        }

        @Override
        public void call(Object p1) {
            service.saveCollectedVideo(detailItem, (BaseResponse) (p1));
        }
    }

    private static final class StringAccountFunc implements Func1 {
        private final CollectedVideoManager service;
        private final String videoId;

        private StringAccountFunc(CollectedVideoManager service, String videoId) {
            this.service = service;
            this.videoId = videoId;
        }

        public static Func1 create(CollectedVideoManager service, String videoId) {
            return new StringAccountFunc(service, videoId);
        }

        @Override
        public Object call(Object p1) {
            return service.requestDeleteVideo(videoId, (PersonalAccount) (p1));
        }
    }

    private static final class StringResultAction implements Action1 {
        private final CollectedVideoManager service;
        private final String videoId;

        private StringResultAction(CollectedVideoManager service, String videoId) {
            this.service = service;
            this.videoId = videoId;
        }

        public static Action1 create(CollectedVideoManager service, String videoId) {
            return new StringResultAction(service, videoId);
        }

        @Override
        public void call(Object p1) {
            service.removeLocalVideo(videoId, (BaseResponse) (p1));
        }
    }
}
