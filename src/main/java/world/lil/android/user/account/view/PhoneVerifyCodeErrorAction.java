/*
 * Error callback that hands each Throwable to RegisterWithPhoneNumberFragment.onVerifyCodeError.
 * It keeps a fragment reference while subscribed.
 */
package world.lil.android.user.account.view;

import rx.functions.Action1;

final class PhoneVerifyCodeErrorAction implements Action1 {

    private final RegisterWithPhoneNumberFragment fragment;

    private PhoneVerifyCodeErrorAction(RegisterWithPhoneNumberFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(RegisterWithPhoneNumberFragment fragment) {
        return new PhoneVerifyCodeErrorAction(fragment);
    }

    private static Action1 createInternal(RegisterWithPhoneNumberFragment fragment) {
        return new PhoneVerifyCodeErrorAction(fragment);
    }

    @Override
    public void call(Object o) {
        // The item is cast to Throwable, so this action belongs in an onError slot.
        fragment.onVerifyCodeError((Throwable) o);
    }

}
