package world.lil.android.common.navigation;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the Navigator of one screen; screens are opened from the activity passed in.
 */
@Module
public class NavigationModule {
    private final Activity activity;

    public NavigationModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    public Navigator provideNavigator() {
        // Each call builds a new Navigator bound to this module's activity.
        return new Navigator(activity);
    }
}
