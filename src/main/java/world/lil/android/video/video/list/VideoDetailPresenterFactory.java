/*
 * Dagger Factory for VideoDetailPresenter. It stores one Provider per constructor dependency plus
 * a MembersInjector. Each get call builds a brand-new presenter from dependencies obtained at that
 * moment and runs member injection on it. No presenter is cached, so every get gives a separate
 * instance with its own detail field and subscriptions.
 */
package world.lil.android.video.video.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.service.CollectedVideoManager;
import world.lil.android.common.service.CommentManager;
import world.lil.android.common.service.FollowingManager;

public final class VideoDetailPresenterFactory implements Factory<world.lil.android.video.video.list.VideoDetailPresenter> {
    /**
     * Applied to every presenter after construction, so any injected members are filled in after
     * the constructor has run.
     */
    private final MembersInjector<world.lil.android.video.video.list.VideoDetailPresenter> membersInjector;
    /**
     * Each Provider is queried once per createPresenter call; whether it returns a shared or a new
     * object is up to that provider.
     */
    private final Provider<ApiClient> videoServiceProvider;
    private final Provider<AccountManager> accountServiceProvider;
    private final Provider<FollowingManager> hostServiceProvider;
    private final Provider<CommentManager> commentServiceProvider;
    private final Provider<CollectedVideoManager> collectServiceProvider;

    public VideoDetailPresenter get() {
        return createPresenter();
    }

    public VideoDetailPresenterFactory(MembersInjector<world.lil.android.video.video.list.VideoDetailPresenter> membersInjector,
                                       Provider<ApiClient> videoServiceProvider, Provider<AccountManager> accountServiceProvider,
                                       Provider<FollowingManager> hostServiceProvider,
                                       Provider<CommentManager> commentServiceProvider,
                                       Provider<CollectedVideoManager> collectServiceProvider) {
        // Each of these null checks runs only when the JVM has assertions enabled; without them, a
        // null provider is stored and shows up only when createPresenter calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert videoServiceProvider != null;
        this.videoServiceProvider = videoServiceProvider;
        assert accountServiceProvider != null;
        this.accountServiceProvider = accountServiceProvider;
        assert hostServiceProvider != null;
        this.hostServiceProvider = hostServiceProvider;
        assert commentServiceProvider != null;
        this.commentServiceProvider = commentServiceProvider;
        assert collectServiceProvider != null;
        this.collectServiceProvider = collectServiceProvider;
    }

    public world.lil.android.video.video.list.VideoDetailPresenter createPresenter() {
        // The arguments follow the presenter constructor's order: API client, then the account,
        // following, comment and collected-video managers.
        return MembersInjectors.injectMembers(membersInjector, new VideoDetailPresenter(
                videoServiceProvider.get(), accountServiceProvider.get(), hostServiceProvider.get(),
                        commentServiceProvider.get(), collectServiceProvider.get()));
    }

    public static Factory<world.lil.android.video.video.list.VideoDetailPresenter> create(MembersInjector<world.lil.android.video.video.list.VideoDetailPresenter> membersInjector, Provider<ApiClient> videoServiceProvider, Provider<AccountManager> accountServiceProvider,
                                                                                               Provider<FollowingManager> hostServiceProvider,
                                                                                               Provider<CommentManager> commentServiceProvider,
                                                                                               Provider<CollectedVideoManager> collectServiceProvider) {
        // Static entry point that returns the same kind of factory as calling the constructor
        // directly, with no caching.
        return new VideoDetailPresenterFactory(membersInjector, videoServiceProvider, accountServiceProvider, hostServiceProvider, commentServiceProvider, collectServiceProvider);
    }
}
