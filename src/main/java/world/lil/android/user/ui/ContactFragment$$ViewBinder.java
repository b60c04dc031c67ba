/*
 * ButterKnife view binder for ContactFragment. bind looks up required views in source, stores the
 * title and content TextViews on the target and sends clicks on the back view to target.back
 * through a debouncing listener. It then loads the seven contact strings from resources into the
 * target's fields. unbind clears only the two view fields, leaving the strings and the click
 * listener in place.
 */
package world.lil.android.user.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class ContactFragment$$ViewBinder<T extends ContactFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the given description, when the id is absent, so every id
    // used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.title__base_text_fragment, "field 'title'");
    target.title = finder.castView(view, R.id.title__base_text_fragment, "field 'title'");
    view = finder.findRequiredView(source, R.id.content__fragment_base_text, "field 'content'");
    target.content = finder.castView(view, R.id.content__fragment_base_text, "field 'content'");
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Strings are resolved through the context of source, so they follow that context's current
    // locale and configuration.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.line1 = res.getString(R.string.content_line_1__fragment_contact);
    target.line2 = res.getString(R.string.content_line_2__fragment_contact);
    target.line3 = res.getString(R.string.content_line_3__fragment_contact);
    target.line4 = res.getString(R.string.content_line_4__fragment_contact);
    target.line6 = res.getString(R.string.content_line_6__fragment_contact);
    target.line7 = res.getString(R.string.content_line_7__fragment_contact);
    target.line8 = res.getString(R.string.content_line_8__fragment_contact);
  }

  /**
   * Only the view references are dropped; the strings hold no views, so they are left as they are.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.content = null;
  }
}
