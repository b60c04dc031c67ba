/*
 * Adapts an RxJava Action1 to the comment adapter, so each emitted value is cast to
 * PersonalAccount and handed to onAccountChecked.
 */
package world.lil.android.video.video.ui;

import world.lil.android.data.account.PersonalAccount;

final class AccountCallback implements rx.functions.Action1 {
  private final VideoDetailActivity.CommentAdapter adapter;

  private AccountCallback(VideoDetailActivity.CommentAdapter adapter) {
    this.adapter = adapter;
  }

  public static rx.functions.Action1 create(VideoDetailActivity.CommentAdapter adapter) {
    return new AccountCallback(adapter);
  }

  @Override
  public void call(Object object) {
    // A null emission passes through as null; any value that is not a PersonalAccount throws
    // ClassCastException here.
    adapter.onAccountChecked((PersonalAccount)object);
  }
}
