/*
 * Connects an EnterVerifyCodeFragment's views to its fields. It extends the binder of
 * BaseRegisterFragment, so each step first handles the inherited fields through super. bind then
 * stores six views, sends clicks on the check and resend views to their handler methods, and
 * unbind nulls those same six fields.
 */
package world.lil.android.user.account.view;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class EnterVerifyCodeFragment$$ViewBinder<T extends EnterVerifyCodeFragment> extends BaseRegisterFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Binds the fields declared by BaseRegisterFragment before this class's own, through the same
    // finder and source.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.verify_code_sent, "field 'verifyCodeSent'");
    target.verifyCodeSent = finder.castView(view, R.id.verify_code_sent, "field 'verifyCodeSent'");
    view = finder.findRequiredView(source, R.id.verify_code, "field 'verifyCode'");
    target.verifyCode = finder.castView(view, R.id.verify_code, "field 'verifyCode'");
    // This view is both kept in checkVerifyCode, which the fragment enables or disables, and
    // clicked to run onCheckVerifyCodeClicked.
    view = finder.findRequiredView(source, R.id.check_verify_code, "field 'checkVerifyCode' and method 'onCheckVerifyCodeClicked'");
    target.checkVerifyCode = finder.castView(view, R.id.check_verify_code, "field 'checkVerifyCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onCheckVerifyCodeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.verify_code_holder, "field 'verifyCodeHolder'");
    target.verifyCodeHolder = finder.castView(view, R.id.verify_code_holder, "field 'verifyCodeHolder'");
    // The field and the handler share the name resend, and the view's id is resend_verify_code.
    view = finder.findRequiredView(source, R.id.resend_verify_code, "field 'resend' and method 'resend'");
    target.resend = finder.castView(view, R.id.resend_verify_code, "field 'resend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.resend();
      }
    });
    view = finder.findRequiredView(source, R.id.resend_timer, "field 'resendTimer'");
    target.resendTimer = finder.castView(view, R.id.resend_timer, "field 'resendTimer'");
  }

  @Override public void unbind(T target) {
    // Clears the parent's fields too, so a subclass binder needs no extra call for them.
    super.unbind(target);

    target.verifyCodeSent = null;
    target.verifyCode = null;
    target.checkVerifyCode = null;
    target.verifyCodeHolder = null;
    target.resend = null;
    target.resendTimer = null;
  }
}
