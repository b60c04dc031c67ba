/*
 * Builds CommentReplyPresenter for Dagger. Each get() call takes a ReplyRepository from its
 * provider, constructs the presenter, and runs the members injector on it before returning. The
 * factory caches nothing, so every call creates a new presenter.
 */
package world.lil.android.question.presenter;

import javax.inject.Provider;

import world.lil.android.question.comment.ReplyRepository;

public final class CommentReplyPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<CommentReplyPresenter> membersInjector;

  private final Provider<ReplyRepository> replyRepositoryProvider;

  @Override
  public Object get() {
    return createInstance();
  }

  public CommentReplyPresenterFactory(
      dagger.MembersInjector<CommentReplyPresenter> membersInjector,
      Provider<ReplyRepository> replyRepositoryProvider) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert replyRepositoryProvider != null;
    this.replyRepositoryProvider = replyRepositoryProvider;
  }

  public CommentReplyPresenter createInstance() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new CommentReplyPresenter(replyRepositoryProvider.get()));
  }

  public static dagger.internal.Factory<CommentReplyPresenter> create(
      dagger.MembersInjector<CommentReplyPresenter> membersInjector,
      Provider<ReplyRepository> replyRepositoryProvider) {
    return new CommentReplyPresenterFactory(membersInjector, replyRepositoryProvider);
  }
}
