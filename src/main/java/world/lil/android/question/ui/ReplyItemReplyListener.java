/*
 * Connects a comment row's extra Reply action to the list adapter. When a CommentViewHolder
 * reports its action for an item, the adapter's replyTo passes that comment on to the presenter's
 * replyToComment.
 */
package world.lil.android.question.ui;

import world.lil.android.common.view.comment.CommentViewHolder;
import world.lil.android.data.item.CommentItem;

final class ReplyItemReplyListener implements CommentViewHolder.ItemCallback {
  private final QuestionReplyListFragment.CommentAdapter adapter;

  private ReplyItemReplyListener(QuestionReplyListFragment.CommentAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onItemAction(CommentItem item) {
    adapter.replyTo(item);
  }

  public static CommentViewHolder.ItemCallback create(QuestionReplyListFragment.CommentAdapter adapter) {
    return new ReplyItemReplyListener(adapter);
  }
}
