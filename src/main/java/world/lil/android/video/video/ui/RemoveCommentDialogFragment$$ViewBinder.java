/*
 * Butter Knife view binder for the comment long-press dialog: bind looks up three required views
 * in the inflated layout and casts them into the fragment's fields, and unbind clears those
 * fields.
 */
package world.lil.android.video.video.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import world.lil.android.R;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class RemoveCommentDialogFragment$$ViewBinder<T extends world.lil.android.video.video.ui.RemoveCommentDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, putting the field description in its message,
    // so a layout without this view fails at bind time.
    view = finder.findRequiredView(source, R.id.action_message__dialog_single_action, "field 'mRemoveCommentView'");
    // castView casts to the field's type, TextView here; a view of another type fails with an
    // error naming the field.
    target.mRemoveCommentView = finder.castView(view, R.id.action_message__dialog_single_action, "field 'mRemoveCommentView'");
    view = finder.findRequiredView(source, R.id.copy_to_clipboard, "field 'mCopyContent'");
    target.mCopyContent = finder.castView(view, R.id.copy_to_clipboard, "field 'mCopyContent'");
    view = finder.findRequiredView(source, R.id.report_comment, "field 'mReportComment'");
    target.mReportComment = finder.castView(view, R.id.report_comment, "field 'mReportComment'");
  }

  // Nulling the fields lets the detached views be collected while the fragment object lives on.
  @Override public void unbind(final T target) {
    target.mRemoveCommentView = null;
    target.mCopyContent = null;
    target.mReportComment = null;
  }
}
