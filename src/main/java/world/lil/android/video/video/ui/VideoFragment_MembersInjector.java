/*
 * Fills a VideoFragment's fields from four providers. The ApiClient and AccountManager fields it
 * inherits from BaseFragment are set first, through BaseFragment_MembersInjector. Its own
 * mainPresenter, dataService and searchService follow. The static helpers each set one of the
 * fragment's own fields from any provider.
 */
package world.lil.android.video.video.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.service.SearchManager;
import world.lil.android.common.view.BaseFragment_MembersInjector;
import world.lil.android.main.HomePresenter;

public final class VideoFragment_MembersInjector
    implements MembersInjector<VideoFragment>
{
  private final Provider<ApiClient> commonProvider;
  private final Provider<AccountManager> accountProvider;
  private final Provider<HomePresenter> mainProvider;
  private final Provider<SearchManager> sessionProvider;

  public VideoFragment_MembersInjector(Provider<ApiClient> paramProvider1, Provider<AccountManager> paramProvider2, Provider<HomePresenter> paramProvider3, Provider<SearchManager> paramProvider4)
  {
    // The asserts guard against null providers only when assertions are enabled.
    assert (paramProvider1 != null);
    commonProvider = paramProvider1;
    assert (paramProvider2 != null);
    accountProvider = paramProvider2;
    assert (paramProvider3 != null);
    mainProvider = paramProvider3;
    assert (paramProvider4 != null);
    sessionProvider = paramProvider4;
  }

  public static MembersInjector<VideoFragment> create(Provider<ApiClient> paramProvider1, Provider<AccountManager> paramProvider2, Provider<HomePresenter> paramProvider3, Provider<SearchManager> paramProvider4)
  {
    return new VideoFragment_MembersInjector(paramProvider1, paramProvider2, paramProvider3, paramProvider4);
  }

  @Override
  public void injectMembers(VideoFragment paramVideoFragment)
  {
    if (paramVideoFragment == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // The inherited fields are filled through the base class's injector before the subclass's own
    // fields; injectService takes the ApiClient provider and injectUserService the AccountManager
    // one.
    BaseFragment_MembersInjector.injectService(paramVideoFragment, commonProvider);
    BaseFragment_MembersInjector.injectUserService(paramVideoFragment, accountProvider);
    paramVideoFragment.mainPresenter = mainProvider.get();
    // accountProvider is read a second time here, for dataService, so this field and the inherited
    // user service each come from their own get() call.
    paramVideoFragment.dataService = accountProvider.get();
    // searchService holds the SearchManager from the provider stored as sessionProvider.
    paramVideoFragment.searchService = sessionProvider.get();
  }

  public static void injectMainProvider(VideoFragment paramVideoFragment, Provider<HomePresenter> paramProvider)
  {
    paramVideoFragment.mainPresenter = paramProvider.get();
  }

  /**
   * Sets dataService, the field that takes an AccountManager.
   */
  public static void injectAccountProvider(VideoFragment paramVideoFragment, Provider<AccountManager> paramProvider)
  {
    paramVideoFragment.dataService = paramProvider.get();
  }

  public static void injectSessionProvider(VideoFragment paramVideoFragment, Provider<SearchManager> paramProvider)
  {
    paramVideoFragment.searchService = paramProvider.get();
  }
}
