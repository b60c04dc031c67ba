package world.lil.android.search;

import rx.functions.Func1;

import world.lil.android.data.account.PersonalAccount;

/**
 * Raw Func1 used in flatMap that casts each emitted value to PersonalAccount and returns the
 * fragment's request for it. A null value passes the cast and reaches fetchSeriesVideos as a
 * signed-out account.
 */
final class SeriesAccountMapper implements Func1 {
  private final SeriesResultFragment fragment;

  private SeriesAccountMapper(SeriesResultFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Object call(Object personalAccount) {
    return fragment.fetchSeriesVideos((PersonalAccount) personalAccount);
  }

  public static Func1 create(SeriesResultFragment fragment) {
    return new SeriesAccountMapper(fragment);
  }
}
