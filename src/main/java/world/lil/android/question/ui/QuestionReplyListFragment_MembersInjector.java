/*
 * Fills a QuestionReplyListFragment's injected fields. The API client and account manager are set
 * through BaseFragment_MembersInjector, then the presenter is taken from its provider. Providers
 * are stored at construction and asked for values only when injectMembers runs, so each injection
 * gets whatever its provider returns at that moment.
 */
package world.lil.android.question.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.view.BaseFragment_MembersInjector;
import world.lil.android.question.presenter.CommentListPresenter;

public final class QuestionReplyListFragment_MembersInjector implements MembersInjector<QuestionReplyListFragment> {
  private final Provider<ApiClient> apiClientProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<CommentListPresenter> presenterProvider;

  /**
   * The non-null checks are Java assertions and run only when assertions are enabled; otherwise
   * the providers are stored as given.
   */
  public QuestionReplyListFragment_MembersInjector(Provider<ApiClient> apiClientProvider, Provider<AccountManager> accountManagerProvider, Provider<CommentListPresenter> presenterProvider) {
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(QuestionReplyListFragment instance) {
    // A null fragment is rejected with a NullPointerException before any field is touched, so
    // injection never stops halfway.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectService(instance, apiClientProvider);
    BaseFragment_MembersInjector.injectUserService(instance, accountManagerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the base-fragment fields as they are.
   */
  public static void injectPresenter(QuestionReplyListFragment instance, Provider<CommentListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static factory equivalent to the constructor, with the same three providers in the same order.
   */
  public static MembersInjector<QuestionReplyListFragment> create(Provider<ApiClient> apiClientProvider, Provider<AccountManager> accountManagerProvider, Provider<CommentListPresenter> presenterProvider) {
    return new QuestionReplyListFragment_MembersInjector(apiClientProvider, accountManagerProvider, presenterProvider);
  }
}
