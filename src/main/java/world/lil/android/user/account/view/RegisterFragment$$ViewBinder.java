/*
 * Connects a RegisterFragment to its inflated layout. bind first lets the base binder attach the
 * shared views. It then looks up each required view by resource id, casts it to the field's
 * declared type and stores it on the target. Taps on the done view are routed to the fragment's
 * done method. The quoted descriptions name the field or method and travel with each lookup and
 * cast, to identify the binding in any error they raise. unbind mirrors bind, clearing each field
 * after the base class clears its own.
 */
package world.lil.android.user.account.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> extends BaseRegisterFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.username_holder__register, "field 'usernameHolder'");
    target.usernameHolder = finder.castView(view, R.id.username_holder__register, "field 'usernameHolder'");
    view = finder.findRequiredView(source, R.id.username__register, "field 'username'");
    target.username = finder.castView(view, R.id.username__register, "field 'username'");
    view = finder.findRequiredView(source, R.id.password_holder__register, "field 'passwordHolder'");
    target.passwordHolder = finder.castView(view, R.id.password_holder__register, "field 'passwordHolder'");
    view = finder.findRequiredView(source, R.id.password__register, "field 'password'");
    target.password = finder.castView(view, R.id.password__register, "field 'password'");
    view = finder.findRequiredView(source, R.id.password_confirm_holder__register, "field 'passwordConfirmHolder'");
    target.passwordConfirmHolder = finder.castView(view, R.id.password_confirm_holder__register, "field 'passwordConfirmHolder'");
    view = finder.findRequiredView(source, R.id.password_confirm__register, "field 'passwordConfirm'");
    target.passwordConfirm = finder.castView(view, R.id.password_confirm__register, "field 'passwordConfirm'");
    view = finder.findRequiredView(source, R.id.done__register, "field 'done' and method 'done'");
    target.done = finder.castView(view, R.id.done__register, "field 'done'");
    // The debouncing listener drops a tap that follows too closely on an earlier one, so a quick
    // double tap does not start two registration requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.done();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.usernameHolder = null;
    target.username = null;
    target.passwordHolder = null;
    target.password = null;
    target.passwordConfirmHolder = null;
    target.passwordConfirm = null;
    target.done = null;
  }
}
