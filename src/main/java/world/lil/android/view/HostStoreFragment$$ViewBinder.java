/*
 * Binds the store placeholder text view of a HostStoreFragment and reads its format string from
 * resources; unbind clears only the view, so the string stays set.
 */
package world.lil.android.view;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import world.lil.android.R;

public class HostStoreFragment$$ViewBinder<T extends HostStoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife raises an error naming mPlaceHolder if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.store_placeholder__host_detail, "field 'mPlaceHolder'");
    target.mPlaceHolder = finder.castView(view, R.id.store_placeholder__host_detail, "field 'mPlaceHolder'");
    Resources res = finder.getContext(source).getResources();
    target.text = res.getString(R.string.store_placeholder__host_detail);
  }

  @Override public void unbind(T target) {
    target.mPlaceHolder = null;
  }
}
