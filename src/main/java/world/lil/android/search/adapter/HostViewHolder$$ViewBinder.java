/*
 * ButterKnife binder for HostViewHolder: bind requires host_avatar and host_name in the item view
 * and stores them in avatar and hostName. unbind sets both to null, and a missing view makes
 * findRequiredView throw.
 */
package world.lil.android.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import world.lil.android.R;

public class HostViewHolder$$ViewBinder<T extends HostViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.host_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.host_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.host_name, "field 'hostName'");
    target.hostName = finder.castView(view, R.id.host_name, "field 'hostName'");
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.hostName = null;
  }
}
