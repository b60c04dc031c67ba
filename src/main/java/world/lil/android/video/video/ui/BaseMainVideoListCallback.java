/*
 * Lets an RxJava stream of loading flags drive a LoadingCallback. Each emitted value is cast to
 * Boolean and passed to setLoading on the callback fixed at construction.
 */
package world.lil.android.video.video.ui;

final class BaseMainVideoListCallback
    implements rx.functions.Action1
{
  /**
   * The only state. It is set once by create, so every emission goes to the same callback.
   */
  private final BaseMainVideoListFragment.LoadingCallback target;

  private BaseMainVideoListCallback(BaseMainVideoListFragment.LoadingCallback callback)
  {
    target = callback;
  }

  public static rx.functions.Action1 create(BaseMainVideoListFragment.LoadingCallback callback)
  {
    return new BaseMainVideoListCallback(callback);
  }

  private static rx.functions.Action1 newInstance(BaseMainVideoListFragment.LoadingCallback callback)
  {
    return new BaseMainVideoListCallback(callback);
  }

  @Override
  public void call(Object object)
  {
    // An emission that is not a Boolean makes this cast throw ClassCastException inside the
    // subscriber.
    target.setLoading((Boolean)object);
  }
}
