/*
 * Dagger factory for QuestionRepository. Each get reads the ApiClient and AccountManager providers
 * and constructs a new repository from them, with no members injection step.
 */
package world.lil.android.question.presenter;

import javax.inject.Provider;

import dagger.internal.Factory;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;

public final class QuestionRepositoryProvider implements Factory<QuestionRepository> {
    private final Provider<ApiClient> userServiceProvider;
    private final Provider<AccountManager> settingsProvider;

    @Override
    public QuestionRepository get() {
        return createRepository();
    }

    public QuestionRepositoryProvider(Provider<ApiClient> p1, Provider<AccountManager> p2) {
        // The null checks run only with assertions enabled.
        assert p1 != null;
        this.userServiceProvider = p1;
        assert p2 != null;
        this.settingsProvider = p2;
    }

    public QuestionRepository createRepository() {
        return new QuestionRepository(this.userServiceProvider.get(), this.settingsProvider.get());
    }

    /**
     * Static entry point wrapping the two providers in a new factory.
     */
    public static Factory<QuestionRepository> create(Provider<ApiClient> p1,
                                                     Provider<AccountManager> p2) {
        return new QuestionRepositoryProvider(p1, p2);
    }
}
