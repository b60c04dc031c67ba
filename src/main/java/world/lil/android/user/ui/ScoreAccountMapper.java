/*
 * Raw Func1 used by flatMap: it casts each emitted item to PersonalAccount and returns the
 * Observable from ScoreFragment.loadScoreFor, which runs the fragment's private score loader.
 */
package world.lil.android.user.ui;

import rx.functions.Func1;

import world.lil.android.data.account.PersonalAccount;

final class ScoreAccountMapper implements Func1 {
  private final ScoreFragment fragment;

  private ScoreAccountMapper(ScoreFragment fragment) {
    this.fragment = fragment;
  }

  public static Func1 create(ScoreFragment fragment) {
    return new ScoreAccountMapper(fragment);
  }

  @Override
  public Object call(Object obj) {
    return ScoreFragment.loadScoreFor(this.fragment, (PersonalAccount) obj);
  }
}
