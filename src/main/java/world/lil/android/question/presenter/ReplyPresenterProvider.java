/*
 * Dagger factory for ReplyPresenter. Each get builds a new presenter around the publisher from its
 * provider and then runs the members injector on it.
 */
package world.lil.android.question.presenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import world.lil.android.question.comment.CommentPublisher;

public final class ReplyPresenterProvider implements Factory {
    private final MembersInjector<ReplyPresenter> membersInjector;
    private final Provider<CommentPublisher> repositoryProvider;

    @Override
    public ReplyPresenter get() {
        return createInstance();
    }

    public ReplyPresenterProvider(MembersInjector<ReplyPresenter> p1,
                                  Provider<CommentPublisher> p2) {
        // Checked only when assertions are enabled.
        assert p1 != null;
        this.membersInjector = p1;
        assert p2 != null;
        this.repositoryProvider = p2;
    }

    /**
     * Construction comes before member injection, so injected fields are set on the fully
     * constructed presenter.
     */
    public ReplyPresenter createInstance() {
        return MembersInjectors.injectMembers(this.membersInjector,
                new ReplyPresenter(this.repositoryProvider.get()));
    }

    /**
     * Static entry point returning a new factory.
     */
    public static Factory<ReplyPresenter> create(MembersInjector<ReplyPresenter> p1,
                                                 Provider<CommentPublisher> p2) {
        return new ReplyPresenterProvider(p1, p2);
    }
}
