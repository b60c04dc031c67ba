package world.lil.android.user.account.view;

import f.d.p;

/**
 * Stateless, so one shared instance serves every caller. Both arguments must be Strings or the
 * cast throws.
 */
final class LoginFragmentPairFunction implements p {
  private static final LoginFragmentPairFunction INSTANCE = new LoginFragmentPairFunction();

  private LoginFragmentPairFunction() {
  }

  public static p getInstance() {
    return INSTANCE;
  }

  @Override
  public Object a(Object o, Object o2) {
    return LoginFragment.bothEmpty((String) o, (String) o2);
  }
}
