/*
 * Keeps a paged list of notifications for a view and routes taps on them to the Navigator.
 * loadFirstPage, run from onCreate, replaces the list with the newest page. loadNextPage then
 * appends the page after the last loaded item, using that item's nid as the cursor. The loading
 * flag blocks overlapping requests, and endReached stops paging once a short page arrives; the
 * open methods pick a screen from type, subject type and host flag.
 */
package world.lil.android.notification.presenter;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import world.lil.android.common.navigation.Navigator;
import world.lil.android.common.presenter.BasePresenter;
import world.lil.android.data.item.Notification;
import world.lil.android.data.response.NotificationListResponse;
import world.lil.android.notification.remote.NotificationListLoader;

public class NotificationListPresenter extends BasePresenter<NotificationListPresenter.NotificationListView> {

    private final NotificationListLoader notificationRepository;
    private final Navigator dataManager;
    /**
     * A single list instance that grows across pages; the same object goes to showNotifications on
     * every update.
     */
    private final List<Notification> notifications = new ArrayList<Notification>();
    private final int pageSize = 20;
    private boolean endReached = false;
    private boolean loading = false;

    @Inject
    public NotificationListPresenter(NotificationListLoader notificationRepository, Navigator dataManager) {
        this.notificationRepository = notificationRepository;
        this.dataManager = dataManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadFirstPage();
    }

    public void loadFirstPage() {
        loading = true;
        // Resetting endReached lets a refresh page again after an earlier short page had ended
        // paging.
        endReached = false;
        addSubscription(notificationRepository.fetchList(-1L, pageSize).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getView().showLoading(false);
            }

            @Override
            public void onNext(Object o) {
                handleFirstPage((NotificationListResponse) o);
            }

            void handleFirstPage(NotificationListResponse response) {
                getView().showLoading(false);
                if (response.statusCode == 0) {
                    // On a non-zero status the old list stays and the view is not refreshed,
                    // though the loading indicator is still hidden.
                    notifications.clear();
                    notifications.addAll(response.notifications);
                    getView().showNotifications(notifications);
                }
                loading = false;
            }

        }));
    }

    public void loadNextPage() {
        // Besides blocking overlapping requests and paging past the end, the empty check keeps
        // get(size - 1) below from throwing before the first page has loaded.
        if (endReached | loading | notifications.isEmpty()) {
            return;
        }
        loading = true;
        // Example: if the last loaded notification has nid 57, this requests fetchList(57, 20).
        addSubscription(notificationRepository.fetchList(notifications.get(notifications.size() - 1).nid, pageSize).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
            }

            @Override
            public void onNext(Object o) {
                handleNextPage((NotificationListResponse) o);
            }

            void handleNextPage(NotificationListResponse response) {
                if (response.statusCode == 0) {
                    notifications.addAll(response.notifications);
                    getView().showNotifications(notifications);
                    // A page of 13 sets endReached, but a full page of 20 does not, so when the
                    // total is an exact multiple of 20 one more request is made and its empty page
                    // ends paging.
                    if (response.notifications.size() < pageSize) {
                        endReached = true;
                    }
                }
                loading = false;
            }

        }));
    }

    /**
     * UPVOTE notifications go to the subject screen, which for a QA subject opens the question
     * itself. Other QA notifications open the comment view with qaId, toCommentId and commentId.
     * Subject types other than VIDEO and QA do nothing.
     */
    public void openNotification(Notification notification) {
        // notifications of type 9 always open their subject
        if (notification.type == Notification.UPVOTE) {
            openNotificationSubject(notification);
        } else {
            switch (notification.getSubjectType()) {
                case Notification.VIDEO:
                    dataManager.openVideo(notification.videoId);
                    break;
                case Notification.QA:
                    dataManager.openQuestionComment(notification.qaId, notification.toCommentId, notification.commentId);
                    break;
            }
        }
    }

    /**
     * Host notifications open the host page by hostId; all others fall through to
     * openNotification.
     */
    public void openNotificationTarget(Notification notification) {
        if (notification.isHost()) {
            dataManager.openHost(notification.hostId);
        } else {
            openNotification(notification);
        }
    }

    public void openNotificationSubject(Notification notification) {
        switch (notification.getSubjectType()) {
            case Notification.VIDEO:
                dataManager.openVideo(notification.videoId);
                break;
            case Notification.QA:
                dataManager.openQuestion(notification.qaId);
                break;
        }
    }

    public interface NotificationListView extends BasePresenter.View2 {
        void showNotifications(List<Notification> notifications);

        void showLoading(boolean shown);
    }
}
