/*
 * Success callback that passes each GetVerifyCodeResponse to
 * RegisterWithPhoneNumberFragment.onVerifyCodeResponse. It targets the same fragment type as
 * PhoneVerifyCodeErrorAction.
 */
package world.lil.android.user.account.view;

import rx.functions.Action1;
import world.lil.android.data.response.GetVerifyCodeResponse;

final class PhoneVerifyCodeSuccessAction implements Action1 {

    private final RegisterWithPhoneNumberFragment fragment;

    private PhoneVerifyCodeSuccessAction(RegisterWithPhoneNumberFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(RegisterWithPhoneNumberFragment fragment) {
        return new PhoneVerifyCodeSuccessAction(fragment);
    }

    private static Action1 createInternal(RegisterWithPhoneNumberFragment fragment) {
        return new PhoneVerifyCodeSuccessAction(fragment);
    }

    @Override
    public void call(Object o) {
        // The cast needs every emitted item to be a GetVerifyCodeResponse.
        fragment.onVerifyCodeResponse((GetVerifyCodeResponse) o);
    }

}
