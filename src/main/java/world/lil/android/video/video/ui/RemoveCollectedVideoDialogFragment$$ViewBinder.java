/*
 * Finds the dialog's required message text view by id and stores it in mActionMessage, clearing
 * the field on unbind. A layout without that id fails when bound, and the quoted string names the
 * field.
 */
package world.lil.android.video.video.ui;

import android.view.View;

import butterknife.ButterKnife;

import world.lil.android.R;

public class RemoveCollectedVideoDialogFragment$$ViewBinder<T extends RemoveCollectedVideoDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_message__dialog_single_action, "field 'mActionMessage'");
    target.mActionMessage = finder.castView(view, R.id.action_message__dialog_single_action, "field 'mActionMessage'");
  }

  @Override public void unbind(T target) {
    target.mActionMessage = null;
  }
}
