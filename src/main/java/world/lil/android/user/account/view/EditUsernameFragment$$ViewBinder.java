/*
 * Connects an EditUsernameFragment's views to its fields and click handlers. bind looks up each
 * required view in the source by id, casts it into the matching field, and attaches debounced
 * click listeners that call update and back. unbind clears the three view fields again.
 */
package world.lil.android.user.account.view;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class EditUsernameFragment$$ViewBinder<T extends EditUsernameFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is absent from the source, findRequiredView fails, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.username_value__edit_username, "field 'usernameValue'");
    target.usernameValue = finder.castView(view, R.id.username_value__edit_username, "field 'usernameValue'");
    view = finder.findRequiredView(source, R.id.username_holder__edit_username, "field 'usernameHolder'");
    target.usernameHolder = finder.castView(view, R.id.username_holder__edit_username, "field 'usernameHolder'");
    view = finder.findRequiredView(source, R.id.update_username, "field 'updateUsername' and method 'update'");
    target.updateUsername = finder.castView(view, R.id.update_username, "field 'updateUsername'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap starts one update request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.update();
      }
    });
    // The back view only gets a listener and is kept in no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.back();
      }
    });
  }

  /**
   * Only the fields are nulled here, and the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.usernameValue = null;
    target.usernameHolder = null;
    target.updateUsername = null;
  }
}
