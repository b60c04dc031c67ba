package world.lil.android.video.video.ui;

import javax.inject.Provider;

import a.MembersInjector;
import world.lil.android.video.video.presenter.CollectedVideoPresenter;

/**
 * Injects the collected-video presenter into the fragment.
 */
public final class CollectedVideoListMembersInjector
    implements MembersInjector<CollectedVideoListFragment>
{
  private final Provider<CollectedVideoPresenter> videoProvider;

  public CollectedVideoListMembersInjector(Provider<CollectedVideoPresenter> paramProvider)
  {
    // Asserts only run with assertions enabled; otherwise a null provider is only noticed when get
    // is called.
    assert (paramProvider != null);
    videoProvider = paramProvider;
  }

  public static MembersInjector<CollectedVideoListFragment> create(Provider<CollectedVideoPresenter> paramProvider)
  {
    return new CollectedVideoListMembersInjector(paramProvider);
  }

  @Override
  public void injectMembers(CollectedVideoListFragment paramCollectedVideoListFragment)
  {
    // A null target fails fast with a clear message.
    if (paramCollectedVideoListFragment == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    paramCollectedVideoListFragment.presenter = videoProvider.get();
  }

  public static void injectVideoProvider(CollectedVideoListFragment paramCollectedVideoListFragment, Provider<CollectedVideoPresenter> paramProvider)
  {
    paramCollectedVideoListFragment.presenter = paramProvider.get();
  }
}
