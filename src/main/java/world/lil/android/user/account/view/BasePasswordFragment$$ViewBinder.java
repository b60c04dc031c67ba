/*
 * ButterKnife binder for BasePasswordFragment, built on the base register binder. bind first lets
 * the parent wire the back button, then stores the two password inputs, their TextInputLayout
 * wrappers and the next button on the target, and makes that button call next. unbind mirrors
 * this: it runs the parent's unbind and then nulls the five fields.
 */
package world.lil.android.user.account.view;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BasePasswordFragment$$ViewBinder<T extends BasePasswordFragment> extends BaseRegisterFragment$$ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // super goes first so the back click handler declared in BaseRegisterFragment is also
    // attached. Without this call that button would do nothing.
    super.bind(finder, target, source);
    View view;
    view = (View) finder.findRequiredView(source,
        world.lil.android.R.id.password_holder__change_password,"field 'passwordHolder'");
    target.passwordHolder = (TextInputLayout) finder.castView(view,
        world.lil.android.R.id.password_holder__change_password,"field 'passwordHolder'");
    // castView throws if the view found under the id is not of the requested type, for example an
    // EditText field whose id points at a TextView.
    view = (View) finder.findRequiredView(source,
        world.lil.android.R.id.password__change_password,"field 'password'");
    target.password = (EditText) finder.castView(view,
        world.lil.android.R.id.password__change_password,"field 'password'");
    view = (View) finder.findRequiredView(source,
        world.lil.android.R.id.password_confirm_holder__change_password,"field 'passwordConfirmHolder'");
    target.passwordConfirmHolder = (TextInputLayout) finder.castView(view,
        world.lil.android.R.id.password_confirm_holder__change_password,"field 'passwordConfirmHolder'");
    view = (View) finder.findRequiredView(source,
        world.lil.android.R.id.password_confirm__change_password,"field 'passwordConfirm'");
    target.passwordConfirm = (EditText) finder.castView(view,
        world.lil.android.R.id.password_confirm__change_password,"field 'passwordConfirm'");
    // This one view is stored as done, which the fragment hands to its validation stream, and also
    // gets the click listener.
    view = (View) finder.findRequiredView(source,
        world.lil.android.R.id.next__change_password,"field 'done' and method 'next'");
    target.done = (TextView) finder.castView(view,
        world.lil.android.R.id.next__change_password,"field 'done'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.passwordHolder = null;
    target.password = null;
    target.passwordConfirmHolder = null;
    target.passwordConfirm = null;
    target.done = null;
  }
}
