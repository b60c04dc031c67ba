/*
 * Exposes NotificationModule's int as a boxed Integer through a Factory, calling getCount on each
 * get.
 */
package world.lil.android.notification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationModule_ProvideCountFactory implements Factory<Integer> {
  private final NotificationModule module;

  public NotificationModule_ProvideCountFactory(NotificationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {  
    // getCount returns a primitive int, so the boxed value is never null and this check cannot
    // throw.
    return Preconditions.checkNotNull(
        module.getCount(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(NotificationModule module) {
    return new NotificationModule_ProvideCountFactory(module);
  }
}
