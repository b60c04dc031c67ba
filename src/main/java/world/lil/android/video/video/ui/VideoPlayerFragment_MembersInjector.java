/*
 * Hands a VideoPlayerFragment its SharePanel and PlaybackResumePresenter, each from the provider
 * passed to the constructor. injectMembers throws on a null fragment, then sets sharePanel and
 * playbackPresenter in that order. The two static helpers set one field each from any provider.
 */
package world.lil.android.video.video.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import world.lil.android.common.service.share.SharePanel;
import world.lil.android.video.video.list.PlaybackResumePresenter;

public final class VideoPlayerFragment_MembersInjector
    implements MembersInjector<VideoPlayerFragment>
{
  /**
   * accountProvider supplies the SharePanel, not an account object; videoProvider supplies the
   * PlaybackResumePresenter.
   */
  private final Provider<SharePanel> accountProvider;
  private final Provider<PlaybackResumePresenter> videoProvider;

  public VideoPlayerFragment_MembersInjector(Provider<SharePanel> paramProvider1, Provider<PlaybackResumePresenter> paramProvider2)
  {
    // These null checks take effect only with assertions enabled.
    assert (paramProvider1 != null);
    accountProvider = paramProvider1;
    assert (paramProvider2 != null);
    videoProvider = paramProvider2;
  }

  public static MembersInjector<VideoPlayerFragment> create(Provider<SharePanel> paramProvider1, Provider<PlaybackResumePresenter> paramProvider2)
  {
    return new VideoPlayerFragment_MembersInjector(paramProvider1, paramProvider2);
  }

  @Override
  public void injectMembers(VideoPlayerFragment paramVideoPlayerFragment)
  {
    if (paramVideoPlayerFragment == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Each get() call runs once per injection, so re-injecting replaces both fields.
    paramVideoPlayerFragment.sharePanel = accountProvider.get();
    paramVideoPlayerFragment.playbackPresenter = videoProvider.get();
  }

  /**
   * Sets sharePanel, matching the provider's type, not its name.
   */
  public static void injectAccountProvider(VideoPlayerFragment paramVideoPlayerFragment, Provider<SharePanel> paramProvider)
  {
    paramVideoPlayerFragment.sharePanel = paramProvider.get();
  }

  public static void injectVideoProvider(VideoPlayerFragment paramVideoPlayerFragment, Provider<PlaybackResumePresenter> paramProvider)
  {
    paramVideoPlayerFragment.playbackPresenter = paramProvider.get();
  }
}
