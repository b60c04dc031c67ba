/*
 * Fills the presenter field of a CollectedVideoListFragment from a single VideoFeedPresenter
 * provider kept since construction. Unlike the other injectors here, it calls no
 * BaseFragment_MembersInjector helper, so injectMembers() sets presenter and nothing else.
 */
package world.lil.android.video.video.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import world.lil.android.video.video.list.VideoFeedPresenter;

public final class CollectedVideoListFragment_MembersInjector
    implements MembersInjector<CollectedVideoListFragment>
{
  private final Provider<VideoFeedPresenter> videoProvider;

  public CollectedVideoListFragment_MembersInjector(Provider<VideoFeedPresenter> paramProvider)
  {
    assert (paramProvider != null);
    videoProvider = paramProvider;
  }

  public static MembersInjector<CollectedVideoListFragment> create(Provider<VideoFeedPresenter> paramProvider)
  {
    return new CollectedVideoListFragment_MembersInjector(paramProvider);
  }

  @Override
  public void injectMembers(CollectedVideoListFragment paramCollectedVideoListFragment)
  {
    // Only the throw is guarded by the brace-less if; a non-null fragment goes on to the
    // assignment.
    if (paramCollectedVideoListFragment == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    paramCollectedVideoListFragment.presenter = videoProvider.get();
  }

  /**
   * Same assignment as injectMembers(), but with the caller's provider and no null check.
   */
  public static void injectVideoProvider(CollectedVideoListFragment paramCollectedVideoListFragment, Provider<VideoFeedPresenter> paramProvider)
  {
    paramCollectedVideoListFragment.presenter = paramProvider.get();
  }
}
