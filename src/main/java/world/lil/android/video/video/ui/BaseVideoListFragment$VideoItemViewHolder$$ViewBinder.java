/*
 * Resolves the name, duration, hit-count and poster views from an item view into the matching
 * fields of a VideoItemViewHolder, and clears all four on unbind. Each view is required, so an
 * item layout lacking one of these ids fails when the holder is bound, and the quoted string names
 * the field.
 */
package world.lil.android.video.video.ui;

import android.view.View;

import butterknife.ButterKnife;

import world.lil.android.R;

public class BaseVideoListFragment$VideoItemViewHolder$$ViewBinder<T extends BaseVideoListFragment.VideoItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_name, "field 'videoName'");
    target.videoName = finder.castView(view, R.id.video_name, "field 'videoName'");
    view = finder.findRequiredView(source, R.id.video_duration, "field 'videoDuration'");
    target.videoDuration = finder.castView(view, R.id.video_duration, "field 'videoDuration'");
    view = finder.findRequiredView(source, R.id.video_hits, "field 'videoHits'");
    target.videoHits = finder.castView(view, R.id.video_hits, "field 'videoHits'");
    view = finder.findRequiredView(source, R.id.video_poster, "field 'videoPoster'");
    target.videoPoster = finder.castView(view, R.id.video_poster, "field 'videoPoster'");
  }

  @Override public void unbind(T target) {
    target.videoName = null;
    target.videoDuration = null;
    target.videoHits = null;
    target.videoPoster = null;
  }
}
