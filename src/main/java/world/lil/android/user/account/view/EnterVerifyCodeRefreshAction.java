/*
 * No-argument RxJava action that calls disableResend on the EnterVerifyCodeFragment it was created
 * with, each time the stream it is attached to invokes it.
 */
package world.lil.android.user.account.view;

import rx.functions.Action0;

final class EnterVerifyCodeRefreshAction implements Action0 {

    private final EnterVerifyCodeFragment fragment;

    private EnterVerifyCodeRefreshAction(EnterVerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action0 create(EnterVerifyCodeFragment fragment) {
        return new EnterVerifyCodeRefreshAction(fragment);
    }

    private static Action0 createInternal(EnterVerifyCodeFragment fragment) {
        return new EnterVerifyCodeRefreshAction(fragment);
    }

    @Override
    public void call() {
        // Takes no emitted value, so it reacts only to the stream event it is registered for.
        fragment.disableResend();
    }
}
