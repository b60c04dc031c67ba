/*
 * Supplies VideoListByUserPresenter to Dagger. Each get() builds a new presenter around the
 * current value of the ApiClient Provider, then applies the MembersInjector before returning it.
 */
package world.lil.android.video.video.list;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import world.lil.android.common.service.ApiClient;

public final class VideoListByUserPresenter_Factory implements Factory {
  private final MembersInjector<VideoListByUserPresenter> membersInjector;
  /**
   * Queried per presenter, so each presenter gets whatever ApiClient this Provider returns at that
   * time.
   */
  private final Provider<ApiClient> userServiceProvider;

  public VideoListByUserPresenter_Factory(MembersInjector<VideoListByUserPresenter> membersInjector, Provider<ApiClient> userServiceProvider) {  
    // The asserts run only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public VideoListByUserPresenter createPresenter() {  
    return MembersInjectors.injectMembers(membersInjector, new VideoListByUserPresenter(userServiceProvider.get()));
  }

  /**
   * Typed entry point that only wraps the constructor.
   */
  public static Factory<VideoListByUserPresenter> create(MembersInjector<VideoListByUserPresenter> membersInjector, Provider<ApiClient> userServiceProvider) {  
      return new VideoListByUserPresenter_Factory(membersInjector, userServiceProvider);
  }
}
