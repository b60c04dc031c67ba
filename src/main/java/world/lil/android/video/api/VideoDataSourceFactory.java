package world.lil.android.video.api;

import a.a.e_2;

import javax.inject.Provider;

import world.lil.android.common.service.CommentManager;

/**
 * Each call to a() builds a new VideoDataSource and pulls a CommentManager from the provider, so
 * nothing is cached here.
 */
public final class VideoDataSourceFactory implements e_2<VideoDataSource> {

	private final Provider<CommentManager> serviceProvider;

	public VideoDataSourceFactory(Provider<CommentManager> serviceProvider) {
		// This assert only runs when assertions are enabled. Otherwise a null provider goes
		// unnoticed until a() dereferences it.
		assert serviceProvider != null;
		this.serviceProvider = serviceProvider;
	}

	@Override
	public VideoDataSource a() {
		return new VideoDataSource(serviceProvider.a());
	}

	public static e_2<VideoDataSource> create(Provider<CommentManager> serviceProvider) {
		return new VideoDataSourceFactory(serviceProvider);
	}
}
