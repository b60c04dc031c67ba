/*
 * Hands a VideoDetailActivity its VideoDetailPresenter and SharePanel, each drawn from the
 * provider given at construction. injectMembers throws on a null activity and then fills presenter
 * before sharePanel. The two static methods each fill one of those fields from any provider, with
 * no null check.
 */
package world.lil.android.video.video.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import world.lil.android.common.service.share.SharePanel;
import world.lil.android.video.video.list.VideoDetailPresenter;

public final class VideoDetailActivity_MembersInjector
    implements MembersInjector<VideoDetailActivity>
{
  private final Provider<VideoDetailPresenter> videoProvider;
  private final Provider<SharePanel> serviceProvider;

  public VideoDetailActivity_MembersInjector(Provider<VideoDetailPresenter> paramProvider1, Provider<SharePanel> paramProvider2)
  {
    // Assertion-only null checks: with assertions disabled a null provider is accepted here and
    // throws at the first injection.
    assert (paramProvider1 != null);
    videoProvider = paramProvider1;
    assert (paramProvider2 != null);
    serviceProvider = paramProvider2;
  }

  public static MembersInjector<VideoDetailActivity> create(Provider<VideoDetailPresenter> paramProvider1, Provider<SharePanel> paramProvider2)
  {
    return new VideoDetailActivity_MembersInjector(paramProvider1, paramProvider2);
  }

  @Override
  public void injectMembers(VideoDetailActivity paramVideoDetailActivity)
  {
    if (paramVideoDetailActivity == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Each call to injectMembers calls get() again, so injecting the same activity twice replaces
    // both fields.
    paramVideoDetailActivity.presenter = videoProvider.get();
    paramVideoDetailActivity.sharePanel = serviceProvider.get();
  }

  /**
   * Despite its name, this sets presenter, the field that holds the VideoDetailPresenter.
   */
  public static void injectVideoProvider(VideoDetailActivity paramVideoDetailActivity, Provider<VideoDetailPresenter> paramProvider)
  {
    paramVideoDetailActivity.presenter = paramProvider.get();
  }

  public static void injectServiceProvider(VideoDetailActivity paramVideoDetailActivity, Provider<SharePanel> paramProvider)
  {
    paramVideoDetailActivity.sharePanel = paramProvider.get();
  }
}
