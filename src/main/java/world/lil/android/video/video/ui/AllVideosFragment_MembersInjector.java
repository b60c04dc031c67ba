/*
 * Fills the injectable fields of an AllVideosFragment. The constructor stores an ApiClient, an
 * AccountManager and a FrontVideoListRepository provider. injectMembers() passes the first two to
 * the shared BaseFragment_MembersInjector helpers for the base fragment's fields, then stores a
 * repository from dataProvider in dataRepository. injectDataProvider() performs only that last
 * store.
 */
package world.lil.android.video.video.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.view.BaseFragment_MembersInjector;
import world.lil.android.data.videolist.FrontVideoListRepository;

public final class AllVideosFragment_MembersInjector
    implements MembersInjector<AllVideosFragment>
{
  private final Provider<ApiClient> commonProvider;
  private final Provider<AccountManager> accountProvider;
  private final Provider<FrontVideoListRepository> dataProvider;

  public AllVideosFragment_MembersInjector(Provider<ApiClient> paramProvider1, Provider<AccountManager> paramProvider2, Provider<FrontVideoListRepository> paramProvider3)
  {
    assert (paramProvider1 != null);
    commonProvider = paramProvider1;
    assert (paramProvider2 != null);
    accountProvider = paramProvider2;
    assert (paramProvider3 != null);
    dataProvider = paramProvider3;
  }

  public static MembersInjector<AllVideosFragment> create(Provider<ApiClient> paramProvider1, Provider<AccountManager> paramProvider2, Provider<FrontVideoListRepository> paramProvider3)
  {
    return new AllVideosFragment_MembersInjector(paramProvider1, paramProvider2, paramProvider3);
  }

  @Override
  public void injectMembers(AllVideosFragment paramAllVideosFragment)
  {
    // The if has no braces, so only the throw depends on the null check; the lines below run for
    // every non-null fragment.
    if (paramAllVideosFragment == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    BaseFragment_MembersInjector.injectService(paramAllVideosFragment, commonProvider);
    BaseFragment_MembersInjector.injectUserService(paramAllVideosFragment, accountProvider);
    // Read last, after the base fields are set, with one get() per call.
    paramAllVideosFragment.dataRepository = dataProvider.get();
  }

  /**
   * Leaves the base fields unchanged.
   */
  public static void injectDataProvider(AllVideosFragment paramAllVideosFragment, Provider<FrontVideoListRepository> paramProvider)
  {
    paramAllVideosFragment.dataRepository = paramProvider.get();
  }
}
