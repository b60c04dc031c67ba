package world.lil.android.notification.di;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies one fixed int chosen when the module is built, so each subcomponent instance carries
 * its own notification type.
 */
@Module
public class NotificationModule {

    private final int type;

    public NotificationModule(int type) {
        this.type = type;
    }

    /**
     * Unscoped and unqualified, so every plain int requested within the subcomponent resolves to
     * this value.
     */
    @Provides
    int getCount() {
        return type;
    }

}
