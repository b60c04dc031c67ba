/*
 * Validator for the third registration field that delegates to
 * RegisterFragment.validatePasswordMatchAgain and returns that message unchanged.
 */
package world.lil.android.user.account.view;

import world.lil.android.common.util.Validation.Validator;

final class RegisterThirdStringMapper implements Validator {

    private final RegisterFragment fragment;

    private RegisterThirdStringMapper(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    public static Validator create(RegisterFragment fragment) {
        return new RegisterThirdStringMapper(fragment);
    }

    private static Validator createInternal(RegisterFragment fragment) {
        return new RegisterThirdStringMapper(fragment);
    }

    @Override
    public String validate(String s) {
        // The check runs in the fragment, so the values it compares against come from the
        // fragment's state.
        return fragment.validatePasswordMatchAgain(s);
    }

}
