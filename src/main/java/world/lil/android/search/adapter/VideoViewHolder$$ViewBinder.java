/*
 * ButterKnife binder for VideoViewHolder: bind requires video_name, series_name, video_duration
 * and video_poster in the item view and stores each in its field. unbind sets all four to null.
 */
package world.lil.android.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import world.lil.android.R;

public class VideoViewHolder$$ViewBinder<T extends VideoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_name, "field 'videoName'");
    target.videoName = finder.castView(view, R.id.video_name, "field 'videoName'");
    // series_name and video_poster are the same ids that SeriesViewHolder binds. Each lookup
    // searches only within the source view passed in, so the two holders don't clash.
    view = finder.findRequiredView(source, R.id.series_name, "field 'seriesName'");
    target.seriesName = finder.castView(view, R.id.series_name, "field 'seriesName'");
    view = finder.findRequiredView(source, R.id.video_duration, "field 'duration'");
    target.duration = finder.castView(view, R.id.video_duration, "field 'duration'");
    view = finder.findRequiredView(source, R.id.video_poster, "field 'videoPoster'");
    target.videoPoster = finder.castView(view, R.id.video_poster, "field 'videoPoster'");
  }

  @Override public void unbind(T target) {
    target.videoName = null;
    target.seriesName = null;
    target.duration = null;
    target.videoPoster = null;
  }
}
