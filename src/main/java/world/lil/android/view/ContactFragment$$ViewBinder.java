/*
 * Binds ContactFragment: it requires the title and content text views and sends back clicks to
 * target.back() through a DebouncingOnClickListener. It also reads the eight contact strings from
 * resources into line1 to line8.
 */
package world.lil.android.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class ContactFragment$$ViewBinder<T extends ContactFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title__base_text_fragment, "field 'title'");
    target.title = finder.castView(view, R.id.title__base_text_fragment, "field 'title'");
    view = finder.findRequiredView(source, R.id.content__fragment_base_text, "field 'content'");
    target.content = finder.castView(view, R.id.content__fragment_base_text, "field 'content'");
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    // The strings come from the Resources of the context that finder gets from source, so they are
    // set in the same bind call as the views.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.line1 = res.getString(R.string.content_line_1__fragment_contact);
    target.line2 = res.getString(R.string.content_line_2__fragment_contact);
    target.line3 = res.getString(R.string.content_line_3__fragment_contact);
    target.line4 = res.getString(R.string.content_line_4__fragment_contact);
    target.line5 = res.getString(R.string.content_line_5__fragment_contact);
    target.line6 = res.getString(R.string.content_line_6__fragment_contact);
    target.line7 = res.getString(R.string.content_line_7__fragment_contact);
    target.line8 = res.getString(R.string.content_line_8__fragment_contact);
  }

  /**
   * Only the two view fields are cleared; the eight strings and the back view's click listener
   * stay as set.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.content = null;
  }
}
