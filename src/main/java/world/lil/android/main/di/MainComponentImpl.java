/*
 * Builds and holds the dependency graph for the main part of the app using Dagger's Provider and
 * MembersInjector types. A Builder takes a MainModule, build() constructs the component, and its
 * initialize() wires every provider and injector in dependency order, starting from Context and
 * Gson. Each inject(...) call then hands an object to its matching MembersInjector. Providers
 * wrapped in DoubleCheck hand out one instance for the life of the component, while bare factory
 * providers make a new one on each get(). Two plus(...) methods open child graphs for navigation
 * pages and question replies, and a page graph can open a notification graph; each child reads its
 * parents' provider fields when it is constructed, so it can only be made from an already built
 * parent.
 */
package world.lil.android.main.di;

import android.content.Context;

import dagger.MembersInjector;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import world.lil.android.common.navigation.NavigationComponent;
import world.lil.android.common.navigation.NavigationModule;
import world.lil.android.common.navigation.NavigationModuleProvideNavigatorFactory;
import world.lil.android.common.navigation.Navigator;
import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.AccountService_Factory;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.service.AppUpdater;
import world.lil.android.common.service.AppUpdaterFactory;
import world.lil.android.common.service.CollectedVideoManager;
import world.lil.android.common.service.CollectedVideoManagerFactory;
import world.lil.android.common.service.CommentManager;
import world.lil.android.common.service.CommentManagerFactory;
import world.lil.android.common.service.DataServiceProvider;
import world.lil.android.common.service.FollowingManager;
import world.lil.android.common.service.FollowingManagerFactory;
import world.lil.android.common.service.IpTableManager;
import world.lil.android.common.service.IpTableManagerFactory;
import world.lil.android.common.service.ReportClient;
import world.lil.android.common.service.ReportClientProvider;
import world.lil.android.common.service.SearchManager;
import world.lil.android.common.service.SearchManagerProvider;
import world.lil.android.common.service.share.SharePanel;
import world.lil.android.common.service.share.SharePanelFactory;
import world.lil.android.common.view.BaseFragment;
import world.lil.android.common.view.BaseFragment_MembersInjector;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.videolist.FrontVideoListRepository;
import world.lil.android.data.videolist.FrontVideoRepositoryFactory;
import world.lil.android.data.videolist.PersonalVideoListRepository;
import world.lil.android.data.videolist.PersonalVideoRepositoryFactory;
import world.lil.android.main.HomePresenter;
import world.lil.android.main.HomePresenterFactory;
import world.lil.android.main.MainActivity;
import world.lil.android.main.MainActivity_MembersInjector;
import world.lil.android.notification.di.NotificationComponent;
import world.lil.android.notification.di.NotificationModule;
import world.lil.android.notification.di.NotificationModule_ProvideCountFactory;
import world.lil.android.notification.presenter.NotificationHeaderPresenter;
import world.lil.android.notification.presenter.NotificationHeaderPresenter_Factory;
import world.lil.android.notification.presenter.NotificationListPresenter;
import world.lil.android.notification.presenter.NotificationListPresenter_Factory;
import world.lil.android.notification.push.PushRegistrar;
import world.lil.android.notification.push.PushRegistrarFactory;
import world.lil.android.notification.remote.NotificationCountLoader;
import world.lil.android.notification.remote.NotificationCountLoaderFactory;
import world.lil.android.notification.remote.NotificationListLoader;
import world.lil.android.notification.remote.NotificationListLoaderFactory;
import world.lil.android.notification.ui.NotificationActivity;
import world.lil.android.notification.ui.NotificationActivity_MembersInjector;
import world.lil.android.notification.ui.NotificationCategoryFragment;
import world.lil.android.notification.ui.NotificationCategoryFragment_MembersInjector;
import world.lil.android.notification.ui.UserNotificationFragment;
import world.lil.android.notification.ui.UserNotificationFragment_MembersInjector;
import world.lil.android.question.comment.QuestionCommentLoader;
import world.lil.android.question.comment.QuestionCommentLoaderFactory;
import world.lil.android.question.comment.CommentListRepository;
import world.lil.android.question.comment.CommentListRepositoryFactory;
import world.lil.android.question.comment.CommentPublisher;
import world.lil.android.question.comment.CommentPublisherFactory;
import world.lil.android.question.comment.LoginGate;
import world.lil.android.question.comment.LoginGateFactory;
import world.lil.android.question.comment.PersonalAccountLoader;
import world.lil.android.question.comment.PersonalAccountLoaderFactory;
import world.lil.android.question.comment.QuestionDetailLoader;
import world.lil.android.question.comment.QuestionDetailLoaderFactory;
import world.lil.android.question.comment.QuestionListLoader;
import world.lil.android.question.comment.QuestionListLoaderFactory;
import world.lil.android.question.comment.CommentApiClient;
import world.lil.android.question.comment.CommentApiClientFactory;
import world.lil.android.question.comment.ReplyRepository;
import world.lil.android.question.comment.ReplyRepositoryFactory;
import world.lil.android.question.inject.component.QuestionComponent;
import world.lil.android.question.inject.module.QuestionModule;
import world.lil.android.question.presenter.AtUserPresenter;
import world.lil.android.question.presenter.AtUserPresenterProvider;
import world.lil.android.question.presenter.CommentListPresenter;
import world.lil.android.question.presenter.CommentListPresenterFactory;
import world.lil.android.question.presenter.CommentReplyPresenter;
import world.lil.android.question.presenter.CommentReplyPresenterFactory;
import world.lil.android.question.presenter.QuestionDetailFactory;
import world.lil.android.question.presenter.QuestionDetailPresenter;
import world.lil.android.question.presenter.QuestionListPresenter;
import world.lil.android.question.presenter.QuestionListPresenterProvider;
import world.lil.android.question.presenter.QuestionListPresenter2;
import world.lil.android.question.presenter.QuestionListPresenterFactory;
import world.lil.android.question.presenter.QuestionRepository;
import world.lil.android.question.presenter.QuestionRepositoryProvider;
import world.lil.android.question.presenter.ReplyPresenter;
import world.lil.android.question.presenter.ReplyPresenterProvider;
import world.lil.android.question.ui.AtUserFragment;
import world.lil.android.question.ui.AtUserFragment_MembersInjector;
import world.lil.android.question.ui.QuestionCommentFragment;
import world.lil.android.question.ui.QuestionCommentFragment_MembersInjector;
import world.lil.android.question.ui.QuestionFragment;
import world.lil.android.question.ui.QuestionFragment_MembersInjector;
import world.lil.android.question.ui.QuestionHistoryFragment;
import world.lil.android.question.ui.QuestionHistoryFragment_MembersInjector;
import world.lil.android.question.ui.QuestionPageFragment;
import world.lil.android.question.ui.QuestionPageFragment_MembersInjector;
import world.lil.android.question.ui.QuestionReplyListFragment;
import world.lil.android.question.ui.QuestionReplyListFragment_MembersInjector;
import world.lil.android.question.ui.QuestionReplyToCommentFragment;
import world.lil.android.question.ui.QuestionReplyToCommentFragment_MembersInjector;
import world.lil.android.search.BaseResultVideoListFragment;
import world.lil.android.search.BaseResultVideoListFragment_MembersInjector;
import world.lil.android.search.BaseSearchFragment;
import world.lil.android.search.BaseSearchFragment_MembersInjector;
import world.lil.android.search.SeriesResultFragment;
import world.lil.android.search.SeriesResultFragment_MembersInjector;
import world.lil.android.search.adapter.HintTagCloudViewHolder;
import world.lil.android.search.adapter.HintTagCloudViewHolder_MembersInjector;
import world.lil.android.search.adapter.HistoryItemViewHolder;
import world.lil.android.search.adapter.HistoryItemViewHolder_MembersInjector;
import world.lil.android.user.account.presenter.AccountInfoPresenter;
import world.lil.android.user.account.presenter.AccountInfoPresenterFactory;
import world.lil.android.user.account.presenter.AccountPresenter;
import world.lil.android.user.account.presenter.AccountPresenterFactory;
import world.lil.android.user.account.presenter.AnswerListPresenter;
import world.lil.android.user.account.presenter.AnswerListPresenterFactory;
import world.lil.android.user.account.presenter.NotificationPresenter;
import world.lil.android.user.account.presenter.NotificationPresenterFactory;
import world.lil.android.user.account.presenter.UserPresenter;
import world.lil.android.user.account.presenter.UserPresenterFactory;
import world.lil.android.user.account.request.AnswerListRequester;
import world.lil.android.user.account.request.AnswerListRequesterFactory;
import world.lil.android.user.account.request.NotificationPreferenceUpdater;
import world.lil.android.user.account.request.NotificationPreferenceUpdaterFactory;
import world.lil.android.user.account.view.AccountInfoFragment;
import world.lil.android.user.account.view.AccountInfoFragment_MembersInjector;
import world.lil.android.user.account.view.FollowingsListFragment;
import world.lil.android.user.account.view.FollowingsListFragment_MembersInjector;
import world.lil.android.user.account.view.NotificationPreferenceFragment;
import world.lil.android.user.account.view.NotificationPreferenceFragment_MembersInjector;
import world.lil.android.user.account.view.PersonalAccountFragment;
import world.lil.android.user.account.view.PersonalAccountFragment_MembersInjector;
import world.lil.android.user.account.view.PersonalFragment;
import world.lil.android.user.account.view.PersonalFragment_MembersInjector;
import world.lil.android.user.account.view.PreferenceFragment;
import world.lil.android.user.account.view.PreferenceFragment_MembersInjector;
import world.lil.android.user.account.view.UserAnswerListFragment;
import world.lil.android.user.account.view.UserAnswerListFragment_MembersInjector;
import world.lil.android.user.account.view.UserCommentListFragment;
import world.lil.android.user.account.view.UserCommentListFragment_MembersInjector;
import world.lil.android.user.account.view.UserProfileFragment;
import world.lil.android.user.account.view.UserProfileFragment_MembersInjector;
import world.lil.android.user.settings.LoginPresenter;
import world.lil.android.user.settings.LoginPresenterFactory;
import world.lil.android.user.settings.SettingsPresenter;
import world.lil.android.user.settings.SettingsPresenterFactory;
import world.lil.android.video.api.VideoDataSource;
import world.lil.android.video.api.VideoDataSourceFactory;
import world.lil.android.video.host.presenter.HostProfilePresenter;
import world.lil.android.video.host.presenter.HostProfilePresenterFactory;
import world.lil.android.video.host.ui.HostCommentListFragment;
import world.lil.android.video.host.ui.HostCommentListFragment_MembersInjector;
import world.lil.android.video.host.ui.HostDetailActivity;
import world.lil.android.video.host.ui.HostDetailActivity_MembersInjector;
import world.lil.android.video.host.ui.HostVideoListFragment;
import world.lil.android.video.host.ui.HostVideoListFragment_MembersInjector;
import world.lil.android.video.video.list.VideoFeedPresenter;
import world.lil.android.video.video.list.VideoFeedPresenter_Factory;
import world.lil.android.video.video.list.PlaybackResumePresenter;
import world.lil.android.video.video.list.PlaybackResumePresenterFactory;
import world.lil.android.video.video.list.CommentListPresenter_Factory;
import world.lil.android.video.video.list.VideoDetailPresenter;
import world.lil.android.video.video.list.VideoDetailPresenterFactory;
import world.lil.android.video.video.list.VideoListByUserPresenter;
import world.lil.android.video.video.list.VideoListByUserPresenter_Factory;
import world.lil.android.video.video.ui.AllVideosFragment;
import world.lil.android.video.video.ui.AllVideosFragment_MembersInjector;
import world.lil.android.video.video.ui.BaseMainVideoListFragment;
import world.lil.android.video.video.ui.BaseMainVideoListFragment_MembersInjector;
import world.lil.android.video.video.ui.CollectedVideoListFragment;
import world.lil.android.video.video.ui.CollectedVideoListFragment_MembersInjector;
import world.lil.android.video.video.ui.PersonalVideoListFragment;
import world.lil.android.video.video.ui.PersonalVideoListFragment_MembersInjector;
import world.lil.android.video.video.ui.RemoveCollectedVideoDialogFragment;
import world.lil.android.video.video.ui.RemoveCollectedVideoDialogFragment_MembersInjector;
import world.lil.android.video.video.ui.RemoveCommentDialogFragment;
import world.lil.android.video.video.ui.RemoveCommentDialogFragment_MembersInjector;
import world.lil.android.video.video.ui.VideoDetailActivity;
import world.lil.android.video.video.ui.VideoDetailActivity_MembersInjector;
import world.lil.android.video.video.ui.VideoFragment;
import world.lil.android.video.video.ui.VideoFragment_MembersInjector;
import world.lil.android.video.video.ui.VideoPlayerFragment;
import world.lil.android.video.video.ui.VideoPlayerFragment_MembersInjector;

