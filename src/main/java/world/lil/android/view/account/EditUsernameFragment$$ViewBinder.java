/*
 * Binds EditUsernameFragment's username EditText, its TextInputLayout holder and the update button
 * by id. Clicks on the update and back views are routed to target.update() and target.back().
 */
package world.lil.android.view.account;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class EditUsernameFragment$$ViewBinder<T extends EditUsernameFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.username_value__edit_username, "field 'usernameValue'");
    target.usernameValue = finder.castView(view, R.id.username_value__edit_username, "field 'usernameValue'");
    view = finder.findRequiredView(source, R.id.username_holder__edit_username, "field 'usernameHolder'");
    target.usernameHolder = finder.castView(view, R.id.username_holder__edit_username, "field 'usernameHolder'");
    // From this single lookup, the update view is both stored as updateUsername and given the
    // update click handler.
    view = finder.findRequiredView(source, R.id.update_username, "field 'updateUsername' and method 'update'");
    target.updateUsername = finder.castView(view, R.id.update_username, "field 'updateUsername'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.update();
      }
    });
    // back has no field, only a listener.
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the three stored views; the two listeners remain on their views.
    target.usernameValue = null;
    target.usernameHolder = null;
    target.updateUsername = null;
  }
}
