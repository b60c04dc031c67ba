/*
 * ButterKnife binder for SeriesViewHolder: bind requires series_name and video_poster in the item
 * view, casts each to its field's type and stores it in seriesName or videoPoster. unbind clears
 * both fields.
 */
package world.lil.android.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import world.lil.android.R;

public class SeriesViewHolder$$ViewBinder<T extends SeriesViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.series_name, "field 'seriesName'");
    target.seriesName = finder.castView(view, R.id.series_name, "field 'seriesName'");
    view = finder.findRequiredView(source, R.id.video_poster, "field 'videoPoster'");
    target.videoPoster = finder.castView(view, R.id.video_poster, "field 'videoPoster'");
  }

  @Override public void unbind(T target) {
    target.seriesName = null;
    target.videoPoster = null;
  }
}
