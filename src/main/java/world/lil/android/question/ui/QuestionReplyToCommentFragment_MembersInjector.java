/*
 * Dagger members injector for QuestionReplyToCommentFragment. The ApiClient and AccountManager
 * providers go to the BaseFragment_MembersInjector helpers for the inherited fields, then a
 * CommentReplyPresenter is put in the fragment's presenter field. create builds the injector from
 * the three providers, and injectMembers is called once for each fragment instance it must fill.
 */
package world.lil.android.question.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.view.BaseFragment_MembersInjector;
import world.lil.android.question.presenter.CommentReplyPresenter;

public final class QuestionReplyToCommentFragment_MembersInjector implements MembersInjector<QuestionReplyToCommentFragment> {
  private final Provider<ApiClient> appServiceProvider;

  private final Provider<AccountManager> userServiceProvider;

  private final Provider<CommentReplyPresenter> repositoryProvider;

  public QuestionReplyToCommentFragment_MembersInjector(Provider<ApiClient> appServiceProvider, Provider<AccountManager> userServiceProvider, Provider<CommentReplyPresenter> repositoryProvider) {  
    // The asserts only run when Java assertions are enabled; a null provider otherwise slips
    // through and fails when get() is called.
    assert appServiceProvider != null;
    this.appServiceProvider = appServiceProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<QuestionReplyToCommentFragment> create(Provider<ApiClient> appServiceProvider, Provider<AccountManager> userServiceProvider, Provider<CommentReplyPresenter> repositoryProvider) {  
      return new QuestionReplyToCommentFragment_MembersInjector(appServiceProvider, userServiceProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(QuestionReplyToCommentFragment instance) {  
    // Rejects a null target before any provider produces a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }BaseFragment_MembersInjector.injectService(instance, appServiceProvider);
    BaseFragment_MembersInjector.injectUserService(instance, userServiceProvider);
    instance.presenter = repositoryProvider.get();
  }

  /**
   * Static form that sets only presenter on a fragment, with no injector instance and no change to
   * base-class fields.
   */
  public static void injectRepository(QuestionReplyToCommentFragment instance, Provider<CommentReplyPresenter> repositoryProvider) {  
    instance.presenter = repositoryProvider.get();
  }
}
