/*
 * Fills an EpisodeViewHolder's poster, title and duration fields from its item view, failing with
 * the field description when an id is absent; unbind clears those three fields.
 */
package world.lil.android.view;

import android.view.View;

import butterknife.ButterKnife;

import world.lil.android.R;

public class VideoDetailActivity$EpisodeViewHolder$$ViewBinder<T extends world.lil.android.view.VideoDetailActivity.EpisodeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The source here is the inflated item_episode view, which the holder's constructor passes to
    // ButterKnife.bind.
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
