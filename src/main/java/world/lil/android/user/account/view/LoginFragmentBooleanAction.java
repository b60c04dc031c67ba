package world.lil.android.user.account.view;

import f.d.c_2;

/**
 * Forwards each emitted value to updateLoginButton. A value that is not a Boolean fails the cast.
 */
final class LoginFragmentBooleanAction implements c_2 {
  private final LoginFragment fragment;

  private LoginFragmentBooleanAction(LoginFragment fragment) {
    this.fragment = fragment;
  }

  public static c_2 create(LoginFragment fragment) {
    return new LoginFragmentBooleanAction(fragment);
  }

  @Override
  public void call(Object o) {
    this.fragment.updateLoginButton((Boolean) o);
  }
}
