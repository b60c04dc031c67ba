/*
 * Binds the password form of BasePasswordFragment on top of the bindings from
 * BaseRegisterFragment$$ViewBinder. It finds the two password inputs, their TextInputLayout
 * holders and the next button by id and stores them in the target. It also sends next-button
 * clicks to target.next(), and unbind clears the same fields after the parent's.
 */
package world.lil.android.view.account;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class BasePasswordFragment$$ViewBinder<T extends BasePasswordFragment> extends BaseRegisterFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds BaseRegisterFragment's own fields first, so the views bound here are added
    // to an already bound target.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.password_holder__change_password, "field 'passwordHolder'");
    target.passwordHolder = finder.castView(view, R.id.password_holder__change_password, "field 'passwordHolder'");
    view = finder.findRequiredView(source, R.id.password__change_password, "field 'password'");
    target.password = finder.castView(view, R.id.password__change_password, "field 'password'");
    view = finder.findRequiredView(source, R.id.password_confirm_holder__change_password, "field 'passwordConfirmHolder'");
    target.passwordConfirmHolder = finder.castView(view, R.id.password_confirm_holder__change_password, "field 'passwordConfirmHolder'");
    view = finder.findRequiredView(source, R.id.password_confirm__change_password, "field 'passwordConfirm'");
    target.passwordConfirm = finder.castView(view, R.id.password_confirm__change_password, "field 'passwordConfirm'");
    // One lookup serves both the done field and the click handler, which is why the description
    // names both.
    view = finder.findRequiredView(source, R.id.next__change_password, "field 'done' and method 'next'");
    target.done = finder.castView(view, R.id.next__change_password, "field 'done'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.next();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Parent fields are cleared first, then this class's five fields; the click listener stays on
    // its view.
    super.unbind(target);
    target.passwordHolder = null;
    target.password = null;
    target.passwordConfirmHolder = null;
    target.passwordConfirm = null;
    target.done = null;
  }
}
