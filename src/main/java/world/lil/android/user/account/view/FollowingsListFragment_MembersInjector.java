/*
 * Fills the injectable fields of a FollowingsListFragment from three providers, which it keeps for
 * its whole lifetime. A caller builds the injector with create() or the constructor, then calls
 * injectMembers() once per fragment. The ApiClient and AccountManager providers go to the shared
 * BaseFragment_MembersInjector helpers, which set the base fragment's fields. The FollowingManager
 * provider is read straight into followService.
 */
package world.lil.android.user.account.view;

import javax.inject.Provider;

import dagger.MembersInjector;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.service.FollowingManager;
import world.lil.android.common.view.BaseFragment_MembersInjector;

public final class FollowingsListFragment_MembersInjector implements MembersInjector<FollowingsListFragment> {
    private final Provider<ApiClient> serviceProvider;
    private final Provider<AccountManager> secondaryServiceProvider;
    private final Provider<FollowingManager> tertiaryServiceProvider;

    public FollowingsListFragment_MembersInjector(Provider<ApiClient> serviceProvider, Provider<AccountManager> secondaryServiceProvider, Provider<FollowingManager> tertiaryServiceProvider) {
        // These asserts run only when assertions are enabled, so a null provider may otherwise
        // surface later, in injectMembers().
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert secondaryServiceProvider != null;
        this.secondaryServiceProvider = secondaryServiceProvider;
        assert tertiaryServiceProvider != null;
        this.tertiaryServiceProvider = tertiaryServiceProvider;
    }

    public static MembersInjector<FollowingsListFragment> create(Provider<ApiClient> serviceProvider, Provider<AccountManager> secondaryServiceProvider, Provider<FollowingManager> tertiaryServiceProvider) {
        return new FollowingsListFragment_MembersInjector(serviceProvider, secondaryServiceProvider, tertiaryServiceProvider);
    }

    @Override
    public void injectMembers(FollowingsListFragment instance) {
        // A null fragment fails here, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectService(instance, this.serviceProvider);
        BaseFragment_MembersInjector.injectUserService(instance, this.secondaryServiceProvider);
        // Set after the base helpers have run, with one get() per injection call.
        instance.followService = this.tertiaryServiceProvider.get();
    }

    /**
     * Sets only followService and leaves the base fragment fields as they are; despite the shared
     * name, it takes a FollowingManager provider, not an ApiClient one.
     */
    public static void injectService(FollowingsListFragment instance, Provider<FollowingManager> followServiceProvider) {
        instance.followService = followServiceProvider.get();
    }
}
