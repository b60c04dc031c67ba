/*
 * Binds the verification-code screen on top of BaseRegisterFragment$$ViewBinder. It stores the
 * sent-notice text, the code input and its holder, the check button, the resend button and the
 * resend timer in the target. Clicks on the check and resend views are routed to
 * onCheckVerifyCodeClicked and resend.
 */
package world.lil.android.view.account;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class EnterVerifyCodeFragment$$ViewBinder<T extends EnterVerifyCodeFragment> extends BaseRegisterFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent bindings run first, so BaseRegisterFragment's fields are set before these.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.verify_code_sent, "field 'verifyCodeSent'");
    target.verifyCodeSent = finder.castView(view, R.id.verify_code_sent, "field 'verifyCodeSent'");
    view = finder.findRequiredView(source, R.id.verify_code, "field 'verifyCode'");
    target.verifyCode = finder.castView(view, R.id.verify_code, "field 'verifyCode'");
    // checkVerifyCode and resend are each bound as a field and a click target from one lookup,
    // which the descriptions reflect.
    view = finder.findRequiredView(source, R.id.check_verify_code, "field 'checkVerifyCode' and method 'onCheckVerifyCodeClicked'");
    target.checkVerifyCode = finder.castView(view, R.id.check_verify_code, "field 'checkVerifyCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onCheckVerifyCodeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.verify_code_holder, "field 'verifyCodeHolder'");
    target.verifyCodeHolder = finder.castView(view, R.id.verify_code_holder, "field 'verifyCodeHolder'");
    view = finder.findRequiredView(source, R.id.resend_verify_code, "field 'resend' and method 'resend'");
    target.resend = finder.castView(view, R.id.resend_verify_code, "field 'resend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.resend();
      }
    });
    // If any of these ids is missing from the layout, findRequiredView fails with its description.
    view = finder.findRequiredView(source, R.id.resend_timer, "field 'resendTimer'");
    target.resendTimer = finder.castView(view, R.id.resend_timer, "field 'resendTimer'");
  }

  @Override
  public void unbind(T target) {
    // Clears parent fields first, then the six fields bound here; the listeners stay on their
    // views.
    super.unbind(target);
    target.verifyCodeSent = null;
    target.verifyCode = null;
    target.checkVerifyCode = null;
    target.verifyCodeHolder = null;
    target.resend = null;
    target.resendTimer = null;
  }
}
