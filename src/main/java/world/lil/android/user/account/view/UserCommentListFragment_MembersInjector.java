/*
 * Fills the injectable fields of a UserCommentListFragment from an ApiClient, an AccountManager
 * and a CommentListPresenter provider, all given at construction. injectMembers() routes the first
 * two through the shared BaseFragment_MembersInjector helpers and then places a
 * CommentListPresenter from videoProvider into presenter. setVideoProvider() sets only presenter,
 * for a caller holding its own provider.
 */
package world.lil.android.user.account.view;

import javax.inject.Provider;

import dagger.MembersInjector;
import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.view.BaseFragment_MembersInjector;
import world.lil.android.video.video.list.CommentListPresenter;

public final class UserCommentListFragment_MembersInjector implements MembersInjector<UserCommentListFragment> {
  private final Provider<ApiClient> serviceProvider;
  private final Provider<AccountManager> appServiceProvider;
  /**
   * Provides the CommentListPresenter assigned to presenter.
   */
  private final Provider<CommentListPresenter> videoProvider;

  public UserCommentListFragment_MembersInjector(Provider<ApiClient> serviceProvider, Provider<AccountManager> appServiceProvider, Provider<CommentListPresenter> videoProvider) {  
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;  
    assert appServiceProvider != null;
    this.appServiceProvider = appServiceProvider;  
    assert videoProvider != null;
    this.videoProvider = videoProvider;  
  }

  public static MembersInjector<UserCommentListFragment> create(Provider<ApiClient> ServiceProvider, Provider<AccountManager> appServiceProvider, Provider<CommentListPresenter> videoProvider) {  
      return new UserCommentListFragment_MembersInjector(ServiceProvider, appServiceProvider, videoProvider);
  }

  @Override
  public void injectMembers(UserCommentListFragment instance) {  
    // A null fragment is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base service fields are set first, through the shared BaseFragment_MembersInjector
    // helpers.
    BaseFragment_MembersInjector.injectService(instance, serviceProvider);
    BaseFragment_MembersInjector.injectUserService(instance, appServiceProvider);
    // Assigned last, so if get() throws, the base fields set just above stay set.
    instance.presenter = videoProvider.get();  
  }

  /**
   * Writes presenter only, leaving the base fields unchanged.
   */
  public static void setVideoProvider(UserCommentListFragment instance, Provider<CommentListPresenter> videoProvider) {
    instance.presenter = videoProvider.get();
  }
}
