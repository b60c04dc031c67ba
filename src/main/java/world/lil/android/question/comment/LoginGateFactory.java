package world.lil.android.question.comment;

import javax.inject.Provider;

import dagger.internal.Factory;
import world.lil.android.common.navigation.Navigator;

/**
 * Injection factory that builds a new LoginGate on every get() call from the loader and navigator
 * providers.
 */
public final class LoginGateFactory implements Factory<LoginGate> {
  private final Provider<PersonalAccountLoader> accountLoaderProvider;

  private final Provider<Navigator> navigatorProvider;

  public LoginGateFactory(Provider<PersonalAccountLoader> accountLoaderProvider, Provider<Navigator> navigatorProvider) {
    // Asserts only run with assertions enabled; otherwise a null provider fails in get().
    assert accountLoaderProvider != null;
    this.accountLoaderProvider = accountLoaderProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override public LoginGate get() {
    return new LoginGate(accountLoaderProvider.get(), navigatorProvider.get());
  }

  public static Factory<LoginGate> create(Provider<PersonalAccountLoader> accountLoaderProvider, Provider<Navigator> navigatorProvider) {
    return new LoginGateFactory(accountLoaderProvider, navigatorProvider);
  }
}
