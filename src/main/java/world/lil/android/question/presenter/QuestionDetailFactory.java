/*
 * Builds QuestionDetailPresenter for Dagger from seven providers. Each get() call takes one
 * instance from each provider in constructor order, builds the presenter, and then applies the
 * members injector to it. The providers are fixed at construction and, with assertions enabled,
 * must not be null.
 */
package world.lil.android.question.presenter;

import javax.inject.Provider;

import world.lil.android.common.navigation.Navigator;
import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.CommentManager;
import world.lil.android.question.comment.CommentApiClient;
import world.lil.android.question.comment.LoginGate;
import world.lil.android.question.comment.QuestionDetailLoader;

public final class QuestionDetailFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<QuestionDetailPresenter> membersInjector;

  private final Provider<QuestionRepository> questionRepositoryProvider;

  private final Provider<QuestionDetailLoader> questionServiceProvider;

  private final Provider<CommentApiClient> commentServiceProvider;

  private final Provider<LoginGate> accountProvider;

  private final Provider<CommentManager> userServiceProvider;

  private final Provider<AccountManager> appServiceProvider;

  private final Provider<Navigator> sessionProvider;

  /**
   * Delegates to createInstance, so each call yields a new presenter rather than a cached one.
   */
  @Override
  public Object get() {
    return createInstance();
  }

  public QuestionDetailFactory(
      dagger.MembersInjector<QuestionDetailPresenter> membersInjector,
      Provider<QuestionRepository> questionRepositoryProvider,
      Provider<QuestionDetailLoader> questionServiceProvider,
      Provider<CommentApiClient> commentServiceProvider,
      Provider<LoginGate> accountProvider,
      Provider<CommentManager> userServiceProvider,
      Provider<AccountManager> appServiceProvider,
      Provider<Navigator> sessionProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider fails
    // at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert questionRepositoryProvider != null;
    this.questionRepositoryProvider = questionRepositoryProvider;
    assert questionServiceProvider != null;
    this.questionServiceProvider = questionServiceProvider;
    assert commentServiceProvider != null;
    this.commentServiceProvider = commentServiceProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert appServiceProvider != null;
    this.appServiceProvider = appServiceProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Argument order must follow the QuestionDetailPresenter constructor. Field names differ from
   * the types they supply (for example, accountProvider supplies the LoginGate and
   * appServiceProvider the AccountManager), so match by type when editing.
   */
  public QuestionDetailPresenter createInstance() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new QuestionDetailPresenter(
            questionRepositoryProvider.get(),
            questionServiceProvider.get(),
            commentServiceProvider.get(),
            accountProvider.get(),
            userServiceProvider.get(),
            appServiceProvider.get(),
            sessionProvider.get()));
  }

  /**
   * Static entry that only forwards its arguments to the constructor in the same order.
   */
  public static dagger.internal.Factory<QuestionDetailPresenter> create(
      dagger.MembersInjector<QuestionDetailPresenter> membersInjector,
      Provider<QuestionRepository> questionRepositoryProvider,
      Provider<QuestionDetailLoader> questionServiceProvider,
      Provider<CommentApiClient> commentServiceProvider,
      Provider<LoginGate> accountProvider,
      Provider<CommentManager> userServiceProvider,
      Provider<AccountManager> appServiceProvider,
      Provider<Navigator> sessionProvider) {
    return new QuestionDetailFactory(
        membersInjector,
        questionRepositoryProvider,
        questionServiceProvider,
        commentServiceProvider,
        accountProvider,
        userServiceProvider,
        appServiceProvider,
        sessionProvider);
  }
}
