package world.lil.android.video.video.ui;

import android.view.View;

import f.j_2;

/**
 * Click listener that hands the click and its presenter to the static emitUp helper, so one
 * listener instance serves one subscriber.
 */
final class VideoDetailFirstClickListener
    implements View.OnClickListener
{
  private final j_2 presenter;

  private VideoDetailFirstClickListener(j_2 paramSubscriber)
  {
    presenter = paramSubscriber;
  }

  public static View.OnClickListener create(j_2 paramSubscriber)
  {
    return new VideoDetailFirstClickListener(paramSubscriber);
  }

  private static View.OnClickListener newInstance(j_2 paramSubscriber)
  {
    return new VideoDetailFirstClickListener(paramSubscriber);
  }

  @Override
  public void onClick(View view)
  {
    // The view is passed through unchanged; emitUp decides what to do with it.
    VideoDetailActivity.CommentAdapter.CommentVoteCallback.emitUp(presenter, view);
  }
}
