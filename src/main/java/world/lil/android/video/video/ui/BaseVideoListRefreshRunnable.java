/*
 * Wraps the fragment's showRefreshing call in a Runnable so that the call can be queued and run
 * later, for example through View.post. The runnable keeps no other state.
 */
package world.lil.android.video.video.ui;

final class BaseVideoListRefreshRunnable
    implements Runnable
{
  /**
   * This is the fragment whose refresh indicator is shown. It is set once by create.
   */
  private final BaseMainVideoListFragment fragment;

  private BaseVideoListRefreshRunnable(BaseMainVideoListFragment paramBaseMainVideoListFragment)
  {
    fragment = paramBaseMainVideoListFragment;
  }

  public static Runnable create(BaseMainVideoListFragment paramBaseMainVideoListFragment)
  {
    return new BaseVideoListRefreshRunnable(paramBaseMainVideoListFragment);
  }

  private static Runnable newInstance(BaseMainVideoListFragment paramBaseMainVideoListFragment)
  {
    return new BaseVideoListRefreshRunnable(paramBaseMainVideoListFragment);
  }

  @Override
  public void run()
  {
    // No state changes between runs, so the same instance can be posted and executed any number of
    // times.
    fragment.showRefreshing();
  }
}
