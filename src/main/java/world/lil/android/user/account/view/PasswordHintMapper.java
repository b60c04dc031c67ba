/*
 * Validator that hands a password to BasePasswordFragment.passwordMismatchError. It returns that
 * message, so the validation helper can run the check without knowing the fragment.
 */
package world.lil.android.user.account.view;

import world.lil.android.common.util.Validation.Validator;

final class PasswordHintMapper implements Validator {

    private final BasePasswordFragment fragment;

    private PasswordHintMapper(BasePasswordFragment fragment) {
        this.fragment = fragment;
    }

    public static Validator create(BasePasswordFragment fragment) {
        return new PasswordHintMapper(fragment);
    }

    private static Validator createInternal(BasePasswordFragment fragment) {
        return new PasswordHintMapper(fragment);
    }

    @Override
    public final String validate(String pass) {
        // The result is passed through as-is, with no extra mapping.
        return fragment.passwordMismatchError(pass);
    }

}
