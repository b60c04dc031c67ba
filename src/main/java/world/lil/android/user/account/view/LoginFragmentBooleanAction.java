/*
 * Raw RxJava Action1 that casts each value it receives to Boolean and hands it to
 * LoginFragment.updateLoginButton, so any non-Boolean value fails with ClassCastException.
 */
package world.lil.android.user.account.view;

import rx.functions.Action1;

final class LoginFragmentBooleanAction implements Action1 {
  private final LoginFragment fragment;

  private LoginFragmentBooleanAction(LoginFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(LoginFragment fragment) {
    return new LoginFragmentBooleanAction(fragment);
  }

  @Override
  public void call(Object o) {
    this.fragment.updateLoginButton((Boolean) o);
  }
}
