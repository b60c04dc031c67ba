package world.lil.android.user.account.view;

import javax.inject.Provider;

import a.e_2;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.service.FollowingManager;
import world.lil.android.common.view.BaseFragmentMembersInjector;

/**
 * Fills the three injected fields of a FollowingsListFragment from providers fixed at construction
 * time.
 */
public final class FollowingsListFragmentInjector implements e_2<FollowingsListFragment> {
    private final Provider<ApiClient> serviceProvider;
    private final Provider<AccountManager> secondaryServiceProvider;
    private final Provider<FollowingManager> tertiaryServiceProvider;

    public FollowingsListFragmentInjector(Provider<ApiClient> serviceProvider, Provider<AccountManager> secondaryServiceProvider, Provider<FollowingManager> tertiaryServiceProvider) {
        // These asserts run only when assertions are enabled, so a null provider may otherwise
        // surface later, in a().
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert secondaryServiceProvider != null;
        this.secondaryServiceProvider = secondaryServiceProvider;
        assert tertiaryServiceProvider != null;
        this.tertiaryServiceProvider = tertiaryServiceProvider;
    }

    public static e_2<FollowingsListFragment> create(Provider<ApiClient> serviceProvider, Provider<AccountManager> secondaryServiceProvider, Provider<FollowingManager> tertiaryServiceProvider) {
        return new FollowingsListFragmentInjector(serviceProvider, secondaryServiceProvider, tertiaryServiceProvider);
    }

    @Override
    public void a(FollowingsListFragment instance) {
        // Fails fast with a message instead of a bare dereference error inside the base injector
        // calls.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-fragment fields are filled first, then followService, so all three are set when
        // this returns.
        BaseFragmentMembersInjector.injectService(instance, this.serviceProvider);
        BaseFragmentMembersInjector.injectUserService(instance, this.secondaryServiceProvider);
        instance.followService = this.tertiaryServiceProvider.get();
    }

    /**
     * Sets only followService. Each call asks the provider again, so the result depends on how
     * that provider scopes its value.
     */
    public static void injectService(FollowingsListFragment instance, Provider<FollowingManager> followServiceProvider) {
        instance.followService = followServiceProvider.get();
    }
}
