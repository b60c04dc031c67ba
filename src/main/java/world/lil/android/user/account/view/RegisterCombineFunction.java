/*
 * Stateless, shared combiner for three strings that returns RegisterFragment.areAllEmpty for them;
 * each input must be a String or the cast fails.
 */
package world.lil.android.user.account.view;

import rx.functions.Func3;

final class RegisterCombineFunction implements Func3 {

    private static final RegisterCombineFunction INSTANCE = new RegisterCombineFunction();

    private RegisterCombineFunction() {
    }

    public static Func3 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object s, Object s2, Object s3) {
        return RegisterFragment.areAllEmpty((String) s, (String) s2, (String) s3);
    }

}
