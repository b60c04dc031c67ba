/*
 * A factory that builds a new FrontVideoListRepository on every get call. It takes the ApiClient
 * and AccountManager from their providers, then runs the members injector on the new instance
 * before returning it.
 */
package world.lil.android.data.videolist;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;

public final class FrontVideoRepositoryFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<FrontVideoListRepository> membersInjector;
    private final Provider<ApiClient> videoServiceProvider;
    private final Provider<AccountManager> requestServiceProvider;

    @Override
    public Object get() {
        return createRepository();
    }

    public FrontVideoRepositoryFactory(
            dagger.MembersInjector<FrontVideoListRepository> membersInjector,
            Provider<ApiClient> videoServiceProvider,
            Provider<AccountManager> requestServiceProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider is stored
        // here and fails later, when createRepository calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert videoServiceProvider != null;
        this.videoServiceProvider = videoServiceProvider;
        assert requestServiceProvider != null;
        this.requestServiceProvider = requestServiceProvider;
    }

    public FrontVideoListRepository createRepository() {
        // The constructor runs first with provider values, then injectMembers fills any injected
        // members on the built object.
        return MembersInjectors.injectMembers(
                membersInjector, new FrontVideoListRepository(videoServiceProvider.get(), requestServiceProvider.get()));
    }

    /**
     * A static entry point that returns the factory under the generic Factory type.
     */
    public static dagger.internal.Factory<FrontVideoListRepository> create(
            dagger.MembersInjector<FrontVideoListRepository> membersInjector,
            Provider<ApiClient> videoServiceProvider,
            Provider<AccountManager> requestServiceProvider) {
        return new FrontVideoRepositoryFactory(membersInjector, videoServiceProvider, requestServiceProvider);
    }
}
