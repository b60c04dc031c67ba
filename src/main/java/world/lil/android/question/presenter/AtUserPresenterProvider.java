/*
 * Dagger factory for AtUserPresenter. Each get builds a new presenter from the comment loader and
 * reply presenter that the providers supply, then runs the members injector on it before returning
 * it.
 */
package world.lil.android.question.presenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import world.lil.android.question.comment.QuestionCommentLoader;

public final class AtUserPresenterProvider implements Factory {
    private final MembersInjector<AtUserPresenter> membersInjector;
    private final Provider<QuestionCommentLoader> repositoryProvider;
    private final Provider<CommentReplyPresenter> routerProvider;

    @Override
    public AtUserPresenter get() {
        return createInstance();
    }

    public AtUserPresenterProvider(MembersInjector<AtUserPresenter> p1,
                                   Provider<QuestionCommentLoader> p2,
                                   Provider<CommentReplyPresenter> p3) {
        // Assertions guard the providers only when enabled at run time.
        assert p1 != null;
        this.membersInjector = p1;
        assert p2 != null;
        this.repositoryProvider = p2;
        assert p3 != null;
        this.routerProvider = p3;
    }

    /**
     * Constructor arguments are resolved first and member injection runs second, so injected
     * fields are set after the constructor has run.
     */
    public AtUserPresenter createInstance() {
        return MembersInjectors.injectMembers(this.membersInjector,
                new AtUserPresenter(this.repositoryProvider.get(), this.routerProvider.get()));
    }

    /**
     * Static entry point that wraps the three providers in a new factory.
     */
    public static Factory<AtUserPresenter> create(MembersInjector<AtUserPresenter> p1,
                                                  Provider<QuestionCommentLoader> p2,
                                                  Provider<CommentReplyPresenter> p3) {
        return new AtUserPresenterProvider(p1, p2, p3);
    }
}
