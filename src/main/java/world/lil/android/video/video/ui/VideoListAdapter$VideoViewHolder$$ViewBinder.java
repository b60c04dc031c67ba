/*
 * Butter Knife binder for one video list row: bind looks up the info and update-time text views
 * and the poster, logo and new-tag images in the row view and stores them in the holder, and
 * unbind clears all five.
 */
package world.lil.android.video.video.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import world.lil.android.R;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class VideoListAdapter$VideoViewHolder$$ViewBinder<T extends world.lil.android.video.video.ui.VideoListAdapter.VideoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a row layout missing any of these ids fails as soon as the
    // holder's constructor binds it.
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    // castView casts to the field type; an id that holds a different kind of widget fails with a
    // message naming the field.
    target.info = finder.castView(view, R.id.info, "field 'info'");
    view = finder.findRequiredView(source, R.id.poster, "field 'poster'");
    target.poster = finder.castView(view, R.id.poster, "field 'poster'");
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.update_time, "field 'updateTime'");
    target.updateTime = finder.castView(view, R.id.update_time, "field 'updateTime'");
    view = finder.findRequiredView(source, R.id.new_tag, "field 'newTag'");
    target.newTag = finder.castView(view, R.id.new_tag, "field 'newTag'");
  }

  // Nulling drops the holder's references to the row's views.
  @Override public void unbind(final T target) {
    target.info = null;
    target.poster = null;
    target.logo = null;
    target.updateTime = null;
    target.newTag = null;
  }
}
