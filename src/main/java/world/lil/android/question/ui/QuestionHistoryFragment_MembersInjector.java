/*
 * Dagger members injector for QuestionHistoryFragment. The ApiClient and AccountManager providers
 * go to the BaseFragment_MembersInjector helpers for the inherited fields. A QuestionListPresenter
 * is then placed in the fragment's presenter field. create wraps the three providers once, and
 * injectMembers is then applied to each fragment instance.
 */
package world.lil.android.question.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.view.BaseFragment_MembersInjector;
import world.lil.android.question.presenter.QuestionListPresenter;

public final class QuestionHistoryFragment_MembersInjector implements MembersInjector<QuestionHistoryFragment> {
  private final Provider<ApiClient> appServiceProvider;

  private final Provider<AccountManager> userServiceProvider;

  private final Provider<QuestionListPresenter> historyRepositoryProvider;

  public QuestionHistoryFragment_MembersInjector(Provider<ApiClient> appServiceProvider, Provider<AccountManager> userServiceProvider, Provider<QuestionListPresenter> historyRepositoryProvider) {  
    // Assertions are off unless enabled for the runtime, so these checks may not run; a null
    // provider would then fail only when injectMembers calls it.
    assert appServiceProvider != null;
    this.appServiceProvider = appServiceProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert historyRepositoryProvider != null;
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  public static MembersInjector<QuestionHistoryFragment> create(Provider<ApiClient> appServiceProvider, Provider<AccountManager> userServiceProvider, Provider<QuestionListPresenter> historyRepositoryProvider) {  
      return new QuestionHistoryFragment_MembersInjector(appServiceProvider, userServiceProvider, historyRepositoryProvider);
  }

  @Override
  public void injectMembers(QuestionHistoryFragment instance) {  
    // Null check comes before any provider call, so a bad target triggers no dependency creation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }BaseFragment_MembersInjector.injectService(instance, appServiceProvider);
    BaseFragment_MembersInjector.injectUserService(instance, userServiceProvider);
    instance.presenter = historyRepositoryProvider.get();
  }

  /**
   * Static helper that assigns presenter alone, without building an injector and leaving
   * base-class fields as they are.
   */
  public static void injectRepository(QuestionHistoryFragment instance, Provider<QuestionListPresenter> historyRepositoryProvider) {  
    instance.presenter = historyRepositoryProvider.get();
  }
}
