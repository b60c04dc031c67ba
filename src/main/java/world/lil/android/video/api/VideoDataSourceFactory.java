package world.lil.android.video.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import world.lil.android.common.service.CommentManager;

/**
 * Each call to get() builds a new VideoDataSource and pulls a CommentManager from the provider, so
 * nothing is cached here.
 */
public final class VideoDataSourceFactory implements Factory<VideoDataSource> {

	private final Provider<CommentManager> serviceProvider;

	public VideoDataSourceFactory(Provider<CommentManager> serviceProvider) {
		// This assert only runs when assertions are enabled. Otherwise a null provider goes
		// unnoticed until get() dereferences it.
		assert serviceProvider != null;
		this.serviceProvider = serviceProvider;
	}

	@Override
	public VideoDataSource get() {
		return new VideoDataSource(serviceProvider.get());
	}

	public static Factory<VideoDataSource> create(Provider<CommentManager> serviceProvider) {
		return new VideoDataSourceFactory(serviceProvider);
	}
}
