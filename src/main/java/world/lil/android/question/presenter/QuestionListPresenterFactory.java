/*
 * Builds QuestionListPresenter2 for Dagger. Every get() call takes a QuestionRepository, a
 * Navigator and a LoginGate from their providers, passes them in that constructor order, and runs
 * the members injector on the result. Nothing is cached, so each call returns a new presenter.
 */
package world.lil.android.question.presenter;

import javax.inject.Provider;

import world.lil.android.common.navigation.Navigator;
import world.lil.android.question.comment.LoginGate;

public final class QuestionListPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<QuestionListPresenter2> membersInjector;

  private final Provider<QuestionRepository> questionRepositoryProvider;

  private final Provider<Navigator> sessionProvider;

  private final Provider<LoginGate> questionServiceProvider;

  @Override
  public Object get() {
    return createInstance();
  }

  public QuestionListPresenterFactory(
      dagger.MembersInjector<QuestionListPresenter2> membersInjector,
      Provider<QuestionRepository> questionRepositoryProvider,
      Provider<Navigator> sessionProvider,
      Provider<LoginGate> questionServiceProvider) {
    // Null checks apply only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert questionRepositoryProvider != null;
    this.questionRepositoryProvider = questionRepositoryProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert questionServiceProvider != null;
    this.questionServiceProvider = questionServiceProvider;
  }

  /**
   * Arguments follow the constructor's order: repository, then Navigator, then the LoginGate held
   * in questionServiceProvider.
   */
  public QuestionListPresenter2 createInstance() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new QuestionListPresenter2(
            questionRepositoryProvider.get(),
            sessionProvider.get(),
            questionServiceProvider.get()));
  }

  public static dagger.internal.Factory<QuestionListPresenter2> create(
      dagger.MembersInjector<QuestionListPresenter2> membersInjector,
      Provider<QuestionRepository> questionRepositoryProvider,
      Provider<Navigator> sessionProvider,
      Provider<LoginGate> questionServiceProvider) {
    return new QuestionListPresenterFactory(
        membersInjector, questionRepositoryProvider, sessionProvider, questionServiceProvider);
  }
}
