/*
 * Dagger subcomponent that injects the two notification fragments, with NotificationModule adding
 * an int, chosen when the module is built, to the bindings inherited from its parent.
 */
package world.lil.android.notification.di;

import dagger.Subcomponent;

import world.lil.android.notification.ui.NotificationCategoryFragment;
import world.lil.android.notification.ui.UserNotificationFragment;

@Subcomponent(modules = NotificationModule.class)
public interface NotificationComponent {
    void inject(NotificationCategoryFragment notificationCategoryFragment);

    void inject(UserNotificationFragment userNotificationFragment);

}
