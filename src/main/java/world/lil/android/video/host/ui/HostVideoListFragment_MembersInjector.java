/*
 * Sets videoPresenter on a HostVideoListFragment from a Provider. injectMembers throws
 * NullPointerException for a null fragment, while the static injectFields assigns from the
 * Provider it is given without that check.
 */
package world.lil.android.video.host.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import world.lil.android.video.video.list.VideoListByUserPresenter;

public final class HostVideoListFragment_MembersInjector implements MembersInjector<HostVideoListFragment> {
  /**
   * get() is called on every injection, so whether fragments share a presenter depends on the
   * Provider bound here.
   */
  private final Provider<VideoListByUserPresenter> presenterProvider;

  public HostVideoListFragment_MembersInjector(Provider<VideoListByUserPresenter> presenterProvider) {  
    // Checked only when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HostVideoListFragment> create(Provider<VideoListByUserPresenter> presenterProvider) {
      return new HostVideoListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HostVideoListFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    instance.videoPresenter = presenterProvider.get();
  }

  public static void injectFields(HostVideoListFragment instance, Provider<VideoListByUserPresenter> presenterProvider) {
    instance.videoPresenter = presenterProvider.get();
  }
}
