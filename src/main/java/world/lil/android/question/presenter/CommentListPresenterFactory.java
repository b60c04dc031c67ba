/*
 * Builds CommentListPresenter for Dagger. Each get() call takes one fresh instance from every
 * provider, passes them to the constructor in its parameter order, and then runs the members
 * injector on the new presenter before returning it. The providers are fixed at construction, and
 * the asserts reject null ones when assertions are enabled.
 */
package world.lil.android.question.presenter;

import javax.inject.Provider;

import world.lil.android.common.navigation.Navigator;
import world.lil.android.question.comment.CommentListRepository;
import world.lil.android.question.comment.PersonalAccountLoader;
import world.lil.android.question.comment.QuestionCommentLoader;
import world.lil.android.question.comment.ReplyRepository;

public final class CommentListPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<CommentListPresenter> membersInjector;

  private final Provider<Navigator> sessionProvider;

  private final Provider<CommentListRepository> commentRepositoryProvider;

  private final Provider<ReplyRepository> commentStoreProvider;

  private final Provider<PersonalAccountLoader> accountRepositoryProvider;

  private final Provider<QuestionCommentLoader> replyRepositoryProvider;

  /**
   * Untyped entry point required by dagger.internal.Factory. It delegates to createInstance, so no
   * instance is cached here and each call yields a new presenter.
   */
  @Override
  public Object get() {
    return createInstance();
  }

  public CommentListPresenterFactory(
      dagger.MembersInjector<CommentListPresenter> membersInjector,
      Provider<Navigator> sessionProvider,
      Provider<CommentListRepository> commentRepositoryProvider,
      Provider<ReplyRepository> commentStoreProvider,
      Provider<PersonalAccountLoader> accountRepositoryProvider,
      Provider<QuestionCommentLoader> replyRepositoryProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert commentRepositoryProvider != null;
    this.commentRepositoryProvider = commentRepositoryProvider;
    assert commentStoreProvider != null;
    this.commentStoreProvider = commentStoreProvider;
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
    assert replyRepositoryProvider != null;
    this.replyRepositoryProvider = replyRepositoryProvider;
  }

  /**
   * Arguments follow the constructor's order: Navigator, CommentListRepository, ReplyRepository,
   * PersonalAccountLoader, QuestionCommentLoader. Field and method injection then happens through
   * membersInjector, after construction.
   */
  public CommentListPresenter createInstance() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new CommentListPresenter(
            sessionProvider.get(),
            commentRepositoryProvider.get(),
            commentStoreProvider.get(),
            accountRepositoryProvider.get(),
            replyRepositoryProvider.get()));
  }

  /**
   * Static entry for building the factory; it only forwards its arguments to the constructor in
   * the same order.
   */
  public static dagger.internal.Factory<CommentListPresenter> create(
      dagger.MembersInjector<CommentListPresenter> membersInjector,
      Provider<Navigator> sessionProvider,
      Provider<CommentListRepository> commentRepositoryProvider,
      Provider<ReplyRepository> commentStoreProvider,
      Provider<PersonalAccountLoader> accountRepositoryProvider,
      Provider<QuestionCommentLoader> replyRepositoryProvider) {
    return new CommentListPresenterFactory(
        membersInjector,
        sessionProvider,
        commentRepositoryProvider,
        commentStoreProvider,
        accountRepositoryProvider,
        replyRepositoryProvider);
  }
}
