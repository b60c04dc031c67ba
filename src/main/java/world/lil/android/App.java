package world.lil.android;

import android.app.Application;

import world.lil.android.main.di.MainComponent;
import world.lil.android.main.di.MainComponentImpl;
import world.lil.android.main.di.MainModule;

/**
 * The application: builds the app-wide graph once and hands it to every screen.
 */
public class App extends Application {
    private MainComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        // Built once per process; every screen reads this one graph through getComponent, which
        // returns null until onCreate has run.
        component = MainComponentImpl.builder().setMainModule(new MainModule(this)).build();
    }

    public MainComponent getComponent() {
        return component;
    }
}
