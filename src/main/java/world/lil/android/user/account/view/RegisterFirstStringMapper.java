/*
 * Validator that applies RegisterFragment.validatePassword to the first password field, letting
 * the validation helper use the fragment's rules.
 */
package world.lil.android.user.account.view;

import world.lil.android.common.util.Validation.Validator;

final class RegisterFirstStringMapper implements Validator {

    private final RegisterFragment fragment;

    private RegisterFirstStringMapper(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    public static Validator create(RegisterFragment fragment) {
        return new RegisterFirstStringMapper(fragment);
    }

    private static Validator createInternal(RegisterFragment fragment) {
        return new RegisterFirstStringMapper(fragment);
    }

    @Override
    public String validate(String s) {
        // The fragment's string result is returned unchanged.
        return fragment.validatePassword(s);
    }
}
