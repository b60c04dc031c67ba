/*
 * Wires the four views of a video list row into a VideoItemViewHolder and later releases them.
 * bind finds each id in the source through the finder and casts it to the field's type, and the
 * quoted field name is passed along as the description for a missing view.
 */
package world.lil.android.view;

import butterknife.ButterKnife;

import world.lil.android.R;

public class HostVideoListFragment$VideoItemViewHolder$$ViewBinder<T extends HostVideoListFragment.VideoItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.videoName = finder.castView(finder.findRequiredView(source, R.id.video_name, "field 'videoName'"), R.id.video_name, "field 'videoName'");
    target.videoDuration = finder.castView(finder.findRequiredView(source, R.id.video_duration, "field 'videoDuration'"), R.id.video_duration, "field 'videoDuration'");
    target.videoHits = finder.castView(finder.findRequiredView(source, R.id.video_hits, "field 'videoHits'"), R.id.video_hits, "field 'videoHits'");
    target.videoPoster = finder.castView(finder.findRequiredView(source, R.id.video_poster, "field 'videoPoster'"), R.id.video_poster, "field 'videoPoster'");
  }

  /**
   * Clears the same four fields that bind set, so the holder keeps no references to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.videoName = null;
    target.videoDuration = null;
    target.videoHits = null;
    target.videoPoster = null;
  }
}
