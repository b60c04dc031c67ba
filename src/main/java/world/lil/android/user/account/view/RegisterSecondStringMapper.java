/*
 * Validator for the second registration field that delegates to
 * RegisterFragment.validatePasswordMatch and returns that message unchanged.
 */
package world.lil.android.user.account.view;

import world.lil.android.common.util.Validation.Validator;

final class RegisterSecondStringMapper implements Validator {

    private final RegisterFragment fragment;

    private RegisterSecondStringMapper(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    public static Validator create(RegisterFragment fragment) {
        return new RegisterSecondStringMapper(fragment);
    }

    private static Validator createInternal(RegisterFragment fragment) {
        return new RegisterSecondStringMapper(fragment);
    }

    @Override
    public String validate(String s) {
        // The check runs in the fragment, so any comparison with the first field uses the
        // fragment's own state.
        return fragment.validatePasswordMatch(s);
    }

}
