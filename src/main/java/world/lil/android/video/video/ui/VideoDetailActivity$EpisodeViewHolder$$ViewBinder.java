/*
 * Binds the episode row's poster, title and duration views into an EpisodeViewHolder: each id is
 * looked up as a required view and cast to the holder field's type, and unbind sets all three
 * fields back to null.
 */
package world.lil.android.video.video.ui;

import android.view.View;

import butterknife.ButterKnife;

import world.lil.android.R;

public class VideoDetailActivity$EpisodeViewHolder$$ViewBinder<T extends world.lil.android.video.video.ui.VideoDetailActivity.EpisodeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The holder's constructor reaches this through ButterKnife.bind, once for each inflated
    // item_episode row.
    view = finder.findRequiredView(source, R.id.episode_poster, "field 'poster'");
    target.poster = finder.castView(view, R.id.episode_poster, "field 'poster'");
    view = finder.findRequiredView(source, R.id.episode_title, "field 'name'");
    target.name = finder.castView(view, R.id.episode_title, "field 'name'");
    view = finder.findRequiredView(source, R.id.episode_duration, "field 'duration'");
    target.duration = finder.castView(view, R.id.episode_duration, "field 'duration'");
  }

  @Override public void unbind(T target) {
    target.poster = null;
    target.name = null;
    target.duration = null;
  }
}
