package world.lil.android.data.videolist;

import a.a.i;

import javax.inject.Provider;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiService;

/**
 * Builds a PersonalVideoListRepository with services from providers, then applies member
 * injection.
 */
public final class PersonalVideoRepositoryFactory implements a.a.e_2 {
    private final a.e_2<PersonalVideoListRepository> membersInjector;
    private final Provider<ApiService> videoServiceProvider;
    private final Provider<AccountManager> requestServiceProvider;

    @Override
    public Object a() {
        return createRepository();
    }

    public PersonalVideoRepositoryFactory(a.e_2<PersonalVideoListRepository> membersInjector,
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
     * Returns a new instance on every call, so each one keeps its own video list and subject.
     */
    public PersonalVideoListRepository createRepository() {
        return i.a(
                membersInjector, new PersonalVideoListRepository(videoServiceProvider.a(), requestServiceProvider.a()));
    }

    public static a.a.e_2<PersonalVideoListRepository> create(a.e_2<PersonalVideoListRepository> membersInjector,
                                                              Provider<ApiService> videoServiceProvider,
                                                              Provider<AccountManager> requestServiceProvider) {
        return new PersonalVideoRepositoryFactory(membersInjector, videoServiceProvider, requestServiceProvider);
    }
}
