package world.lil.android.user.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import world.lil.android.common.navigation.Navigator;
import world.lil.android.user.account.request.AnswerListRequester;

/**
 * Builds AnswerListPresenter with fresh Navigator and AnswerListRequester values on each get().
 */
public final class AnswerListPresenterFactory implements Factory<AnswerListPresenter> {
  private final MembersInjector<AnswerListPresenter> membersInjector;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<AnswerListRequester> answerRepositoryProvider;

  public AnswerListPresenterFactory(
      MembersInjector<AnswerListPresenter> membersInjector,
      Provider<Navigator> navigatorProvider,
      Provider<AnswerListRequester> answerRepositoryProvider) {
    // Null checks run only with assertions enabled, so production builds skip them.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert answerRepositoryProvider != null;
    this.answerRepositoryProvider = answerRepositoryProvider;
  }

  @Override
  public AnswerListPresenter get() {
    // Navigator comes first and the requester second, matching the constructor; members are
    // injected only after it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AnswerListPresenter(navigatorProvider.get(), answerRepositoryProvider.get()));
  }

  public static Factory<AnswerListPresenter> create(
      MembersInjector<AnswerListPresenter> membersInjector,
      Provider<Navigator> navigatorProvider,
      Provider<AnswerListRequester> answerRepositoryProvider) {
    return new AnswerListPresenterFactory(
        membersInjector, navigatorProvider, answerRepositoryProvider);
  }
}
