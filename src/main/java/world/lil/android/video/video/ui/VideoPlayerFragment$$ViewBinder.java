/*
 * Connects VideoPlayerFragment to its inflated layout. bind looks up each view by resource id,
 * casts it into the matching field of the target, and attaches click listeners that forward to the
 * fragment's handler methods. unbind later clears those same fields. bind must run before the
 * fragment touches any of these fields, which is why onCreateView calls ButterKnife.bind right
 * after inflating.
 */
package world.lil.android.video.video.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

/**
 * The generic bound lets one binder serve the fragment and any subclass, since only fields and
 * methods declared on VideoPlayerFragment are touched.
 */
public class VideoPlayerFragment$$ViewBinder<T extends VideoPlayerFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws, naming the quoted field or method, if the id is absent from
   * source. A layout missing any of these ids therefore fails at bind time instead of leaving a
   * null field. The quoted descriptions feed only that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.player, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.player, "field 'mVideoView'");
    // This view both fills a field and receives a click listener, so the same found View gets the
    // listener below.
    view = finder.findRequiredView(source, R.id.right_top_button, "field 'rightTopButton' and method 'rightTopButtonClicked'");
    target.rightTopButton = finder.castView(view, R.id.right_top_button, "field 'rightTopButton'");
    // DebouncingOnClickListener collapses taps arriving in quick succession into one call, so a
    // fast double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rightTopButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.video_controller__current_time, "field 'currentTime'");
    target.currentTime = finder.castView(view, R.id.video_controller__current_time, "field 'currentTime'");
    view = finder.findRequiredView(source, R.id.video_controller__total_time, "field 'totalTime'");
    target.totalTime = finder.castView(view, R.id.video_controller__total_time, "field 'totalTime'");
    view = finder.findRequiredView(source, R.id.video_controller__seekbar, "field 'mSeekBar'");
    target.mSeekBar = finder.castView(view, R.id.video_controller__seekbar, "field 'mSeekBar'");
    view = finder.findRequiredView(source, R.id.video_controller__resolution, "field 'mResolutionButton'");
    target.mResolutionButton = finder.castView(view, R.id.video_controller__resolution, "field 'mResolutionButton'");
    view = finder.findRequiredView(source, R.id.top_menu, "field 'mTopMenu'");
    target.mTopMenu = finder.castView(view, R.id.top_menu, "field 'mTopMenu'");
    view = finder.findRequiredView(source, R.id.bottom_menu, "field 'mBottomMenu'");
    target.mBottomMenu = finder.castView(view, R.id.bottom_menu, "field 'mBottomMenu'");
    view = finder.findRequiredView(source, R.id.volume_menu, "field 'mVolumeMenu'");
    target.mVolumeMenu = finder.castView(view, R.id.volume_menu, "field 'mVolumeMenu'");
    view = finder.findRequiredView(source, R.id.forward_backward_hint, "field 'mForwardBackwardHint'");
    target.mForwardBackwardHint = finder.castView(view, R.id.forward_backward_hint, "field 'mForwardBackwardHint'");
    view = finder.findRequiredView(source, R.id.video_controller__play_pause_button, "field 'mPlayPauseButton' and method 'onPlayPauseClicked'");
    target.mPlayPauseButton = finder.castView(view, R.id.video_controller__play_pause_button, "field 'mPlayPauseButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // castParam casts the clicked view to ImageView for the handler's parameter. Here that
        // view is the play/pause button, the same object stored in mPlayPauseButton.
        target.onPlayPauseClicked(finder.<ImageView>castParam(p0, "doClick", 0, "onPlayPauseClicked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.video_container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.video_container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.volume_bar, "field 'mVolumeBar'");
    target.mVolumeBar = finder.castView(view, R.id.volume_bar, "field 'mVolumeBar'");
    view = finder.findRequiredView(source, R.id.shadow_volume_bar, "field 'mShadowVolumeBar'");
    target.mShadowVolumeBar = finder.castView(view, R.id.shadow_volume_bar, "field 'mShadowVolumeBar'");
    view = finder.findRequiredView(source, R.id.buffering_indicator, "field 'mBufferingIndicator'");
    target.mBufferingIndicator = finder.castView(view, R.id.buffering_indicator, "field 'mBufferingIndicator'");
    view = finder.findRequiredView(source, R.id.video_poster, "field 'mVideoPoster'");
    target.mVideoPoster = finder.castView(view, R.id.video_poster, "field 'mVideoPoster'");
    view = finder.findRequiredView(source, R.id.video_controller__screen_size, "field 'mScreenSize' and method 'toggleScreenSize'");
    target.mScreenSize = finder.castView(view, R.id.video_controller__screen_size, "field 'mScreenSize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toggleScreenSize();
      }
    });
    // The back view and the resolution container get only a click listener; the fragment keeps no
    // field for either.
    view = finder.findRequiredView(source, R.id.player_back, "method 'onBackButtonPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackButtonPressed();
      }
    });
    view = finder.findRequiredView(source, R.id.video_controller__resolution_container, "method 'onResolutionClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onResolutionClicked();
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the fragment holds no views after its view is torn
   * down. The click listeners stay attached to the views and are not removed here.
   */
  @Override public void unbind(T target) {
    target.mVideoView = null;
    target.rightTopButton = null;
    target.currentTime = null;
    target.totalTime = null;
    target.mSeekBar = null;
    target.mResolutionButton = null;
    target.mTopMenu = null;
    target.mBottomMenu = null;
    target.mVolumeMenu = null;
    target.mForwardBackwardHint = null;
    target.mPlayPauseButton = null;
    target.mContainer = null;
    target.mVolumeBar = null;
    target.mShadowVolumeBar = null;
    target.mBufferingIndicator = null;
    target.mVideoPoster = null;
    target.mScreenSize = null;
  }
}
