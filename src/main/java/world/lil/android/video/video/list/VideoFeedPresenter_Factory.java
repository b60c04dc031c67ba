/*
 * Creates VideoFeedPresenter instances for Dagger. Every get() calls createPresenter, which reads
 * one value from each of the ApiClient, AccountManager and CollectedVideoManager Providers, passes
 * them to the constructor in that order and then runs the MembersInjector on the new presenter.
 */
package world.lil.android.video.video.list;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.service.CollectedVideoManager;

public final class VideoFeedPresenter_Factory implements Factory {
  /**
   * Runs on each new presenter after the constructor, so injected fields are filled second.
   */
  private final MembersInjector<VideoFeedPresenter> membersInjector;
  private final Provider<ApiClient> userServiceProvider;
  private final Provider<AccountManager> listServiceProvider;
  private final Provider<CollectedVideoManager> videoServiceProvider;

  public VideoFeedPresenter_Factory(MembersInjector<VideoFeedPresenter> membersInjector,    Provider<ApiClient> userServiceProvider,    Provider<AccountManager> listServiceProvider,    Provider<CollectedVideoManager> videoServiceProvider) {  
    // Each assert checks only when JVM assertions are on; otherwise a null Provider is stored and
    // fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert listServiceProvider != null;
    this.listServiceProvider = listServiceProvider;
    assert videoServiceProvider != null;
    this.videoServiceProvider = videoServiceProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public VideoFeedPresenter createPresenter() {  
    // The argument order must match the constructor: user service, list service, then video
    // service.
    return MembersInjectors.injectMembers(membersInjector, new VideoFeedPresenter(userServiceProvider.get(), listServiceProvider.get(), videoServiceProvider.get()));
  }

  public static Factory<VideoFeedPresenter> create(MembersInjector<VideoFeedPresenter> membersInjector, Provider<ApiClient> userServiceProvider, Provider<AccountManager> listServiceProvider, Provider<CollectedVideoManager> videoServiceProvider) {  
      return new VideoFeedPresenter_Factory(membersInjector, userServiceProvider, listServiceProvider, videoServiceProvider);
  }
}
