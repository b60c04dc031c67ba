/*
 * Mirrors the up-vote listener for the opposite vote. Each click pushes VoteType.DOWN into the
 * Subscriber stored at construction.
 */
package world.lil.android.video.video.ui;

import android.view.View;

import rx.Subscriber;

final class VideoDetailSecondClickListener
    implements View.OnClickListener
{
  /**
   * This is the subscriber that receives the DOWN values. It is fixed once by create.
   */
  private final Subscriber presenter;

  private VideoDetailSecondClickListener(Subscriber paramSubscriber)
  {
    presenter = paramSubscriber;
  }

  public static View.OnClickListener create(Subscriber paramSubscriber)
  {
    return new VideoDetailSecondClickListener(paramSubscriber);
  }

  private static View.OnClickListener newInstance(Subscriber paramSubscriber)
  {
    return new VideoDetailSecondClickListener(paramSubscriber);
  }

  @Override
  public void onClick(View view)
  {
    // One DOWN value is emitted per click, with no check for repeats.
    presenter.onNext(VideoDetailActivity.VoteType.DOWN);
  }
}