/**
 * Every field is assigned once in initialize(), which runs inside the constructor, so the inject
 * methods and the child graphs below always see the fully wired providers of this instance.
 */
public final class MainComponentImpl implements MainComponent {
    private Provider<QuestionDetailPresenter> unusedPlaceholderNeverAssigned;
    /**
     * Not wrapped in DoubleCheck, so each get() builds a new ReplyPresenter. It is fed by
     * replyRepositoryProvider, which supplies CommentPublisher despite its name, and it is used
     * only by the QuestionCommentFragment injector.
     */
    private Provider<ReplyPresenter> replyPresenterProvider;
    private MembersInjector<QuestionCommentFragment> questionCommentFragmentMembersInjector;
    private Provider<AppUpdater> appUpdaterProvider;
    private Provider<PushRegistrar> pushRegistrarProvider;
    private Provider<IpTableManager> ipTableManagerProvider;
    private Provider<HomePresenter> homePresenterProvider;
    private Provider<SearchManager> searchManagerProvider;
    private MembersInjector<VideoFragment> videoFragmentMembersInjector;
    private MembersInjector<BaseSearchFragment> baseSearchFragmentMembersInjector;
    private Provider<FrontVideoListRepository> frontVideoListRepositoryProvider;
    private MembersInjector<AllVideosFragment> allVideosFragmentMembersInjector;
    private Provider<PersonalVideoListRepository> personalVideoListRepositoryProvider;
    private MembersInjector<PersonalVideoListFragment> personalVideoListFragmentMembersInjector;
    /**
     * Fully qualified because two other CommentListPresenter types are in play: the imported one
     * from question.presenter, used in the page graph, and the one from video.video.list held in
     * userCommentListPresenterProvider.
     */
    private Provider<world.lil.android.video.host.presenter.CommentListPresenter> hostCommentListPresenterProvider;
    private MembersInjector<HostCommentListFragment> hostCommentListFragmentMembersInjector;
    /**
     * Read both by the MainActivity injector here and by the header presenter in
     * NotificationComponentImpl. Because it is bare, each of those reads creates its own
     * NotificationCountLoader.
     */
    private Provider<NotificationCountLoader> notificationCountLoaderProvider;
    private MembersInjector<MainActivity> mainActivityMembersInjector;
    /**
     * Despite the field name, this supplies VideoFeedPresenter, built with the shared
     * CollectedVideoManager, and it feeds only the CollectedVideoListFragment injector.
     */
    private Provider<VideoFeedPresenter> collectedVideoListPresenterProvider;
    private MembersInjector<CollectedVideoListFragment> collectedVideoListFragmentMembersInjector;
    private MembersInjector<RemoveCollectedVideoDialogFragment> removeCollectedVideoDialogFragmentMembersInjector;
    private MembersInjector<BaseResultVideoListFragment> baseResultVideoListFragmentMembersInjector;
    private MembersInjector<SeriesResultFragment> seriesResultFragmentMembersInjector;
    private MembersInjector<HintTagCloudViewHolder> hintTagCloudViewHolderMembersInjector;
    private MembersInjector<HistoryItemViewHolder> historyItemViewHolderMembersInjector;
    private MembersInjector<FollowingsListFragment> followingsListFragmentMembersInjector;
    private Provider<VideoDataSource> videoDataSourceProvider;
    private MembersInjector<RemoveCommentDialogFragment> removeCommentDialogFragmentMembersInjector;
    private MembersInjector<BaseMainVideoListFragment> baseMainVideoListFragmentMembersInjector;
    /**
     * Supplies AccountPresenter, not AccountInfoPresenter. The page graph's
     * accountPresenterProvider holds the opposite type, so the two names are crossed relative to
     * their types.
     */
    private Provider<AccountPresenter> accountInfoPresenterProvider;
    private MembersInjector<AccountInfoFragment> accountInfoFragmentMembersInjector;
    private Provider<NotificationPreferenceUpdater> notificationPreferenceUpdaterProvider;
    private Provider<NotificationPresenter> notificationPresenterProvider;
    private MembersInjector<NotificationPreferenceFragment> notificationPreferenceFragmentMembersInjector;
    private MembersInjector<BaseFragment> baseFragmentMembersInjector;
    /**
     * Supplies ReplyRepository and is scoped. It is the last field assigned in initialize(), and
     * nothing in that method reads it; only the question and page child graphs take it.
     */
    private Provider<ReplyRepository> commentPublisherProvider;
    /**
     * Scoped, so one Context object is handed to every factory that takes it for the life of this
     * component.
     */
    private Provider<Context> provideContextProvider;
    /**
     * Scoped, so exposeGson() and every factory that takes this provider share one Gson instance.
     */
    private Provider<Gson> provideGsonProvider;
    /**
     * Scoped ReportClient built from Context and Gson. Its consumers are the ApiClient factory and
     * the SharePanel factory.
     */
    private Provider<ReportClient> reportClientProvider;
    /**
     * Supplies ApiClient, built by AccountService_Factory, whatever the field name suggests. It is
     * scoped and passed to many of the factories and injectors below, including all three child
     * graphs.
     */
    private Provider<ApiClient> accountServiceProvider;
    /**
     * Supplies AccountManager, built from Context and the ApiClient provider. Like the ApiClient
     * provider, it is scoped and passed to many injectors, usually as the second argument.
     */
    private Provider<AccountManager> dataServiceProvider;
    private Provider<FollowingManager> followingManagerProvider;
    private Provider<HostProfilePresenter> hostProfilePresenterProvider;
    private MembersInjector<HostDetailActivity> hostDetailActivityMembersInjector;
    private Provider<VideoListByUserPresenter> videoListByUserPresenterProvider;
    private MembersInjector<HostVideoListFragment> hostVideoListFragmentMembersInjector;
    private Provider<CommentManager> commentManagerProvider;
    /**
     * The video.video.list CommentListPresenter, built from CommentManager and AccountManager,
     * used only for UserCommentListFragment.
     */
    private Provider<world.lil.android.video.video.list.CommentListPresenter> userCommentListPresenterProvider;
    private MembersInjector<UserCommentListFragment> userCommentListFragmentMembersInjector;
    /**
     * One scoped CollectedVideoManager shared by VideoDetailPresenter, SettingsPresenter,
     * VideoFeedPresenter and RemoveCollectedVideoDialogFragment, so a change made through one is
     * seen by the others on the same object.
     */
    private Provider<CollectedVideoManager> collectedVideoManagerProvider;
    private Provider<VideoDetailPresenter> videoDetailPresenterProvider;
    /**
     * Scoped, so VideoDetailActivity and VideoPlayerFragment, its only two consumers, receive the
     * same SharePanel object within one component.
     */
    private Provider<SharePanel> sharePanelProvider;
    private MembersInjector<VideoDetailActivity> videoDetailActivityMembersInjector;
    private Provider<LoginPresenter> loginPresenterProvider;
    private MembersInjector<PersonalAccountFragment> personalAccountFragmentMembersInjector;
    private Provider<SettingsPresenter> settingsPresenterProvider;
    private MembersInjector<PreferenceFragment> preferenceFragmentMembersInjector;
    private Provider<PlaybackResumePresenter> playbackResumePresenterProvider;
    private MembersInjector<VideoPlayerFragment> videoPlayerFragmentMembersInjector;
    /**
     * Scoped QuestionRepository that the question and page child graphs also read, so every child
     * of this component works against the same repository instance.
     */
    private Provider<QuestionRepository> questionRepositoryProvider;
    /**
     * Supplies CommentPublisher, built fresh on each get() from CommentManager and
     * QuestionRepository; the name does not match the type.
     */
    private Provider<CommentPublisher> replyRepositoryProvider;

