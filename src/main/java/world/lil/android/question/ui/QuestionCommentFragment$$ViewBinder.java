/*
 * Adds the at-sign view to the shared input binder. bind and unbind call super first, so the
 * content, title, back and publish bindings apply as well.
 */
package world.lil.android.question.ui;

import android.view.View;

import butterknife.ButterKnife;

import world.lil.android.R;

// Generated code from Butter Knife. Do not modify!
public class QuestionCommentFragment$$ViewBinder<T extends QuestionCommentFragment> extends BaseQuestionInputFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.at_sign__question_comment_activity, "field 'atSign'");
    // Kept as a plain View, so no cast is needed.
    target.atSign = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.atSign = null;
  }
}
