/*
 * Fills only the base fragment fields of a BaseMainVideoListFragment. It stores an ApiClient and
 * an AccountManager provider and passes them to the shared BaseFragment_MembersInjector helpers on
 * each injectMembers() call. It sets no field of its own.
 */
package world.lil.android.video.video.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.view.BaseFragment_MembersInjector;

public final class BaseMainVideoListFragment_MembersInjector
    implements MembersInjector<BaseMainVideoListFragment>
{
  /**
   * Despite the names, accountProvider holds the ApiClient provider and commonProvider the
   * AccountManager one; the helper calls below pass each to the helper for its type.
   */
  private final Provider<ApiClient> accountProvider;
  private final Provider<AccountManager> commonProvider;

  public BaseMainVideoListFragment_MembersInjector(Provider<ApiClient> paramProvider1, Provider<AccountManager> paramProvider2)
  {
    assert (paramProvider1 != null);
    accountProvider = paramProvider1;
    assert (paramProvider2 != null);
    commonProvider = paramProvider2;
  }

  public static MembersInjector<BaseMainVideoListFragment> create(Provider<ApiClient> paramProvider1, Provider<AccountManager> paramProvider2)
  {
    return new BaseMainVideoListFragment_MembersInjector(paramProvider1, paramProvider2);
  }

  @Override
  public void injectMembers(BaseMainVideoListFragment paramBaseMainVideoListFragment)
  {
    if (paramBaseMainVideoListFragment == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    BaseFragment_MembersInjector.injectService(paramBaseMainVideoListFragment, accountProvider);
    BaseFragment_MembersInjector.injectUserService(paramBaseMainVideoListFragment, commonProvider);
  }
}
