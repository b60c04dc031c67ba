/*
 * Dagger subcomponent that lists which screens get field injection from the per-screen graph: each
 * inject method fills the injectable fields of the given fragment or activity, its Navigator
 * included, and plus opens a deeper NotificationComponent on top of this graph.
 */
package world.lil.android.common.navigation;

import dagger.Subcomponent;

import world.lil.android.main.MainActivity;
import world.lil.android.notification.di.NotificationComponent;
import world.lil.android.notification.di.NotificationModule;
import world.lil.android.notification.ui.NotificationActivity;
import world.lil.android.question.ui.QuestionFragment;
import world.lil.android.question.ui.QuestionHistoryFragment;
import world.lil.android.question.ui.QuestionPageFragment;
import world.lil.android.question.ui.QuestionReplyListFragment;
import world.lil.android.user.account.view.PersonalFragment;
import world.lil.android.user.account.view.UserAnswerListFragment;
import world.lil.android.user.account.view.UserProfileFragment;

/**
 * Child graph of one screen: the app-wide bindings plus the Navigator of that screen.
 */
@Subcomponent(modules = NavigationModule.class)
public interface NavigationComponent {
    /**
     * Dagger generates one members-injector per overload, so a new screen type needs its own
     * inject method here before it can be injected from this graph.
     */
    void inject(QuestionPageFragment fragment);

    void inject(QuestionHistoryFragment fragment);

    void inject(QuestionFragment fragment);

    void inject(QuestionReplyListFragment fragment);

    void inject(UserProfileFragment fragment);

    void inject(PersonalFragment fragment);

    void inject(UserAnswerListFragment fragment);

    void inject(MainActivity activity);

    void inject(NotificationActivity activity);

    NotificationComponent plus(NotificationModule notificationModule);
}
