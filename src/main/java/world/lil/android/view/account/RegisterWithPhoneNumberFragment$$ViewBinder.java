/*
 * Connects a RegisterWithPhoneNumberFragment to its phone number field and verify-code button
 * after the parent binder runs, and on unbind clears both fields after the parent clears its own.
 */
package world.lil.android.view.account;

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
    // The verify-code button calls onGetClicked through ButterKnife's debouncing listener, which
    // drops rapid repeat clicks.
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
