/*
 * Binds the phone number field and the request-code button of a RegisterWithPhoneNumberFragment,
 * after the base binder has bound the shared views. Debounced taps on the button go to
 * onGetClicked. unbind clears both fields after the base class releases its own.
 */
package world.lil.android.user.account.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class RegisterWithPhoneNumberFragment$$ViewBinder<T extends RegisterWithPhoneNumberFragment> extends BaseRegisterFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.phone_number, "field 'mPhoneNumber'");
    target.mPhoneNumber = finder.castView(view, R.id.phone_number, "field 'mPhoneNumber'");
    view = finder.findRequiredView(source, R.id.get_verify_code, "field 'getVerifyCode' and method 'onGetClicked'");
    target.getVerifyCode = finder.castView(view, R.id.get_verify_code, "field 'getVerifyCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGetClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mPhoneNumber = null;
    target.getVerifyCode = null;
  }
}
