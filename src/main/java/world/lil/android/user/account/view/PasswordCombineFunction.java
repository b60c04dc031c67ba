/*
 * Stateless, shared combiner that takes the latest two strings and returns
 * BasePasswordFragment.bothEmpty for them; both inputs must be Strings or the cast fails.
 */
package world.lil.android.user.account.view;

import rx.functions.Func2;

final class PasswordCombineFunction implements Func2 {

    private static final PasswordCombineFunction INSTANCE = new PasswordCombineFunction();

    private PasswordCombineFunction() {
    }

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object s, Object s2) {
        return BasePasswordFragment.bothEmpty((String) s, (String) s2);
    }
}
