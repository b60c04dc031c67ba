/*
 * Binds the shared question-input layout's content and title fields and wires its back and publish
 * buttons to the target. Subclass binders extend this class and call super first, so these
 * bindings apply to every input fragment.
 */
package world.lil.android.question.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

// Generated code from Butter Knife. Do not modify!
public class BaseQuestionInputFragment$$ViewBinder<T extends BaseQuestionInputFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content__question_comment, "field 'content'");
    target.content = finder.castView(view, R.id.content__question_comment, "field 'content'");
    view = finder.findRequiredView(source, R.id.title__fragment_question_comment, "field 'title'");
    target.title = finder.castView(view, R.id.title__fragment_question_comment, "field 'title'");
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    // publish is abstract on the target, so this click runs whichever subclass implementation the
    // fragment has.
    view = finder.findRequiredView(source, R.id.publish__fragment_question_comment, "method 'publish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.publish();
      }
    });
  }

  /**
   * Only the two fields are cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.content = null;
    target.title = null;
  }
}
