/*
 * Dagger members injector for QuestionFragment. It passes the ApiClient and AccountManager
 * providers to the BaseFragment_MembersInjector helpers for the inherited fields. It then stores a
 * QuestionListPresenter2 in the fragment's presenter field. The injector is built by create with
 * three providers and reused for every injectMembers call.
 */
package world.lil.android.question.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.view.BaseFragment_MembersInjector;
import world.lil.android.question.presenter.QuestionListPresenter2;

public final class QuestionFragment_MembersInjector implements MembersInjector<QuestionFragment> {
  private final Provider<ApiClient> appServiceProvider;

  private final Provider<AccountManager> userServiceProvider;

  private final Provider<QuestionListPresenter2> questionRepositoryProvider;

  public QuestionFragment_MembersInjector(Provider<ApiClient> appServiceProvider, Provider<AccountManager> userServiceProvider, Provider<QuestionListPresenter2> questionRepositoryProvider) {  
    // Only checked when Java assertions are enabled; otherwise a null provider is kept and causes
    // a NullPointerException at injection time.
    assert appServiceProvider != null;
    this.appServiceProvider = appServiceProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert questionRepositoryProvider != null;
    this.questionRepositoryProvider = questionRepositoryProvider;
  }

  public static MembersInjector<QuestionFragment> create(Provider<ApiClient> appServiceProvider, Provider<AccountManager> userServiceProvider, Provider<QuestionListPresenter2> questionRepositoryProvider) {  
      return new QuestionFragment_MembersInjector(appServiceProvider, userServiceProvider, questionRepositoryProvider);
  }

  @Override
  public void injectMembers(QuestionFragment instance) {  
    // Throws before any provider is asked for a value, so no dependency is built for a null
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }BaseFragment_MembersInjector.injectService(instance, appServiceProvider);
    BaseFragment_MembersInjector.injectUserService(instance, userServiceProvider);
    instance.presenter = questionRepositoryProvider.get();
  }

  /**
   * Sets only presenter; get() is called on each use, so the instance received depends on how the
   * provider is scoped.
   */
  public static void injectRepository(QuestionFragment instance, Provider<QuestionListPresenter2> questionRepositoryProvider) {  
    instance.presenter = questionRepositoryProvider.get();
  }
}
