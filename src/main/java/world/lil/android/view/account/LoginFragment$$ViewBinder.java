/*
 * Binds LoginFragment's own views on top of BaseRegisterFragment's binder. super.bind runs first.
 * Then the two input holders, the two text fields and the login button are stored on the target,
 * and the login and forget_password views get debounced click listeners. unbind likewise clears
 * the parent's fields through super.unbind before nulling the five fields declared here.
 */
package world.lil.android.view.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> extends BaseRegisterFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Calling super first sets the fields declared in BaseRegisterFragment before any of the
    // fields below.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.phone_number_holder__login, "field 'phoneNumberHolder'");
    target.phoneNumberHolder = finder.castView(view, R.id.phone_number_holder__login, "field 'phoneNumberHolder'");
    view = finder.findRequiredView(source, R.id.phone_number__login, "field 'phoneNumber'");
    target.phoneNumber = finder.castView(view, R.id.phone_number__login, "field 'phoneNumber'");
    view = finder.findRequiredView(source, R.id.password_holder__login, "field 'passwordHolder'");
    target.passwordHolder = finder.castView(view, R.id.password_holder__login, "field 'passwordHolder'");
    view = finder.findRequiredView(source, R.id.password__login, "field 'password'");
    target.password = finder.castView(view, R.id.password__login, "field 'password'");
    // login is stored as a field so the fragment can enable or disable it, and it is also a click
    // source.
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'login'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.login();
      }
    });
    // forget_password has only a handler, so its view is not cast or stored.
    view = finder.findRequiredView(source, R.id.forget_password, "method 'forget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.forget();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.phoneNumberHolder = null;
    target.phoneNumber = null;
    target.passwordHolder = null;
    target.password = null;
    target.login = null;
  }
}
