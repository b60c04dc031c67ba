/*
 * Dagger Factory that builds a new CommentListPresenter on every get() call. It takes an ApiClient
 * from the provider, then runs the members injector on the fresh instance before returning it, so
 * two calls give two separate presenters.
 */
package world.lil.android.video.host.presenter;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import world.lil.android.common.service.ApiClient;

public final class CommentListPresenterFactory implements Factory<CommentListPresenter> {

	private final dagger.MembersInjector<CommentListPresenter> membersInjector;

	private final Provider<ApiClient> serviceProvider;

	/**
	 * Both asserts only fire with assertions enabled; otherwise a null argument fails later in
	 * get().
	 */
	public CommentListPresenterFactory(dagger.MembersInjector<CommentListPresenter> membersInjector, Provider<ApiClient> serviceProvider) {

		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert serviceProvider != null;
		this.serviceProvider = serviceProvider;
	}

	@Override
	public CommentListPresenter get() {
		return MembersInjectors.injectMembers(membersInjector, new CommentListPresenter(serviceProvider.get()));
	}

	/**
	 * Static shortcut that is equivalent to calling the constructor with the same two arguments.
	 */
	public static Factory<CommentListPresenter> create(dagger.MembersInjector<CommentListPresenter> membersInjector, Provider<ApiClient> serviceProvider) {
		return new CommentListPresenterFactory(membersInjector, serviceProvider);
	}
}
