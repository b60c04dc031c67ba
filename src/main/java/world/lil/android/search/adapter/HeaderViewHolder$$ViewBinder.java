/*
 * ButterKnife binder for HeaderViewHolder: bind finds header_title in the holder's view and stores
 * it in header, and findRequiredView throws if that view is missing. unbind clears the field.
 */
package world.lil.android.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import world.lil.android.R;

public class HeaderViewHolder$$ViewBinder<T extends HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'header'");
    target.header = finder.castView(view, R.id.header_title, "field 'header'");
  }

  @Override public void unbind(T target) {
    target.header = null;
  }
}