    /**
     * Private, so the only way in is Builder.build(), which has already rejected a missing
     * MainModule before calling this.
     */
    private MainComponentImpl(Builder builder) {
        // This assert only runs when the JVM has assertions enabled. build() always passes its own
        // Builder, so it never fails from that path.
        assert builder != null;
        initialize(builder);
    }

    /**
     * Each call returns a new, empty Builder with no module set, so builders never share state.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each factory call captures the provider field as it stands at that moment. A factory placed
     * above the assignment of a provider it takes would be handed null, so any new line must come
     * after every provider it passes in.
     */
    private void initialize(final Builder builder) {
        // Context and the Gson provider come first because nearly every later provider
        // takes one of them.
        this.provideContextProvider = DoubleCheck.provider(MainModule_ProvideContextFactory.create(builder.mainModule));
        // The Gson instance from this provider is also returned by exposeGson().
        this.provideGsonProvider = DoubleCheck.provider(MainModule_ProvideGsonFactory.create(builder.mainModule));
        // Needs both Context and the Gson provider, so it cannot move above the two lines
        // before it.
        this.reportClientProvider = DoubleCheck.provider(ReportClientProvider.of(provideContextProvider, provideGsonProvider));
        // Built after the report client because it takes it. Being scoped, every consumer below
        // shares one ApiClient.
        this.accountServiceProvider = DoubleCheck.provider(AccountService_Factory.create(provideContextProvider, provideGsonProvider, reportClientProvider));
        // Needs the ApiClient provider from the line above, and everything else that takes
        // AccountManager must come after this line.
        this.dataServiceProvider = DoubleCheck.provider(DataServiceProvider.of(provideContextProvider, accountServiceProvider));
        // Some providers, like this one, are wrapped in DoubleCheck.provider, and others are passed bare from
        // their factory. Adding or removing that wrapper changes how the provider is created, so
        // keep the wrapping as it is.
        this.followingManagerProvider = DoubleCheck.provider(FollowingManagerFactory.create(accountServiceProvider, dataServiceProvider, provideContextProvider));
        // Bare factory, so each get() makes a new HostProfilePresenter, though its ApiClient,
        // AccountManager and FollowingManager are the shared scoped instances. It is given a no-op
        // members injector, so any member step the factory runs does nothing.
        this.hostProfilePresenterProvider =
                HostProfilePresenterFactory.create(
                        MembersInjectors.noOp(),
                        accountServiceProvider,
                        dataServiceProvider,
                        followingManagerProvider);
        // The host detail activity's only dependency is the presenter provider just assigned.
        this.hostDetailActivityMembersInjector =
                HostDetailActivity_MembersInjector.create(hostProfilePresenterProvider);
        // A new VideoListByUserPresenter is made on each get(), using only the shared ApiClient.
        this.videoListByUserPresenterProvider =
                VideoListByUserPresenter_Factory.create(MembersInjectors.noOp(), accountServiceProvider);
        this.hostVideoListFragmentMembersInjector =
                HostVideoListFragment_MembersInjector.create(videoListByUserPresenterProvider);
        // Scoped CommentManager. It is read by more factories than any other manager, including
        // the question, page and answer list loaders in the child graphs.
        this.commentManagerProvider =
                DoubleCheck.provider(
                        CommentManagerFactory.create(accountServiceProvider, dataServiceProvider, provideContextProvider));
        // Uses the imported factory name for the video list presenter. The host presenter factory
        // with the same simple name is called fully qualified further down.
        this.userCommentListPresenterProvider =
                CommentListPresenter_Factory.create(
                        MembersInjectors.noOp(), commentManagerProvider, dataServiceProvider);
        // Gets the two base providers plus the user comment list presenter; the presenter is bare,
        // so each get() yields a new one.
        this.userCommentListFragmentMembersInjector =
                UserCommentListFragment_MembersInjector.create(
                        accountServiceProvider, dataServiceProvider, userCommentListPresenterProvider);
        // Must precede the detail presenter, settings presenter, feed presenter and
        // remove-collected dialog lines, which all take it.
        this.collectedVideoManagerProvider =
                DoubleCheck.provider(
                        CollectedVideoManagerFactory.create(
                                accountServiceProvider, dataServiceProvider, provideContextProvider));
        // This presenter is not scoped, but the three managers it receives are, so every
        // VideoDetailPresenter works on the same follow, comment and collected-video managers.
        this.videoDetailPresenterProvider =
                VideoDetailPresenterFactory.create(
                        MembersInjectors.noOp(),
                        accountServiceProvider,
                        dataServiceProvider,
                        followingManagerProvider,
                        commentManagerProvider,
                        collectedVideoManagerProvider);
        // Depends on the report client, Gson and ApiClient, all assigned above. It is wrapped so
        // the two injectors below that take it share one panel.
        this.sharePanelProvider =
                DoubleCheck.provider(SharePanelFactory.create(reportClientProvider, provideGsonProvider, accountServiceProvider));
        // Pairs a fresh-per-get detail presenter with the shared SharePanel.
        this.videoDetailActivityMembersInjector =
                VideoDetailActivity_MembersInjector.create(videoDetailPresenterProvider, sharePanelProvider);
        // LoginPresenter only needs AccountManager.
        this.loginPresenterProvider =
                LoginPresenterFactory.create(MembersInjectors.noOp(), dataServiceProvider);
        // Takes the base ApiClient and AccountManager providers, then the login presenter.
        this.personalAccountFragmentMembersInjector =
                PersonalAccountFragment_MembersInjector.create(
                        accountServiceProvider,
                        dataServiceProvider, loginPresenterProvider);
        // Takes Context and the three shared managers (comment, following, collected video), so
        // anything it does to them is visible to the other holders of those managers.
        this.settingsPresenterProvider =
                SettingsPresenterFactory.create(
                        MembersInjectors.noOp(),
                        provideContextProvider,
                        commentManagerProvider,
                        followingManagerProvider,
                        collectedVideoManagerProvider);
        // Wires the settings presenter into PreferenceFragment together with the two base
        // providers.
        this.preferenceFragmentMembersInjector =
                PreferenceFragment_MembersInjector.create(
                        accountServiceProvider, dataServiceProvider, settingsPresenterProvider);
        // PlaybackResumePresenter takes nothing besides the no-op injector, so each get() makes
        // one with no shared collaborators.
        this.playbackResumePresenterProvider =
                PlaybackResumePresenterFactory.create(MembersInjectors.noOp());
        // The player fragment shares the SharePanel with VideoDetailActivity but gets its own
        // playback presenter per get().
        this.videoPlayerFragmentMembersInjector =
                VideoPlayerFragment_MembersInjector.create(
                        sharePanelProvider, playbackResumePresenterProvider);
        // Scoped repository built from ApiClient and AccountManager. It must come before the
        // CommentPublisher factory and before any child graph is made, since both read it.
        this.questionRepositoryProvider =
                DoubleCheck.provider(QuestionRepositoryProvider.create(accountServiceProvider, dataServiceProvider));
        // Stored in replyRepositoryProvider although it supplies CommentPublisher; keep the field
        // type, not the name, in mind when reusing it.
        this.replyRepositoryProvider =
                CommentPublisherFactory.create(commentManagerProvider, questionRepositoryProvider);
        // Consumes the CommentPublisher provider from the line above.
        this.replyPresenterProvider =
                ReplyPresenterProvider.create(MembersInjectors.noOp(), replyRepositoryProvider);
        // QuestionCommentFragment gets the two base providers and the reply presenter.
        this.questionCommentFragmentMembersInjector =
                QuestionCommentFragment_MembersInjector.create(
                        accountServiceProvider, dataServiceProvider,
                        replyPresenterProvider);
        // Scoped AppUpdater from Context and ApiClient. HomePresenter is its only consumer here.
        this.appUpdaterProvider =
                DoubleCheck.provider(AppUpdaterFactory.create(provideContextProvider, accountServiceProvider));
        // Scoped PushRegistrar. HomePresenter and NotificationPresenter both take it, so they talk
        // to the same registrar object.
        this.pushRegistrarProvider =
                DoubleCheck.provider(PushRegistrarFactory.create(provideContextProvider, accountServiceProvider, dataServiceProvider));
        // Scoped IpTableManager built from Context, ApiClient and Gson.
        this.ipTableManagerProvider =
                DoubleCheck.provider(IpTableManagerFactory.create(provideContextProvider, accountServiceProvider, provideGsonProvider));
        // HomePresenter is bare, but the updater, registrar and IP table manager it receives are
        // all shared singletons of this component.
        this.homePresenterProvider =
                HomePresenterFactory.create(
                        MembersInjectors.noOp(),
                        appUpdaterProvider,
                        dataServiceProvider,
                        pushRegistrarProvider,
                        ipTableManagerProvider);
        // Scoped SearchManager. Two fragments, two result fragments and two view holders all take
        // it, so they all work on the same SearchManager object.
        this.searchManagerProvider =
                DoubleCheck.provider(
                        SearchManagerProvider.of(
                                provideContextProvider, accountServiceProvider, dataServiceProvider, provideGsonProvider));
        // VideoFragment takes four providers, including HomePresenter and the shared
        // SearchManager.
        this.videoFragmentMembersInjector =
                VideoFragment_MembersInjector.create(
                        accountServiceProvider,
                        dataServiceProvider,
                        homePresenterProvider,
                        searchManagerProvider);
        // BaseSearchFragment gets the two base providers plus SearchManager.
        this.baseSearchFragmentMembersInjector =
                BaseSearchFragment_MembersInjector.create(
                        accountServiceProvider,
                        dataServiceProvider,
                        searchManagerProvider);
        // Bare repository factory, so each get() yields a new FrontVideoListRepository.
        this.frontVideoListRepositoryProvider =
                FrontVideoRepositoryFactory.create(MembersInjectors.noOp(), accountServiceProvider, dataServiceProvider);
        // AllVideosFragment receives a fresh front list repository provider along with the base
        // pair.
        this.allVideosFragmentMembersInjector =
                AllVideosFragment_MembersInjector.create(
                        accountServiceProvider, dataServiceProvider, frontVideoListRepositoryProvider);
        // Same pattern as the front list repository: a new PersonalVideoListRepository per get().
        this.personalVideoListRepositoryProvider =
                PersonalVideoRepositoryFactory.create(MembersInjectors.noOp(), accountServiceProvider, dataServiceProvider);
        // PersonalVideoListFragment gets the base pair and the personal repository provider.
        this.personalVideoListFragmentMembersInjector =
                PersonalVideoListFragment_MembersInjector.create(
                        accountServiceProvider,
                        dataServiceProvider,
                        personalVideoListRepositoryProvider);
        // Fully qualified call picks the host.presenter factory, distinct from the
        // question.presenter CommentListPresenterFactory used in the page graph.
        this.hostCommentListPresenterProvider =
                world.lil.android.video.host.presenter.CommentListPresenterFactory.create(MembersInjectors.noOp(), accountServiceProvider);
        // HostCommentListFragment's only dependency is the host comment list presenter.
        this.hostCommentListFragmentMembersInjector =
                HostCommentListFragment_MembersInjector.create(hostCommentListPresenterProvider);
        // Bare loader from AccountManager and ApiClient. NotificationComponentImpl also reads this
        // field, which it can do because it is assigned here before any child graph exists.
        this.notificationCountLoaderProvider =
                NotificationCountLoaderFactory.create(dataServiceProvider, accountServiceProvider);
        // MainActivity's only dependency is the notification count loader. PageComponentImpl
        // reuses this same injector for its own inject(MainActivity).
        this.mainActivityMembersInjector =
                MainActivity_MembersInjector.create(notificationCountLoaderProvider);
        // Wires VideoFeedPresenter with the shared collected video manager. The field name says
        // collected list, but the type is VideoFeedPresenter.
        this.collectedVideoListPresenterProvider =
                VideoFeedPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        accountServiceProvider,
                        dataServiceProvider,
                        collectedVideoManagerProvider);
        // CollectedVideoListFragment's only dependency is the feed presenter provider.
        this.collectedVideoListFragmentMembersInjector =
                CollectedVideoListFragment_MembersInjector.create(collectedVideoListPresenterProvider);
        // The dialog gets the shared CollectedVideoManager directly, so removals go through the
        // same manager the feed presenter reads.
        this.removeCollectedVideoDialogFragmentMembersInjector =
                RemoveCollectedVideoDialogFragment_MembersInjector.create(
                        accountServiceProvider, collectedVideoManagerProvider);
        // The result list fragment takes only SearchManager, not the base pair.
        this.baseResultVideoListFragmentMembersInjector =
                BaseResultVideoListFragment_MembersInjector.create(searchManagerProvider);
        // Argument order differs from most injectors here: SearchManager comes first, then
        // ApiClient and AccountManager.
        this.seriesResultFragmentMembersInjector =
                SeriesResultFragment_MembersInjector.create(
                        searchManagerProvider,
                        accountServiceProvider, dataServiceProvider);
        // View holders are injected too, not only fragments; this one only needs the shared
        // SearchManager.
        this.hintTagCloudViewHolderMembersInjector =
                HintTagCloudViewHolder_MembersInjector.create(searchManagerProvider);
        // Same single dependency as the tag cloud holder, so both holders see one SearchManager.
        this.historyItemViewHolderMembersInjector =
                HistoryItemViewHolder_MembersInjector.create(searchManagerProvider);
        // FollowingsListFragment shares the scoped FollowingManager with VideoDetailPresenter,
        // HostProfilePresenter and SettingsPresenter.
        this.followingsListFragmentMembersInjector =
                FollowingsListFragment_MembersInjector.create(
                        accountServiceProvider, dataServiceProvider, followingManagerProvider);
        // Bare VideoDataSource over the shared CommentManager; RemoveCommentDialogFragment is its
        // only consumer.
        this.videoDataSourceProvider = VideoDataSourceFactory.create(commentManagerProvider);
        this.removeCommentDialogFragmentMembersInjector =
                RemoveCommentDialogFragment_MembersInjector.create(videoDataSourceProvider);
        // BaseMainVideoListFragment receives only the two base providers.
        this.baseMainVideoListFragmentMembersInjector =
                BaseMainVideoListFragment_MembersInjector.create(accountServiceProvider, dataServiceProvider);
        // AccountPresenter needs only AccountManager.
        this.accountInfoPresenterProvider =
                AccountPresenterFactory.create(MembersInjectors.noOp(), dataServiceProvider);
        // Pairs the AccountPresenter provider with the base pair for AccountInfoFragment.
        this.accountInfoFragmentMembersInjector =
                AccountInfoFragment_MembersInjector.create(
                        accountServiceProvider, dataServiceProvider,
                        accountInfoPresenterProvider);
        // Bare updater from ApiClient and AccountManager, used only by NotificationPresenter.
        this.notificationPreferenceUpdaterProvider =
                NotificationPreferenceUpdaterFactory.create(accountServiceProvider, dataServiceProvider);
        // NotificationPresenter combines the preference updater, the shared PushRegistrar and
        // AccountManager.
        this.notificationPresenterProvider =
                NotificationPresenterFactory.create(
                        MembersInjectors.noOp(),
                        notificationPreferenceUpdaterProvider,
                        pushRegistrarProvider,
                        dataServiceProvider);
        // NotificationPreferenceFragment gets the base pair plus NotificationPresenter.
        this.notificationPreferenceFragmentMembersInjector =
                NotificationPreferenceFragment_MembersInjector.create(
                        accountServiceProvider, dataServiceProvider,
                        notificationPresenterProvider);
        // BaseFragment is injected with only ApiClient and AccountManager, the same pair passed
        // first to many fragment injectors above.
        this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(accountServiceProvider, dataServiceProvider);
        // Assigned last. This works because no provider built in this method takes it; only the
        // child graphs do, and they are created through plus(...) after the constructor has
        // finished.
        this.commentPublisherProvider = DoubleCheck.provider(ReplyRepositoryFactory.create(commentManagerProvider));
    }

    /**
     * Each inject method forwards the object to the injector assigned in initialize(); the
     * constructor has already run it, so the field is set by the time any caller reaches here.
     */
    @Override
    public void inject(HostDetailActivity activity) {
        hostDetailActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(HostVideoListFragment fragment) {
        hostVideoListFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(UserCommentListFragment fragment) {
        userCommentListFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(VideoDetailActivity activity) {
        videoDetailActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(PersonalAccountFragment fragment) {
        personalAccountFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(PreferenceFragment fragment) {
        preferenceFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(VideoPlayerFragment fragment) {
        videoPlayerFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(QuestionCommentFragment fragment) {
        questionCommentFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(VideoFragment fragment) {
        videoFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(BaseSearchFragment fragment) {
        baseSearchFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AllVideosFragment fragment) {
        allVideosFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(PersonalVideoListFragment fragment) {
        personalVideoListFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(HostCommentListFragment fragment) {
        hostCommentListFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Uses a no-op injector, so the AccountManager passed in is left unchanged; none of the
     * providers above are touched.
     */
    @Override
    public void inject(AccountManager accountManager) {
        MembersInjectors.noOp().injectMembers(accountManager);
    }

    /**
     * Same as the AccountManager overload: a no-op injector leaves the PersonalAccount as it was.
     */
    @Override
    public void inject(PersonalAccount account) {
        MembersInjectors.noOp().injectMembers(account);
    }

    /**
     * Returns the scoped Gson, so repeated calls on one component return the same object; a second
     * component built from another Builder call holds its own.
     */
    @Override
    public Gson exposeGson() {
        return provideGsonProvider.get();
    }

    /**
     * Forwards to the MainActivity injector, which supplies only the notification count loader.
     */
    @Override
    public void inject(MainActivity activity) {
        mainActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(CollectedVideoListFragment fragment) {
        collectedVideoListFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(RemoveCollectedVideoDialogFragment fragment) {
        removeCollectedVideoDialogFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(BaseResultVideoListFragment fragment) {
        baseResultVideoListFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SeriesResultFragment fragment) {
        seriesResultFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(HintTagCloudViewHolder holder) {
        hintTagCloudViewHolderMembersInjector.injectMembers(holder);
    }

    @Override
    public void inject(HistoryItemViewHolder holder) {
        historyItemViewHolderMembersInjector.injectMembers(holder);
    }

    @Override
    public void inject(FollowingsListFragment fragment) {
        followingsListFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(RemoveCommentDialogFragment fragment) {
        removeCommentDialogFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(BaseMainVideoListFragment fragment) {
        baseMainVideoListFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AccountInfoFragment fragment) {
        accountInfoFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(NotificationPreferenceFragment fragment) {
        notificationPreferenceFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Java picks an overload by the argument's compile-time type, so a fragment held in a
     * BaseFragment variable comes here and gets only the two base providers, even if its class has
     * its own inject overload above.
     */
    @Override
    public void inject(BaseFragment fragment) {
        baseFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Each call builds a new page graph with its own navigator and login gate, while all the
     * scoped providers of this component stay shared. For example, two calls produce two Navigator
     * instances but one QuestionRepository.
     */
    @Override
    public NavigationComponent plus(NavigationModule navigationModule) {
        return new PageComponentImpl(navigationModule);
    }

    /**
     * Each call builds a new question graph with its own scoped CommentReplyPresenter, reading the
     * outer providers as they are now.
     */
    @Override
    public QuestionComponent plus(QuestionModule questionModule) {
        return new QuestionComponentImpl(questionModule);
    }

    /**
     * Holds the one module this component needs; build() may be called more than once, each time
     * yielding an independent component with its own scoped instances over the same MainModule
     * object.
     */
    public static final class Builder {
        private MainModule mainModule;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException, naming MainModule, if setMainModule was never called.
         */
        public MainComponent build() {
            if (mainModule == null) {
                throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
            }
            return new MainComponentImpl(this);
        }

        /**
         * Rejects null at once through checkNotNull, which throws NullPointerException. A second
         * call replaces the stored module, and the method returns this so calls can be chained.
         */
        public Builder setMainModule(MainModule mainModule) {
            this.mainModule = Preconditions.checkNotNull(mainModule);
            return this;
        }
    }

    /**
     * Inner, non-static class, so its initialize() reads the enclosing component's provider fields
     * directly, including commentPublisherProvider.
     */
    private final class QuestionComponentImpl implements QuestionComponent {
        /**
         * Scoped per QuestionComponentImpl, so within one instance every get() returns the same
         * CommentReplyPresenter.
         */
        private Provider<CommentReplyPresenter> commentReplyPresenterProvider;
        private MembersInjector<QuestionReplyToCommentFragment> questionReplyToCommentFragmentMembersInjector;
        /**
         * Supplies QuestionCommentLoader despite the at-user name.
         */
        private Provider<QuestionCommentLoader> atUserLoaderProvider;
        private Provider<AtUserPresenter> atUserPresenterProvider;
        private MembersInjector<AtUserFragment> atUserFragmentMembersInjector;
        private final QuestionModule questionModule;

        /**
         * A null module makes checkNotNull throw NullPointerException before any provider is
         * built.
         */
        private QuestionComponentImpl(QuestionModule questionModule) {
            this.questionModule = Preconditions.checkNotNull(questionModule);
            initialize();
        }

        /**
         * commentReplyPresenterProvider goes first because both the reply fragment injector and
         * the AtUserPresenter factory take it.
         */
        private void initialize() {
            // Built on the outer ReplyRepository provider. For example, injecting a reply fragment
            // and building an AtUserPresenter from the same instance uses one
            // CommentReplyPresenter, while two plus(QuestionModule) calls give two.
            this.commentReplyPresenterProvider =
                    DoubleCheck.provider(CommentReplyPresenterFactory.create(MembersInjectors.noOp(), commentPublisherProvider));
            // The reply fragment gets the outer base pair plus this graph's scoped reply
            // presenter.
            this.questionReplyToCommentFragmentMembersInjector =
                    QuestionReplyToCommentFragment_MembersInjector.create(
                            accountServiceProvider,
                            dataServiceProvider,
                            commentReplyPresenterProvider);
            // A bare loader over the outer CommentManager and QuestionRepository, so each get()
            // creates a new loader that still uses those shared objects.
            this.atUserLoaderProvider =
                    QuestionCommentLoaderFactory.create(commentManagerProvider, questionRepositoryProvider);
            // AtUserPresenter receives the same scoped CommentReplyPresenter as the reply
            // fragment, which ties the two to one presenter within this graph.
            this.atUserPresenterProvider =
                    AtUserPresenterProvider.create(
                            MembersInjectors.noOp(), atUserLoaderProvider, commentReplyPresenterProvider);
            // AtUserFragment gets the base pair and the AtUserPresenter provider.
            this.atUserFragmentMembersInjector =
                    AtUserFragment_MembersInjector.create(
                            accountServiceProvider,
                            dataServiceProvider,
                            atUserPresenterProvider);
        }

        /**
         * Forwards to the injector wired with this graph's scoped reply presenter.
         */
        @Override
        public void inject(QuestionReplyToCommentFragment fragment) {
            questionReplyToCommentFragmentMembersInjector.injectMembers(fragment);
        }

        /**
         * Forwards to the AtUserFragment injector built in initialize().
         */
        @Override
        public void inject(AtUserFragment fragment) {
            atUserFragmentMembersInjector.injectMembers(fragment);
        }
    }

    /**
     * Inner, non-static class: its providers mix this graph's own navigator and login gate with
     * the enclosing component's shared providers, and NotificationComponentImpl nests inside it to
     * reach the navigator.
     */
    private final class PageComponentImpl implements NavigationComponent {
        private Provider<QuestionDetailLoader> questionDetailLoaderProvider;
        /**
         * Supplies CommentApiClient, not a question list loader, whatever the field name says.
         */
        private Provider<CommentApiClient> questionListLoaderProvider;
        private Provider<PersonalAccountLoader> personalAccountLoaderProvider;
        /**
         * Scoped per page graph, so every presenter and injector built from one PageComponentImpl
         * sees the same Navigator.
         */
        private Provider<Navigator> provideNavigatorProvider;
        /**
         * Scoped per page graph, and built from that graph's navigator.
         */
        private Provider<LoginGate> loginGateProvider;
        private Provider<QuestionDetailPresenter> questionDetailPresenterProvider;
        private MembersInjector<QuestionPageFragment> questionPageFragmentMembersInjector;
        /**
         * Supplies QuestionListLoader, used by QuestionListPresenter for the history fragment.
         */
        private Provider<QuestionListLoader> questionHistoryLoaderProvider;
        private Provider<QuestionListPresenter> questionListPresenterProvider;
        private MembersInjector<QuestionHistoryFragment> questionHistoryFragmentMembersInjector;
        /**
         * Supplies QuestionListPresenter2, which QuestionListPresenterFactory builds; the
         * similarly named QuestionListPresenter comes from QuestionListPresenterProvider.
         */
        private Provider<QuestionListPresenter2> questionPresenterProvider;
        private MembersInjector<QuestionFragment> questionFragmentMembersInjector;
        private Provider<CommentListRepository> commentListRepositoryProvider;
        private Provider<QuestionCommentLoader> atUserLoaderProvider;
        private Provider<CommentListPresenter> commentListPresenterProvider;
        private MembersInjector<QuestionReplyListFragment> questionReplyListFragmentMembersInjector;
        private Provider<UserPresenter> userPresenterProvider;
        private MembersInjector<UserProfileFragment> userProfileFragmentMembersInjector;
        /**
         * Supplies AccountInfoPresenter; the outer component's accountInfoPresenterProvider holds
         * AccountPresenter instead.
         */
        private Provider<AccountInfoPresenter> accountPresenterProvider;
        private MembersInjector<PersonalFragment> personalFragmentMembersInjector;
        private Provider<AnswerListRequester> answerListRequesterProvider;
        private Provider<AnswerListPresenter> answerListPresenterProvider;
        private MembersInjector<UserAnswerListFragment> userAnswerListFragmentMembersInjector;
        private MembersInjector<NotificationActivity> notificationActivityMembersInjector;
        /**
         * Holds the NavigationModule given to plus(NavigationModule); the navigator factory reads
         * it.
         */
        private final NavigationModule pageModule;

        /**
         * A null module makes checkNotNull throw NullPointerException before initialize() runs.
         */
        private PageComponentImpl(NavigationModule navigationModule) {
            this.pageModule = Preconditions.checkNotNull(navigationModule);
            initialize();
        }

        /**
         * Loaders come first, then the navigator and login gate, then the presenters and injectors
         * that take them; moving a line above its inputs would hand a factory a null field.
         */
        private void initialize() {
            // Bare QuestionDetailLoader over the outer ApiClient and QuestionRepository.
            this.questionDetailLoaderProvider =
                    QuestionDetailLoaderFactory.create(accountServiceProvider, questionRepositoryProvider);
            // CommentApiClient only needs ApiClient.
            this.questionListLoaderProvider = CommentApiClientFactory.create(accountServiceProvider);
            // PersonalAccountLoader only needs AccountManager; the login gate and two presenters
            // below take it.
            this.personalAccountLoaderProvider = PersonalAccountLoaderFactory.create(dataServiceProvider);
            // The navigator comes from the NavigationModule passed to plus(NavigationModule). It is
            // assigned before the login gate and every presenter below that takes
            // provideNavigatorProvider.
            this.provideNavigatorProvider =
                    DoubleCheck.provider(NavigationModuleProvideNavigatorFactory.create(pageModule));
            // The gate needs the personal account loader and the navigator, both assigned above.
            // Being scoped, QuestionDetailPresenter and QuestionListPresenter2 in this graph share
            // one gate.
            this.loginGateProvider =
                    DoubleCheck.provider(LoginGateFactory.create(personalAccountLoaderProvider, provideNavigatorProvider));
            // Takes seven providers, mixing this graph's navigator, gate and loaders with the
            // outer repository, CommentManager and AccountManager; each get() builds a new
            // presenter over those.
            this.questionDetailPresenterProvider =
                    QuestionDetailFactory.create(
                            MembersInjectors.noOp(),
                            questionRepositoryProvider,
                            questionDetailLoaderProvider,
                            questionListLoaderProvider,
                            loginGateProvider,
                            commentManagerProvider,
                            dataServiceProvider,
                            provideNavigatorProvider);
            // QuestionPageFragment gets the base pair and the question detail presenter.
            this.questionPageFragmentMembersInjector =
                    QuestionPageFragment_MembersInjector.create(
                            accountServiceProvider, dataServiceProvider,
                            questionDetailPresenterProvider);
            // QuestionListLoader reads only the shared QuestionRepository.
            this.questionHistoryLoaderProvider = QuestionListLoaderFactory.create(questionRepositoryProvider);
            // QuestionListPresenter combines the navigator, the history loader and the personal
            // account loader.
            this.questionListPresenterProvider =
                    QuestionListPresenterProvider.create(
                            MembersInjectors.noOp(),
                            provideNavigatorProvider,
                            questionHistoryLoaderProvider,
                            personalAccountLoaderProvider);
            // QuestionHistoryFragment gets the base pair and QuestionListPresenter.
            this.questionHistoryFragmentMembersInjector =
                    QuestionHistoryFragment_MembersInjector.create(
                            accountServiceProvider, dataServiceProvider,
                            questionListPresenterProvider);
            // QuestionListPresenter2 needs the repository, navigator and login gate.
            this.questionPresenterProvider =
                    QuestionListPresenterFactory.create(
                            MembersInjectors.noOp(),
                            questionRepositoryProvider,
                            provideNavigatorProvider,
                            loginGateProvider);
            // QuestionFragment gets QuestionListPresenter2, not the history presenter.
            this.questionFragmentMembersInjector =
                    QuestionFragment_MembersInjector.create(
                            accountServiceProvider, dataServiceProvider,
                            questionPresenterProvider);
            // Argument order here is AccountManager, ApiClient, CommentManager, unlike most
            // factories, which take ApiClient first.
            this.commentListRepositoryProvider =
                    CommentListRepositoryFactory.create(
                            dataServiceProvider,
                            accountServiceProvider,
                            commentManagerProvider);
            // This PageComponentImpl keeps its own QuestionCommentLoader provider, separate from the one in
            // QuestionComponentImpl. Both are built from the same outer comment manager and
            // question repository providers.
            this.atUserLoaderProvider =
                    QuestionCommentLoaderFactory.create(commentManagerProvider, questionRepositoryProvider);
            // Takes the outer ReplyRepository held in commentPublisherProvider. It is non-null
            // here because the outer initialize() has finished before any page graph is created.
            this.commentListPresenterProvider =
                    CommentListPresenterFactory.create(
                            MembersInjectors.noOp(),
                            provideNavigatorProvider,
                            commentListRepositoryProvider,
                            commentPublisherProvider,
                            personalAccountLoaderProvider,
                            atUserLoaderProvider);
            // QuestionReplyListFragment gets the base pair and this graph's CommentListPresenter.
            this.questionReplyListFragmentMembersInjector =
                    QuestionReplyListFragment_MembersInjector.create(
                            accountServiceProvider, dataServiceProvider,
                            commentListPresenterProvider);
            // UserPresenter needs AccountManager and the navigator.
            this.userPresenterProvider =
                    UserPresenterFactory.create(MembersInjectors.noOp(), dataServiceProvider, provideNavigatorProvider);
            this.userProfileFragmentMembersInjector =
                    UserProfileFragment_MembersInjector.create(
                            accountServiceProvider, dataServiceProvider,
                            userPresenterProvider);
            // Builds AccountInfoPresenter from the navigator and AccountManager.
            this.accountPresenterProvider =
                    AccountInfoPresenterFactory.create(MembersInjectors.noOp(), provideNavigatorProvider, dataServiceProvider);
            // PersonalFragment gets the AccountInfoPresenter provider.
            this.personalFragmentMembersInjector =
                    PersonalFragment_MembersInjector.create(
                            accountServiceProvider, dataServiceProvider,
                            accountPresenterProvider);
            // AnswerListRequester uses only the shared CommentManager.
            this.answerListRequesterProvider =
                    AnswerListRequesterFactory.create(commentManagerProvider);
            // AnswerListPresenter uses the navigator and a fresh requester per get().
            this.answerListPresenterProvider =
                    AnswerListPresenterFactory.create(
                            MembersInjectors.noOp(), provideNavigatorProvider, answerListRequesterProvider);
            // UserAnswerListFragment gets the base pair and the answer list presenter.
            this.userAnswerListFragmentMembersInjector =
                    UserAnswerListFragment_MembersInjector.create(
                            accountServiceProvider, dataServiceProvider,
                            answerListPresenterProvider);
            // NotificationActivity's only dependency is this graph's scoped navigator.
            this.notificationActivityMembersInjector =
                    NotificationActivity_MembersInjector.create(provideNavigatorProvider);
        }

        /**
         * Forwards to the injector assigned in initialize(); the page inject methods that follow
         * do the same with their own injectors.
         */
        @Override
        public void inject(QuestionPageFragment fragment) {
            this.questionPageFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(QuestionHistoryFragment fragment) {
            this.questionHistoryFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(QuestionFragment fragment) {
            this.questionFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(QuestionReplyListFragment fragment) {
            this.questionReplyListFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(UserProfileFragment fragment) {
            this.userProfileFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(PersonalFragment fragment) {
            this.personalFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(UserAnswerListFragment fragment) {
            this.userAnswerListFragmentMembersInjector.injectMembers(fragment);
        }

        /**
         * Reuses the outer injector, so MainActivity gets only the notification count loader and
         * nothing from this page graph, not even its navigator.
         */
        @Override
        public void inject(MainActivity activity) {
            MainComponentImpl.this.mainActivityMembersInjector.injectMembers(activity);
        }

        /**
         * Gives NotificationActivity the navigator of this page graph.
         */
        @Override
        public void inject(NotificationActivity activity) {
            this.notificationActivityMembersInjector.injectMembers(activity);
        }

        /**
         * Each call builds a new notification graph bound to this page graph's navigator, so
         * notifications opened from different page graphs navigate through different Navigator
         * instances.
         */
        @Override
        public NotificationComponent plus(NotificationModule notificationModule) {
            return new NotificationComponentImpl(notificationModule);
        }

        /**
         * Nested inner class: it reads provideNavigatorProvider from the enclosing
         * PageComponentImpl and the base providers and notification count loader from
         * MainComponentImpl.
         */
        private final class NotificationComponentImpl implements NotificationComponent {
            /**
             * Taken from the NotificationModule and not wrapped in DoubleCheck, so no value is
             * cached in this graph.
             */
            private Provider<Integer> provideCountProvider;
            private Provider<NotificationListLoader> loaderProvider;
            /**
             * A bare provider built on this graph's loader and the page graph's navigator.
             */
            private Provider<NotificationListPresenter> provideListPresenterProvider;
            private MembersInjector<UserNotificationFragment> userNotificationFragmentMembersInjector;
            /**
             * A bare provider for the header presenter.
             */
            private Provider<NotificationHeaderPresenter> presenterProvider;
            private MembersInjector<NotificationCategoryFragment> notificationCategoryFragmentMembersInjector;
            private final NotificationModule notificationModule;

            /**
             * A null module makes checkNotNull throw NullPointerException before initialize()
             * runs.
             */
            private NotificationComponentImpl(NotificationModule notificationModule) {
                this.notificationModule = Preconditions.checkNotNull(notificationModule);
                initialize();
            }

            /**
             * Order is count, then loader, then the two presenters, because the loader takes the
             * count and both presenters take the loader.
             */
            private void initialize() {
                this.provideCountProvider = NotificationModule_ProvideCountFactory.create(notificationModule);
                // Each get() builds a new NotificationListLoader from ApiClient, AccountManager
                // and the module's count.
                this.loaderProvider = NotificationListLoaderFactory.create(accountServiceProvider, dataServiceProvider, provideCountProvider);
                // The list presenter navigates through the enclosing page graph's scoped
                // navigator.
                this.provideListPresenterProvider = NotificationListPresenter_Factory.create(MembersInjectors.noOp(),
                        loaderProvider, provideNavigatorProvider);
                // UserNotificationFragment gets the base pair plus the list presenter.
                this.userNotificationFragmentMembersInjector =
                        UserNotificationFragment_MembersInjector.create(accountServiceProvider, dataServiceProvider,
                                provideListPresenterProvider);
                // Combines the page navigator, the outer NotificationCountLoader provider also
                // used by MainActivity, and this graph's list loader; both loader providers are
                // bare, so each get() yields new loaders.
                this.presenterProvider = NotificationHeaderPresenter_Factory.create(MembersInjectors.noOp(),
                        provideNavigatorProvider, notificationCountLoaderProvider, loaderProvider);
                // NotificationCategoryFragment gets the base pair plus the header presenter.
                this.notificationCategoryFragmentMembersInjector =
                        NotificationCategoryFragment_MembersInjector.create(accountServiceProvider, dataServiceProvider,
                                presenterProvider);
            }

            /**
             * Forwards to the user notification injector built in initialize().
             */
            @Override
            public void inject(UserNotificationFragment fragment) {
                userNotificationFragmentMembersInjector.injectMembers(fragment);
            }

            /**
             * Forwards to the category injector, whose header presenter is wired to the page
             * graph's navigator.
             */
            @Override
            public void inject(NotificationCategoryFragment fragment) {
                notificationCategoryFragmentMembersInjector.injectMembers(fragment);
            }
        }
    }
}
