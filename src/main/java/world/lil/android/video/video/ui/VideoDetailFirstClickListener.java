/*
 * Turns clicks into RxJava events. Every click pushes VoteType.UP into the Subscriber stored at
 * construction, and whatever consumes that subscriber reacts to the vote.
 */
package world.lil.android.video.video.ui;

import android.view.View;

import rx.Subscriber;

final class VideoDetailFirstClickListener
    implements View.OnClickListener
{
  /**
   * This subscriber receives the vote values. It is shared with the down-vote listener's setup
   * only if the same instance is passed to both.
   */
  private final Subscriber presenter;

  private VideoDetailFirstClickListener(Subscriber paramSubscriber)
  {
    presenter = paramSubscriber;
  }

  public static View.OnClickListener create(Subscriber paramSubscriber)
  {
    return new VideoDetailFirstClickListener(paramSubscriber);
  }

  private static View.OnClickListener newInstance(Subscriber paramSubscriber)
  {
    return new VideoDetailFirstClickListener(paramSubscriber);
  }

  @Override
  public void onClick(View view)
  {
    // One UP value is emitted per click; repeated clicks emit repeated values.
    presenter.onNext(VideoDetailActivity.VoteType.UP);
  }
}
