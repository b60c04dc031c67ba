/*
 * Stateless mapping that turns each TimeInterval emission into the result of
 * EnterVerifyCodeFragment.isResendTimerActive. It keeps no fields, so one shared instance is
 * reused.
 */
package world.lil.android.user.account.view;

import rx.functions.Func1;

final class EnterVerifyCodeFunction implements Func1 {

    private static final EnterVerifyCodeFunction INSTANCE= new EnterVerifyCodeFunction();

    private EnterVerifyCodeFunction() {

    }

    public static Func1 getInstance() {
        return INSTANCE;
    }


    @Override
    public Object call(Object o) {
        return EnterVerifyCodeFragment.isResendTimerActive((rx.schedulers.TimeInterval) o);
    }
}
