package world.lil.android.video.host.presenter;

import a.a.e_2;
import a.a.i;

import javax.inject.Provider;

import world.lil.android.common.service.ApiClient;

public final class CommentListPresenterFactory implements e_2<CommentListPresenter> {

	private final a.e_2<CommentListPresenter> membersInjector;

	private final Provider<ApiClient> serviceProvider;

	/**
	 * Both asserts only fire with assertions enabled; otherwise a null argument fails later in
	 * a().
	 */
	public CommentListPresenterFactory(a.e_2<CommentListPresenter> membersInjector, Provider<ApiClient> serviceProvider) {

		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert serviceProvider != null;
		this.serviceProvider = serviceProvider;
	}

	@Override
	public CommentListPresenter a() {
		// The constructor receives the ApiClient first. membersInjector then fills the injected
		// fields on that same instance before it is returned.
		return i.a(membersInjector, new CommentListPresenter(serviceProvider.a()));
	}

	public static e_2<CommentListPresenter> create(a.e_2<CommentListPresenter> membersInjector, Provider<ApiClient> serviceProvider) {
		return new CommentListPresenterFactory(membersInjector, serviceProvider);
	}
}
