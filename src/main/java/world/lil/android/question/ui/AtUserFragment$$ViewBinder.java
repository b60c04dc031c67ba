/*
 * Binds the at-user screen's views to the target fragment's fields and wires its clear and cancel
 * clicks, looking up each view by id in the given source. Each lookup is a required one, so bind
 * must run on a layout that contains all five ids. unbind clears only the four stored field
 * references and leaves the click listeners on the views.
 */
package world.lil.android.question.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

// Generated code from Butter Knife. Do not modify!
public class AtUserFragment$$ViewBinder<T extends AtUserFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.related_user_list__fragment_at_user, "field 'mRelatedUserList'");
    target.mRelatedUserList = finder.castView(view, R.id.related_user_list__fragment_at_user, "field 'mRelatedUserList'");
    view = finder.findRequiredView(source, R.id.edit_text__fragment_at_user, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.edit_text__fragment_at_user, "field 'mEditText'");
    // The clear-input view is both stored in a field and given a click handler, so the one
    // looked-up view serves both bindings.
    view = finder.findRequiredView(source, R.id.clear_input__fragment_at_user, "field 'mClearInput' and method 'clear'");
    target.mClearInput = finder.castView(view, R.id.clear_input__fragment_at_user, "field 'mClearInput'");
    // Butter Knife's debouncing listener ignores rapid repeat clicks, so one burst of taps calls
    // clear once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clear();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_text_container__fragment_at_user, "field 'mEditTextContainer'");
    target.mEditTextContainer = finder.castView(view, R.id.edit_text_container__fragment_at_user, "field 'mEditTextContainer'");
    // The cancel view only gets a click handler and is never stored, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.cancel__fragment_at_user, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRelatedUserList = null;
    target.mEditText = null;
    target.mClearInput = null;
    target.mEditTextContainer = null;
  }
}
