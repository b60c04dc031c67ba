package world.lil.android.question.comment;

import javax.inject.Provider;

import dagger.internal.Factory;
import world.lil.android.common.service.AccountManager;

/**
 * Injection factory that builds a new PersonalAccountLoader on every get() call.
 */
public final class PersonalAccountLoaderFactory implements Factory<PersonalAccountLoader> {
  private final Provider<AccountManager> accountServiceProvider;

  public PersonalAccountLoaderFactory(Provider<AccountManager> accountServiceProvider) {
    // Runs only with assertions enabled; a null provider otherwise fails inside get().
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override public PersonalAccountLoader get() {
    return new PersonalAccountLoader(accountServiceProvider.get());
  }

  public static Factory<PersonalAccountLoader> create(Provider<AccountManager> accountServiceProvider) {
    return new PersonalAccountLoaderFactory(accountServiceProvider);
  }
}
