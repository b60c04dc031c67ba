/*
 * Dagger members injector for the notification fragment. It holds three providers and, on each
 * injection, fills the base fragment's fields first through BaseFragment_MembersInjector and then
 * sets the fragment's own presenter field. The providers are read on every injectMembers call, so
 * each injection asks them again rather than reusing an earlier value.
 */
package world.lil.android.notification.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.view.BaseFragment_MembersInjector;
import world.lil.android.notification.presenter.NotificationListPresenter;

public final class UserNotificationFragment_MembersInjector implements MembersInjector<UserNotificationFragment> {
    private final Provider<ApiClient> userServiceProvider;
    private final Provider<AccountManager> settingsProvider;
    private final Provider<NotificationListPresenter> notificationStoreProvider;

    public UserNotificationFragment_MembersInjector(Provider<ApiClient> p1, Provider<AccountManager> p2,
                                                    Provider<NotificationListPresenter> p3) {
        // These checks run only when assertions are enabled; otherwise a null provider is stored
        // as given.
        assert p1 != null;
        this.userServiceProvider = p1;
        assert p2 != null;
        this.settingsProvider = p2;
        assert p3 != null;
        this.notificationStoreProvider = p3;
    }

    public static MembersInjector<UserNotificationFragment> create(Provider<ApiClient> p1,
                                                                   Provider<AccountManager> p2,
                                                                   Provider<NotificationListPresenter> p3) {
        return new UserNotificationFragment_MembersInjector(p1, p2, p3);
    }

    @Override
    public void injectMembers(UserNotificationFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The ApiClient provider feeds injectService and the AccountManager provider feeds
        // injectUserService.
        BaseFragment_MembersInjector.injectService(instance, userServiceProvider);
        BaseFragment_MembersInjector.injectUserService(instance, settingsProvider);
        instance.presenter = notificationStoreProvider.get();
    }

    /**
     * Sets only the presenter, without the null check that injectMembers performs.
     */
    public static void injectNotificationStore(UserNotificationFragment instance,
                                               Provider<NotificationListPresenter> notificationStoreProvider) {
        instance.presenter = notificationStoreProvider.get();
    }
}
