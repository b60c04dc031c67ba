/*
 * ButterKnife binder for ChooseAccountTypeFragment that stores no views. It only attaches
 * debounced click listeners, so the existing-account, back, two social-login and
 * phone-registration views each call the matching fragment method. Because no fields are set,
 * unbind is empty.
 */
package world.lil.android.user.account.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ChooseAccountTypeFragment$$ViewBinder<T extends ChooseAccountTypeFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id here is required, so a layout missing any of the five makes bind throw an exception
    // that names the method.
    view = (View) finder.findRequiredView(source,
        world.lil.android.R.id.use_existing_account,"method 'useExistingAccount'");
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // double tap does not start two activities or two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.useExistingAccount();
      }
    });
    view = (View) finder.findRequiredView(source,
        world.lil.android.R.id.back,"method 'onBackClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = (View) finder.findRequiredView(source,
        world.lil.android.R.id.login_with_wechat,"method 'onLoginWithWechatClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginWithWechatClicked();
      }
    });
    view = (View) finder.findRequiredView(source,
        world.lil.android.R.id.login_with_weibo,"method 'onLoginWithWeiboClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginWithWeiboClicked();
      }
    });
    view = (View) finder.findRequiredView(source,
        world.lil.android.R.id.register_with_phone_number,"method 'onRegisterWithPhoneNumberClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterWithPhoneNumberClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
