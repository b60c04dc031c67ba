package world.lil.android.common.navigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for NavigationModule.provideNavigator; each get() builds a new Navigator, so
 * sharing comes from the component's wrapper.
 */
public final class NavigationModuleProvideNavigatorFactory implements Factory<Navigator> {
  private final NavigationModule module;

  public NavigationModuleProvideNavigatorFactory(NavigationModule module) {
    // Checked only with assertions enabled; otherwise a null module fails on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Navigator get() {
    // A null from the module fails here with this message, not later where the Navigator is used.
    return Preconditions.checkNotNull(
        module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Navigator> create(NavigationModule module) {
    return new NavigationModuleProvideNavigatorFactory(module);
  }
}
