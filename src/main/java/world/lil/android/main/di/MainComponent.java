/*
 * Declares the app-wide Dagger component, a singleton-scoped graph built from MainModule. It hands
 * out one shared Gson and fills the @Inject members of the activities, fragments, view holders and
 * account classes passed to it. Callers first obtain a built instance, then call inject on each
 * object once that object exists; the component never creates those objects itself. The two plus
 * methods open child graphs for navigation and questions that reuse every binding declared here.
 */
package world.lil.android.main.di;

import com.google.gson.Gson;

import dagger.Component;

import javax.inject.Singleton;

import world.lil.android.common.navigation.NavigationComponent;
import world.lil.android.common.navigation.NavigationModule;
import world.lil.android.common.service.AccountManager;
import world.lil.android.common.view.BaseFragment;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.main.MainActivity;
import world.lil.android.question.inject.component.QuestionComponent;
import world.lil.android.question.inject.module.QuestionModule;
import world.lil.android.question.ui.QuestionCommentFragment;
import world.lil.android.search.BaseResultVideoListFragment;
import world.lil.android.search.BaseSearchFragment;
import world.lil.android.search.SeriesResultFragment;
import world.lil.android.search.adapter.HintTagCloudViewHolder;
import world.lil.android.search.adapter.HistoryItemViewHolder;
import world.lil.android.user.account.view.AccountInfoFragment;
import world.lil.android.user.account.view.FollowingsListFragment;
import world.lil.android.user.account.view.NotificationPreferenceFragment;
import world.lil.android.user.account.view.PersonalAccountFragment;
import world.lil.android.user.account.view.PreferenceFragment;
import world.lil.android.user.account.view.UserCommentListFragment;
import world.lil.android.video.host.ui.HostCommentListFragment;
import world.lil.android.video.host.ui.HostDetailActivity;
import world.lil.android.video.host.ui.HostVideoListFragment;
import world.lil.android.video.video.ui.AllVideosFragment;
import world.lil.android.video.video.ui.BaseMainVideoListFragment;
import world.lil.android.video.video.ui.CollectedVideoListFragment;
import world.lil.android.video.video.ui.PersonalVideoListFragment;
import world.lil.android.video.video.ui.RemoveCollectedVideoDialogFragment;
import world.lil.android.video.video.ui.RemoveCommentDialogFragment;
import world.lil.android.video.video.ui.VideoDetailActivity;
import world.lil.android.video.video.ui.VideoFragment;
import world.lil.android.video.video.ui.VideoPlayerFragment;

@Singleton
@Component(modules = MainModule.class)
public interface MainComponent {
    /**
     * Returns the singleton Gson directly for callers outside injection; every call on one
     * component instance gives back the same object.
     */
    Gson exposeGson();

    void inject(AccountManager manager);

    void inject(PersonalAccount account);

    /**
     * Java picks the overload from the static type at the call site, so an object typed as
     * BaseFragment gets only BaseFragment's members here, even when a more specific overload
     * exists.
     */
    void inject(BaseFragment baseFragment);

    void inject(AccountInfoFragment accountInfoFragment);

    void inject(BaseResultVideoListFragment baseSearchVideoListFragment);

    void inject(HintTagCloudViewHolder hintTagCloudViewHolder);

    void inject(HistoryItemViewHolder historyItemViewHolder);

    void inject(BaseSearchFragment baseSearchFragment);

    void inject(FollowingsListFragment followingsListFragment);

    void inject(MainActivity mainActivity);

    void inject(NotificationPreferenceFragment notificationPreferenceFragment);

    void inject(PreferenceFragment preferenceFragment);

    void inject(UserCommentListFragment userCommentListFragment);

    void inject(BaseMainVideoListFragment mainVideoListFragment);

    void inject(CollectedVideoListFragment collectedVideoListFragment);

    void inject(PersonalVideoListFragment personalVideoListFragment);

    void inject(RemoveCollectedVideoDialogFragment removeCollectedVideoDialogFragment);

    void inject(RemoveCommentDialogFragment removeCommentDialogFragment);

    void inject(VideoDetailActivity videoDetailActivity);

    void inject(VideoFragment videoFragment);

    void inject(VideoPlayerFragment videoPlayerFragment);

    void inject(AllVideosFragment allVideosFragment);

    void inject(PersonalAccountFragment personalAccountFragment);

    void inject(HostCommentListFragment hostCommentListFragment);

    void inject(HostDetailActivity hostDetailActivity);

    void inject(HostVideoListFragment hostVideoListFragment);

    void inject(SeriesResultFragment seriesResultFragment);

    void inject(QuestionCommentFragment questionCommentFragment);

    /**
     * Each plus call creates a new child component that sees every binding of this one plus those
     * of the module argument, and the module instance passed in fixes any values it holds for that
     * child.
     */
    NavigationComponent plus(NavigationModule navigationModule);
    QuestionComponent plus(QuestionModule questionModule);

}
