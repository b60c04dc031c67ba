/*
 * ButterKnife binder for HintTagCloudViewHolder: bind finds tag_cloud__item_cloud_hint in the item
 * view, casts it to the field's TagContainerLayout type and stores it in hintTagCloud. unbind sets
 * the field back to null.
 */
package world.lil.android.search.adapter;

import android.view.View;

import butterknife.ButterKnife;

import co.lujun.androidtagview.TagContainerLayout;

import world.lil.android.R;

public class HintTagCloudViewHolder$$ViewBinder<T extends HintTagCloudViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tag_cloud__item_cloud_hint, "field 'hintTagCloud'");
    target.hintTagCloud = finder.castView(view, R.id.tag_cloud__item_cloud_hint, "field 'hintTagCloud'");
  }

  @Override public void unbind(T target) {
    target.hintTagCloud = null;
  }
}
