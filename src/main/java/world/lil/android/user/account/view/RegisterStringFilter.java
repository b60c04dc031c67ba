/*
 * Adapts the text validator interface to the register fragment. Username validation is delegated
 * to the fragment, and the string it returns goes back unchanged to the validator's caller.
 */
package world.lil.android.user.account.view;

import world.lil.android.common.util.EditTextValidator;

final class RegisterStringFilter implements EditTextValidator.Validator {
  private final RegisterFragment fragment;

  private RegisterStringFilter(RegisterFragment fragment) {  
    this.fragment = fragment;
  }

  public static EditTextValidator.Validator create(RegisterFragment fragment) {
    return new RegisterStringFilter(fragment);
  }

  private static EditTextValidator.Validator createLegacy(RegisterFragment fragment) {
    return new RegisterStringFilter(fragment);
  }

  @Override
  public String validate(String str) {
    return fragment.validateUsername(str);
  }
}
