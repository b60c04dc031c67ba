package world.lil.android.video.video.ui;

import android.view.View;

import f.j_2;

/**
 * Click listener that hands the click and its presenter to the static emitDown helper, mirroring
 * the up-vote listener.
 */
final class VideoDetailSecondClickListener
    implements View.OnClickListener
{
  private final j_2 presenter;

  private VideoDetailSecondClickListener(j_2 paramSubscriber)
  {
    presenter = paramSubscriber;
  }

  public static View.OnClickListener create(j_2 paramSubscriber)
  {
    return new VideoDetailSecondClickListener(paramSubscriber);
  }

  private static View.OnClickListener newInstance(j_2 paramSubscriber)
  {
    return new VideoDetailSecondClickListener(paramSubscriber);
  }

  @Override
  public void onClick(View view)
  {
    // The view is passed through unchanged; emitDown decides what to do with it.
    VideoDetailActivity.CommentAdapter.CommentVoteCallback.emitDown(presenter, view);
  }
}
