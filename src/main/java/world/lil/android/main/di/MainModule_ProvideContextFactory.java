/*
 * Wraps MainModule.provideContext as a Factory, returning the module's result on each get and
 * failing fast if that result is null.
 */
package world.lil.android.main.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideContextFactory implements Factory<Context> {
  private final MainModule module;

  public MainModule_ProvideContextFactory(MainModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {  
    // checkNotNull throws NullPointerException with this message instead of passing a null Context
    // on to an injected member.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(MainModule module) {
    return new MainModule_ProvideContextFactory(module);
  }
}
