/*
 * Supplies the two root bindings of the main graph: a Gson that reads and writes java.util.Date
 * through DateTypeAdapter, and the App given to the constructor, bound as Context.
 */
package world.lil.android.main.di;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import java.util.Date;

import javax.inject.Singleton;

import world.lil.android.App;
import world.lil.android.data.signing.DateTypeAdapter;

@Module
public class MainModule {
    private final App app;

    public MainModule(App app) {
        this.app = app;
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateTypeAdapter());
        return builder.create();
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return app;
    }

}
