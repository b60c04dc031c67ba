package world.lil.android.video.video.ui;

import world.lil.android.data.account.PersonalAccount;

/**
 * Receives the emitted account and hands it to the adapter. Any other value type fails at the
 * cast.
 */
final class AccountCallback implements f.d.c_2 {
  private final VideoDetailActivity.CommentAdapter adapter;

  private AccountCallback(VideoDetailActivity.CommentAdapter adapter) {
    this.adapter = adapter;
  }

  public static f.d.c_2 create(VideoDetailActivity.CommentAdapter adapter) {
    return new AccountCallback(adapter);
  }

  @Override
  public void call(Object object) {
    adapter.onViewerAccount((PersonalAccount)object);
  }
}
