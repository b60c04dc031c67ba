/*
 * Builds an injector that fills a BaseQuestionInputFragment's dependencies from two providers held
 * from construction on. injectMembers hands both providers to static helpers of
 * BaseFragment_MembersInjector: the ApiClient provider goes to injectService and the
 * AccountManager provider goes to injectUserService.
 */
package world.lil.android.question.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.view.BaseFragment_MembersInjector;

public final class BaseQuestionInputFragmentMembersInjector implements MembersInjector<BaseQuestionInputFragment> {
  private final Provider<ApiClient> appServiceProvider;

  private final Provider<AccountManager> userServiceProvider;

  /**
   * The asserts reject null providers only when the JVM runs with assertions enabled; otherwise a
   * null provider is stored as given.
   */
  public BaseQuestionInputFragmentMembersInjector(Provider<ApiClient> appServiceProvider, Provider<AccountManager> userServiceProvider) {  
    assert appServiceProvider != null;
    this.appServiceProvider = appServiceProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<BaseQuestionInputFragment> create(Provider<ApiClient> appServiceProvider, Provider<AccountManager> userServiceProvider) {  
      return new BaseQuestionInputFragmentMembersInjector(appServiceProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(BaseQuestionInputFragment instance) {  
    // A null fragment fails here with a NullPointerException before either helper runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }BaseFragment_MembersInjector.injectService(instance, appServiceProvider);
    BaseFragment_MembersInjector.injectUserService(instance, userServiceProvider);
  }

}
