/*
 * Drives a notification header view. On creation it starts two independent requests, one for the
 * notification count and one for the single newest notification, and pushes each result to the
 * view as it arrives. A failed or non-zero-status count response reaches the view as null, and so
 * does a non-zero-status or empty list response, so the view must treat null as an empty state.
 * The four section methods only forward taps to the Navigator.
 */
package world.lil.android.notification.presenter;

import rx.Subscriber;

import javax.inject.Inject;

import world.lil.android.common.navigation.Navigator;
import world.lil.android.common.presenter.BasePresenter;
import world.lil.android.data.item.Notification;
import world.lil.android.data.item.NotificationCount;
import world.lil.android.data.response.NotificationCountResponse;
import world.lil.android.data.response.NotificationListResponse;
import world.lil.android.notification.remote.NotificationCountLoader;
import world.lil.android.notification.remote.NotificationListLoader;

public class NotificationHeaderPresenter extends BasePresenter<NotificationHeaderPresenter.NotificationHeaderView> {

    /**
     * Navigator target of the four openSection calls; the two loaders are used only in onCreate.
     */
    private final Navigator dataManager;
    private final NotificationCountLoader countRepository;
    private final NotificationListLoader notificationRepository;

    @Inject
    public NotificationHeaderPresenter(Navigator dataManager, NotificationCountLoader countRepository, NotificationListLoader notificationRepository) {
        this.dataManager = dataManager;
        this.notificationRepository = notificationRepository;
        this.countRepository = countRepository;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The Subscriber is raw, so onNext receives Object and casts it; a loader emitting any
        // other type would fail here with ClassCastException.
        addSubscription(countRepository.fetchCount().subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getView().showCount(null);
            }

            @Override
            public void onNext(Object o) {
                handleCountResponse((NotificationCountResponse) o);
            }

            void handleCountResponse(NotificationCountResponse response) {
                // statusCode 0 is the only value treated as success; any other code clears the
                // count by passing null.
                if (response.statusCode == 0) {
                    getView().showCount(response.count);
                } else {
                    getView().showCount(null);
                }
            }

        }));
        // Cursor -1L with page size 1 asks for just the newest item; this is the same cursor
        // NotificationListPresenter uses for its first page.
        addSubscription(notificationRepository.fetchList(-1L, 1).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                handleListResponse((NotificationListResponse) o);
            }

            void handleListResponse(NotificationListResponse response) {
                // Checking isEmpty first keeps get(0) from throwing IndexOutOfBoundsException when
                // the response holds no notifications.
                if (response.statusCode == 0 && !response.notifications.isEmpty()) {
                    getView().showLatestNotification(response.notifications.get(0));
                } else {
                    getView().showLatestNotification(null);
                }
            }

        }));
    }

    public void openSectionOne() {
        dataManager.openSectionOne();
    }

    public void openSectionTwo() {
        dataManager.openSectionTwo();
    }

    public void openSectionThree() {
        dataManager.openSectionThree();
    }

    public void openSectionFour() {
        dataManager.openSectionFour();
    }

    public interface NotificationHeaderView extends BasePresenter.View2 {
        void showLatestNotification(Notification notification);

        void showCount(NotificationCount count);

    }
}
