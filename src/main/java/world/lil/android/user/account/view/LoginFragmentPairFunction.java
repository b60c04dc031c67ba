/*
 * Stateless Func2 shared through one static instance: it casts both arguments to String and
 * returns LoginFragment.bothEmpty of them as an untyped result.
 */
package world.lil.android.user.account.view;

import rx.functions.Func2;

final class LoginFragmentPairFunction implements Func2 {
  private static final LoginFragmentPairFunction INSTANCE = new LoginFragmentPairFunction();

  private LoginFragmentPairFunction() {
  }

  public static Func2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object o, Object o2) {
    return LoginFragment.bothEmpty((String) o, (String) o2);
  }
}
