/*
 * Validator that runs BasePasswordFragment.validatePassword on the typed password, so the
 * validation helper can apply the fragment's password rules.
 */
package world.lil.android.user.account.view;

import world.lil.android.common.util.Validation.Validator;

final class PasswordStringMapper implements Validator {

    private final BasePasswordFragment fragment;

    private PasswordStringMapper(BasePasswordFragment fragment) {
        this.fragment = fragment;
    }

    public static Validator create(BasePasswordFragment fragment) {
        return new PasswordStringMapper(fragment);
    }

    private static Validator createInternal(BasePasswordFragment fragment) {
        return new PasswordStringMapper(fragment);
    }

    @Override
    public final String validate(String pass) {
        // The fragment's returned string is handed back unchanged as this validator's result.
        return fragment.validatePassword(pass);
    }

}
