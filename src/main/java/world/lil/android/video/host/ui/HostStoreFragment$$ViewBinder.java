/*
 * Binds HostStoreFragment's placeholder TextView and its format string from a view or activity
 * source through ButterKnife's Finder.
 */
package world.lil.android.video.host.ui;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import world.lil.android.R;

public class HostStoreFragment$$ViewBinder<T extends HostStoreFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing, so the bound layout must contain
        // store_placeholder__host_detail.
        view = finder.findRequiredView(source, R.id.store_placeholder__host_detail, "field 'mPlaceHolder'");
        target.mPlaceHolder = finder.castView(view, R.id.store_placeholder__host_detail, "field 'mPlaceHolder'");
        Context context = finder.getContext(source);
        target.text = context.getResources().getString(R.string.store_placeholder__host_detail);
    }

    @Override
    public void unbind(T target) {
        // Only the view is cleared; text keeps its string after unbind.
        target.mPlaceHolder = null;
    }
}
