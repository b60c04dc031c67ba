/*
 * Dagger members injector for QuestionPageFragment. It fills the inherited fields through the
 * BaseFragment_MembersInjector helpers, then sets two fields of its own: presenter from a
 * QuestionDetailPresenter provider and accountManager from the same AccountManager provider the
 * base helper used. create builds the injector once, and injectMembers fills each fragment.
 */
package world.lil.android.question.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.view.BaseFragment_MembersInjector;
import world.lil.android.question.presenter.QuestionDetailPresenter;

public final class QuestionPageFragment_MembersInjector implements MembersInjector<QuestionPageFragment> {
  private final Provider<ApiClient> appServiceProvider;

  private final Provider<AccountManager> userServiceProvider;

  private final Provider<QuestionDetailPresenter> pageRepositoryProvider;

  public QuestionPageFragment_MembersInjector(Provider<ApiClient> appServiceProvider, Provider<AccountManager> userServiceProvider, Provider<QuestionDetailPresenter> pageRepositoryProvider) {  
    // These asserts are active only when Java assertions are enabled; otherwise a null provider is
    // stored and fails during injection.
    assert appServiceProvider != null;
    this.appServiceProvider = appServiceProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert pageRepositoryProvider != null;
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  public static MembersInjector<QuestionPageFragment> create(Provider<ApiClient> appServiceProvider, Provider<AccountManager> userServiceProvider, Provider<QuestionDetailPresenter> pageRepositoryProvider) {  
      return new QuestionPageFragment_MembersInjector(appServiceProvider, userServiceProvider, pageRepositoryProvider);
  }

  @Override
  public void injectMembers(QuestionPageFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }BaseFragment_MembersInjector.injectService(instance, appServiceProvider);
    BaseFragment_MembersInjector.injectUserService(instance, userServiceProvider);
    instance.presenter = pageRepositoryProvider.get();
    // userServiceProvider is asked a second time here, after the base helper has already used it.
    // Whether accountManager and the inherited field hold the same AccountManager depends on the
    // provider's scope.
    instance.accountManager = userServiceProvider.get();
  }

  /**
   * Sets only presenter, calling get() on each use.
   */
  public static void injectRepository(QuestionPageFragment instance, Provider<QuestionDetailPresenter> pageRepositoryProvider) {  
    instance.presenter = pageRepositoryProvider.get();
  }

  /**
   * Shares its name with the base helper but sets only this class's accountManager field.
   */
  public static void injectService(QuestionPageFragment instance, Provider<AccountManager> userServiceProvider) {  
    instance.accountManager = userServiceProvider.get();
  }
}
