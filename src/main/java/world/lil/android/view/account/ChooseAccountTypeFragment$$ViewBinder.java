/*
 * Wires the five buttons of ChooseAccountTypeFragment to their handlers: existing account, back,
 * the two social logins and phone-number registration. Each view is found by id in source and
 * given a DebouncingOnClickListener that calls the matching target method.
 */
package world.lil.android.view.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class ChooseAccountTypeFragment$$ViewBinder<T extends ChooseAccountTypeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view is reused for each lookup; nothing is stored on the target, because the
    // fragment declares only click handlers.
    view = finder.findRequiredView(source, R.id.use_existing_account, "method 'useExistingAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.useExistingAccount();
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onBackClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.login_with_wechat, "method 'onLoginWithWechatClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onLoginWithWechatClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.login_with_weibo, "method 'onLoginWithWeiboClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onLoginWithWeiboClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.register_with_phone_number, "method 'onRegisterWithPhoneNumberClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onRegisterWithPhoneNumberClicked();
      }
    });
  }

  /**
   * Empty because bind assigns no fields to the target; the listeners stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
  }
}
