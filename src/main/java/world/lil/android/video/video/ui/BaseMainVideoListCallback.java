package world.lil.android.video.video.ui;

/**
 * Adapts the callback interface so each emitted Boolean sets the loading state.
 */
final class BaseMainVideoListCallback
    implements f.d.c_2
{
  private final BaseMainVideoListFragment.LoadingCallback target;

  private BaseMainVideoListCallback(BaseMainVideoListFragment.LoadingCallback callback)
  {
    target = callback;
  }

  public static f.d.c_2 create(BaseMainVideoListFragment.LoadingCallback callback)
  {
    return new BaseMainVideoListCallback(callback);
  }

  private static f.d.c_2 newInstance(BaseMainVideoListFragment.LoadingCallback callback)
  {
    return new BaseMainVideoListCallback(callback);
  }

  @Override
  public void call(Object object)
  {
    // The cast assumes Boolean values; a null value would throw a NullPointerException when
    // unboxed.
    target.setLoading((Boolean)object);
  }
}
