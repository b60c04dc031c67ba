/*
 * Validator that lets the validation helper run the fragment's password mismatch check. It holds a
 * BasePasswordFragment reference to do so.
 */
package world.lil.android.user.account.view;

import world.lil.android.common.util.Validation.Validator;

final class PasswordErrorMapper implements Validator {

    private final BasePasswordFragment fragment;

    private PasswordErrorMapper(BasePasswordFragment fragment) {
        this.fragment = fragment;
    }

    public static Validator create(BasePasswordFragment fragment) {
        return new PasswordErrorMapper(fragment);
    }

    private static Validator createInternal(BasePasswordFragment fragment) {
        return new PasswordErrorMapper(fragment);
    }

    @Override
    public final String validate(String password) {
        // Returns whatever message passwordMismatchError produces for this password, unchanged.
        return fragment.passwordMismatchError(password);
    }

}
