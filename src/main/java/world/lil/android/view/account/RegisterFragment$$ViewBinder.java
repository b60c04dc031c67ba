/*
 * Connects a RegisterFragment to its layout views and later releases them. bind runs the parent
 * binder first, then looks up each required view by id, casts it to the field's type and stores it
 * on the target; the done button also gets a click listener that calls target.done(). unbind lets
 * the parent clear its own fields first, then nulls the seven fields set here, so the fragment
 * must not touch them after unbinding.
 */
package world.lil.android.view.account;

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
    // One lookup serves both the done field and the click source; the quoted text only labels the
    // view in ButterKnife's error when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.done__register, "field 'done' and method 'done'");
    target.done = finder.castView(view, R.id.done__register, "field 'done'");
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap does not
    // call done() twice.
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
