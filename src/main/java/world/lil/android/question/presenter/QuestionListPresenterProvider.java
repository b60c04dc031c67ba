/*
 * Dagger factory for QuestionListPresenter. Each get builds a new presenter from the navigator,
 * question list loader and account loader that its providers supply, then runs the members
 * injector on it.
 */
package world.lil.android.question.presenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import world.lil.android.common.navigation.Navigator;
import world.lil.android.question.comment.PersonalAccountLoader;
import world.lil.android.question.comment.QuestionListLoader;

public final class QuestionListPresenterProvider implements Factory {
    private final MembersInjector<QuestionListPresenter> membersInjector;
    /**
     * Supplies the Navigator; routerProvider supplies the PersonalAccountLoader.
     */
    private final Provider<Navigator> accountStoreProvider;
    private final Provider<QuestionListLoader> repositoryProvider;
    private final Provider<PersonalAccountLoader> routerProvider;

    @Override
    public QuestionListPresenter get() {
        return createInstance();
    }

    public QuestionListPresenterProvider(MembersInjector<QuestionListPresenter> p1,
                                         Provider<Navigator> p2, Provider<QuestionListLoader> p3,
                                         Provider<PersonalAccountLoader> p4) {
        // Checked only when assertions are enabled.
        assert p1 != null;
        this.membersInjector = p1;
        assert p2 != null;
        this.accountStoreProvider = p2;
        assert p3 != null;
        this.repositoryProvider = p3;
        assert p4 != null;
        this.routerProvider = p4;
    }

    /**
     * Arguments are read in the constructor's order of navigator, list loader and account loader,
     * and member injection runs after construction.
     */
    public QuestionListPresenter createInstance() {
        return MembersInjectors.injectMembers(this.membersInjector, new QuestionListPresenter(
                this.accountStoreProvider.get(),
                this.repositoryProvider.get(),
                this.routerProvider.get()));
    }

    /**
     * Static entry point returning a new factory over the given injector and providers.
     */
    public static Factory<QuestionListPresenter> create(MembersInjector<QuestionListPresenter> p1,
                                                        Provider<Navigator> p2,
                                                        Provider<QuestionListLoader> p3,
                                                        Provider<PersonalAccountLoader> p4) {
        return new QuestionListPresenterProvider(p1, p2, p3, p4);
    }
}
