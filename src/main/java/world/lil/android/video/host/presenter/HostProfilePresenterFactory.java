package world.lil.android.video.host.presenter;

import a.a.e_2;
import a.a.i;

import javax.inject.Provider;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.service.FollowingManager;

public final class HostProfilePresenterFactory implements e_2<HostProfilePresenter> {

	private final a.e_2<HostProfilePresenter> membersInjector;

	private final Provider<ApiClient> serviceProvider;

	private final Provider<AccountManager> accountServiceProvider;

	private final Provider<FollowingManager> followServiceProvider;

	/**
	 * Each assert runs only with assertions enabled; a null provider otherwise fails later in a().
	 */
	public HostProfilePresenterFactory(a.e_2<HostProfilePresenter> membersInjector, Provider<ApiClient> serviceProvider, Provider<AccountManager> accountServiceProvider, Provider<FollowingManager> followServiceProvider) {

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
	public HostProfilePresenter a() {
		// A fresh presenter is built from three provider lookups on every call. Injected fields
		// are filled by membersInjector before it is returned.
		return i.a(membersInjector, new HostProfilePresenter(serviceProvider.a(), accountServiceProvider.a(), followServiceProvider.a()));
	}

	public static e_2<HostProfilePresenter> create(a.e_2<HostProfilePresenter> membersInjector, Provider<ApiClient> serviceProvider, Provider<AccountManager> accountServiceProvider, Provider<FollowingManager> followServiceProvider) {
		return new HostProfilePresenterFactory(membersInjector, serviceProvider, accountServiceProvider, followServiceProvider);
	}
}
