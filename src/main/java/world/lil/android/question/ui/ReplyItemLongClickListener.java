/*
 * Hands each long press from ItemClickSupport to QuestionReplyListFragment.onItemLongClick and
 * returns that method's answer. The answer is true when the list or the pressed item is empty, and
 * false once the removal dialog has been opened.
 */
package world.lil.android.question.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import world.lil.android.common.util.ItemClickSupport;

final class ReplyItemLongClickListener implements ItemClickSupport.OnItemLongClickListener {
  private final QuestionReplyListFragment fragment;

  private ReplyItemLongClickListener(QuestionReplyListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onItemLongClick(RecyclerView recyclerView, int position, View view) {
    return fragment.onItemLongClick(recyclerView, position, view);
  }

  public static ItemClickSupport.OnItemLongClickListener create(QuestionReplyListFragment fragment) {
    return new ReplyItemLongClickListener(fragment);
  }
}
