/*
 * Binds one comment to an Action1 so that, when an account value arrives, the adapter's
 * onVoteAccountChecked gets both that comment and the account.
 */
package world.lil.android.video.video.ui;

import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.item.CommentItem;

final class CommentAccountCallback implements rx.functions.Action1 {
  private final VideoDetailActivity.CommentAdapter adapter;
  /**
   * Fixed at creation, so each callback serves exactly one comment.
   */
  private final CommentItem comment;

  private CommentAccountCallback(VideoDetailActivity.CommentAdapter adapter, CommentItem comment) {
    this.adapter = adapter;
    this.comment = comment;
  }

  public static rx.functions.Action1 create(VideoDetailActivity.CommentAdapter adapter, CommentItem comment) {
    return new CommentAccountCallback(adapter, comment);
  }

  @Override
  public void call(Object object) {
    // The emitted object must be a PersonalAccount or null; other types throw ClassCastException.
    adapter.onVoteAccountChecked(comment, (PersonalAccount)object);
  }
}
