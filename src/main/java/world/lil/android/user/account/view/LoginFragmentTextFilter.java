/*
 * Plugs LoginFragment.validatePhoneNumber into EditTextValidator as a Validator: each validate
 * call passes the text, named passcode here, to that method and returns its String result
 * unchanged.
 */
package world.lil.android.user.account.view;

import world.lil.android.common.util.EditTextValidator;

final class LoginFragmentTextFilter implements EditTextValidator.Validator {
  private final LoginFragment fragment;

  private LoginFragmentTextFilter(LoginFragment fragment) {
    this.fragment = fragment;
  }

  public static EditTextValidator.Validator create(LoginFragment fragment) {
    return new LoginFragmentTextFilter(fragment);
  }

  @Override
  public String validate(String passcode) {
    return this.fragment.validatePhoneNumber(passcode);
  }
}
