/*
 * Connects VideoPlayerFragment to the views in its layout. bind looks up each view by id, casts it
 * to the field's declared type and assigns it, and attaches click listeners that call the
 * fragment's handler methods. unbind clears the same fields so the fragment stops holding the
 * views. Each description string passed to findRequiredView and castView names the field or method
 * for that id.
 */
package world.lil.android.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class VideoPlayerFragment$$ViewBinder<T extends world.lil.android.view.VideoPlayerFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener attached right after a lookup belongs to
    // the view just found.
    View view;
    // findRequiredView throws when the id is absent from source, so every id bound here must exist
    // in the inflated layout.
    view = finder.findRequiredView(source, R.id.player, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.player, "field 'mVideoView'");
    view = finder.findRequiredView(source, R.id.right_top_button, "field 'rightTopButton' and method 'rightTopButtonClicked'");
    target.rightTopButton = finder.castView(view, R.id.right_top_button, "field 'rightTopButton'");
    // DebouncingOnClickListener runs doClick once and ignores clicks that arrive again in quick
    // succession, so a double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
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
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // castParam casts the clicked view to ImageView before it is passed on, because
        // onPlayPauseClicked takes an ImageView and sets its icon.
        target.onPlayPauseClicked(finder.<android.widget.ImageView>castParam(p0, "doClick", 0, "onPlayPauseClicked", 0));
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
    view = finder.findRequiredView(source, R.id.video_controller__screen_size, "field 'mScreenSize' and method 'toggleScreenSize'");
    target.mScreenSize = finder.castView(view, R.id.video_controller__screen_size, "field 'mScreenSize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.toggleScreenSize();
      }
    });
    // player_back and the resolution container are looked up only to get a click listener, with no
    // field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.player_back, "method 'onBackButtonPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onBackButtonPressed();
      }
    });
    view = finder.findRequiredView(source, R.id.video_controller__resolution_container, "method 'onResolutionClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onResolutionClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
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
    target.mScreenSize = null;
  }
}
