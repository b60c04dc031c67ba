/*
 * Connects an RxJava stream of Boolean loading flags to a BaseVideoListFragment. Every value the
 * stream emits becomes one setLoading call on the fragment stored at construction.
 */
package world.lil.android.video.video.ui;

final class BaseVideoListBooleanCallback
    implements rx.functions.Action1
{
  /**
   * This is the only state. create fixes it, and it is never reassigned.
   */
  private final BaseVideoListFragment fragment;

  private BaseVideoListBooleanCallback(BaseVideoListFragment paramBaseVideoListFragment)
  {
    fragment = paramBaseVideoListFragment;
  }

  public static rx.functions.Action1 create(BaseVideoListFragment paramBaseVideoListFragment)
  {
    return new BaseVideoListBooleanCallback(paramBaseVideoListFragment);
  }

  private static rx.functions.Action1 newInstance(BaseVideoListFragment paramBaseVideoListFragment)
  {
    return new BaseVideoListBooleanCallback(paramBaseVideoListFragment);
  }

  @Override
  public void call(Object object)
  {
    // The cast requires the stream to emit Boolean values; any other type throws
    // ClassCastException here.
    fragment.setLoading((Boolean)object);
  }
}
