package world.lil.android.data.videolist;

import a.a.i;

import javax.inject.Provider;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiService;

/**
 * Builds a FrontVideoListRepository with services from providers, then runs the members injector
 * on it.
 */
public final class FrontVideoRepositoryFactory implements a.a.e_2 {
    private final a.e_2<FrontVideoListRepository> membersInjector;
    private final Provider<ApiService> videoServiceProvider;
    private final Provider<AccountManager> requestServiceProvider;

    @Override
    public Object a() {
        return createRepository();
    }

    /**
     * Asserts only run when assertions are enabled. Otherwise null providers fail later, inside
     * createRepository.
     */
    public FrontVideoRepositoryFactory(
            a.e_2<FrontVideoListRepository> membersInjector,
            Provider<ApiService> videoServiceProvider,
            Provider<AccountManager> requestServiceProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert videoServiceProvider != null;
        this.videoServiceProvider = videoServiceProvider;
        assert requestServiceProvider != null;
        this.requestServiceProvider = requestServiceProvider;
    }

    /**
     * Each call makes a new repository, so it keeps no state shared with earlier instances.
     */
    public FrontVideoListRepository createRepository() {
        return i.a(
                membersInjector, new FrontVideoListRepository(videoServiceProvider.a(), requestServiceProvider.a()));
    }

    public static a.a.e_2<FrontVideoListRepository> create(
            a.e_2<FrontVideoListRepository> membersInjector,
            Provider<ApiService> videoServiceProvider,
            Provider<AccountManager> requestServiceProvider) {
        return new FrontVideoRepositoryFactory(membersInjector, videoServiceProvider, requestServiceProvider);
    }
}
