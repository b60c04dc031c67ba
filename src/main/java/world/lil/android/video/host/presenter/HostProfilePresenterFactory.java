/*
 * Dagger Factory that creates a new HostProfilePresenter on each get() call. It draws an
 * ApiClient, an AccountManager and a FollowingManager from their providers and builds the
 * presenter. The members injector then fills the presenter's injected members before it is
 * returned. Nothing is cached, so two get() calls give two presenters that share only what the
 * providers themselves hand out.
 */
package world.lil.android.video.host.presenter;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.service.FollowingManager;

public final class HostProfilePresenterFactory implements Factory<HostProfilePresenter> {

	private final dagger.MembersInjector<HostProfilePresenter> membersInjector;

	private final Provider<ApiClient> serviceProvider;

	private final Provider<AccountManager> accountServiceProvider;

	private final Provider<FollowingManager> followServiceProvider;

	/**
	 * Each assert runs only with assertions enabled; a null provider otherwise fails later in get().
	 */
	public HostProfilePresenterFactory(dagger.MembersInjector<HostProfilePresenter> membersInjector, Provider<ApiClient> serviceProvider, Provider<AccountManager> accountServiceProvider, Provider<FollowingManager> followServiceProvider) {

		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert serviceProvider != null;
		this.serviceProvider = serviceProvider;
		assert accountServiceProvider != null;
		this.accountServiceProvider = accountServiceProvider;
		assert followServiceProvider != null;
		this.followServiceProvider = followServiceProvider;
	}

	@Override
	public HostProfilePresenter get() {
		// Java evaluates the arguments left to right, so the providers are queried in the order
		// service, account, then follow.
		return MembersInjectors.injectMembers(membersInjector, new HostProfilePresenter(serviceProvider.get(), accountServiceProvider.get(), followServiceProvider.get()));
	}

	/**
	 * Static shortcut for the constructor, taking the same four arguments.
	 */
	public static Factory<HostProfilePresenter> create(dagger.MembersInjector<HostProfilePresenter> membersInjector, Provider<ApiClient> serviceProvider, Provider<AccountManager> accountServiceProvider, Provider<FollowingManager> followServiceProvider) {
		return new HostProfilePresenterFactory(membersInjector, serviceProvider, accountServiceProvider, followServiceProvider);
	}
}
