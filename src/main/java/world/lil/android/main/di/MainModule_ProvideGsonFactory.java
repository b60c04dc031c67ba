/*
 * Wraps MainModule.provideGson as a Factory; each get calls the module again, so it builds a new
 * Gson every time, and any sharing must come from whatever holds this factory.
 */
package world.lil.android.main.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideGsonFactory implements Factory<Gson> {
  private final MainModule module;

  public MainModule_ProvideGsonFactory(MainModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {  
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(MainModule module) {
    return new MainModule_ProvideGsonFactory(module);
  }
}
