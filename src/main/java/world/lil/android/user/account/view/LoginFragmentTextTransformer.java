/*
 * Plugs LoginFragment.validatePassword into EditTextValidator as a Validator: each validate call
 * hands the field's text to that method and returns whatever String it produces, unchanged.
 */
package world.lil.android.user.account.view;

import world.lil.android.common.util.EditTextValidator;

final class LoginFragmentTextTransformer implements EditTextValidator.Validator {
  private final LoginFragment fragment;

  private LoginFragmentTextTransformer(LoginFragment fragment) {
    this.fragment = fragment;
  }

  public static EditTextValidator.Validator create(LoginFragment fragment) {
    return new LoginFragmentTextTransformer(fragment);
  }

  @Override
  public String validate(String password) {
    return this.fragment.validatePassword(password);
  }
}
