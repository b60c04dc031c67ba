/*
 * Dagger members injector for QuestionCommentFragment. injectMembers first hands the ApiClient and
 * AccountManager providers to the BaseFragment_MembersInjector helpers for the inherited fields,
 * then assigns a ReplyPresenter to the fragment's presenter field. create builds the injector from
 * the three providers, and injectMembers runs once for each fragment to fill.
 */
package world.lil.android.question.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.view.BaseFragment_MembersInjector;
import world.lil.android.question.presenter.ReplyPresenter;

public final class QuestionCommentFragment_MembersInjector implements MembersInjector<QuestionCommentFragment> {
  private final Provider<ApiClient> appServiceProvider;

  private final Provider<AccountManager> userServiceProvider;

  private final Provider<ReplyPresenter> commentRepositoryProvider;

  public QuestionCommentFragment_MembersInjector(Provider<ApiClient> appServiceProvider, Provider<AccountManager> userServiceProvider, Provider<ReplyPresenter> commentRepositoryProvider) {  
    // The asserts take effect only with Java assertions enabled; without them, a null provider is
    // stored and fails when injection calls get().
    assert appServiceProvider != null;
    this.appServiceProvider = appServiceProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert commentRepositoryProvider != null;
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  public static MembersInjector<QuestionCommentFragment> create(Provider<ApiClient> appServiceProvider, Provider<AccountManager> userServiceProvider, Provider<ReplyPresenter> commentRepositoryProvider) {  
      return new QuestionCommentFragment_MembersInjector(appServiceProvider, userServiceProvider, commentRepositoryProvider);
  }

  @Override
  public void injectMembers(QuestionCommentFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }BaseFragment_MembersInjector.injectService(instance, appServiceProvider);
    BaseFragment_MembersInjector.injectUserService(instance, userServiceProvider);
    instance.presenter = commentRepositoryProvider.get();
  }

  /**
   * Static form that sets only presenter on a given fragment, without building an injector or
   * touching base-class fields.
   */
  public static void injectRepository(QuestionCommentFragment instance, Provider<ReplyPresenter> commentRepositoryProvider) {  
    instance.presenter = commentRepositoryProvider.get();
  }
}
