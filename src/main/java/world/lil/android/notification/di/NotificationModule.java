package world.lil.android.notification.di;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies one fixed int chosen when the module is built, so each subcomponent instance carries
 * its own count.
 */
@Module
public class NotificationModule {

    private final int count;

    public NotificationModule(int count) {
        this.count = count;
    }

    /**
     * Unscoped and unqualified, so every plain int requested within the subcomponent resolves to
     * this value.
     */
    @Provides
    int getCount() {
        return count;
    }

}
