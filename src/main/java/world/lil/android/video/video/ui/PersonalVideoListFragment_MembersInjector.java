/*
 * Fills the injectable fields of a PersonalVideoListFragment from an ApiClient, an AccountManager
 * and a PersonalVideoListRepository provider. injectMembers() passes the first two to the shared
 * BaseFragment_MembersInjector helpers, then sets videoRepository and accountService itself. The
 * two static methods each set one of those fields from a provider the caller supplies.
 */
package world.lil.android.video.video.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.view.BaseFragment_MembersInjector;
import world.lil.android.data.videolist.PersonalVideoListRepository;

public final class PersonalVideoListFragment_MembersInjector
    implements MembersInjector<PersonalVideoListFragment>
{
  private final Provider<ApiClient> commonProvider;
  /**
   * Used twice: by the base helper and for the fragment's own accountService field.
   */
  private final Provider<AccountManager> accountProvider;
  private final Provider<PersonalVideoListRepository> dataProvider;

  public PersonalVideoListFragment_MembersInjector(Provider<ApiClient> paramProvider1, Provider<AccountManager> paramProvider2, Provider<PersonalVideoListRepository> paramProvider3)
  {
    assert (paramProvider1 != null);
    commonProvider = paramProvider1;
    assert (paramProvider2 != null);
    accountProvider = paramProvider2;
    assert (paramProvider3 != null);
    dataProvider = paramProvider3;
  }

  public static MembersInjector<PersonalVideoListFragment> create(Provider<ApiClient> paramProvider1, Provider<AccountManager> paramProvider2, Provider<PersonalVideoListRepository> paramProvider3)
  {
    return new PersonalVideoListFragment_MembersInjector(paramProvider1, paramProvider2, paramProvider3);
  }

  @Override
  public void injectMembers(PersonalVideoListFragment paramPersonalVideoListFragment)
  {
    if (paramPersonalVideoListFragment == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    BaseFragment_MembersInjector.injectService(paramPersonalVideoListFragment, commonProvider);
    BaseFragment_MembersInjector.injectUserService(paramPersonalVideoListFragment, accountProvider);
    paramPersonalVideoListFragment.videoRepository = dataProvider.get();
    // A second get() on the same AccountManager provider; accountService and the base field hold
    // the same object only if the provider returns one instance each time.
    paramPersonalVideoListFragment.accountService = accountProvider.get();
  }

  /**
   * Sets videoRepository only; accountService and the base fields are left alone.
   */
  public static void injectDataProvider(PersonalVideoListFragment paramPersonalVideoListFragment, Provider<PersonalVideoListRepository> paramProvider)
  {
    paramPersonalVideoListFragment.videoRepository = paramProvider.get();
  }

  /**
   * Sets accountService only, from a provider that may differ from the one given to the base
   * helper.
   */
  public static void injectAccountProvider(PersonalVideoListFragment paramPersonalVideoListFragment, Provider<AccountManager> paramProvider)
  {
    paramPersonalVideoListFragment.accountService = paramProvider.get();
  }
}
