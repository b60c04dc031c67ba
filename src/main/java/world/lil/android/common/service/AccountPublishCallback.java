/*
 * Func1 that receives a PersonalAccount and hands it, with the top-level id, id, text, reply id
 * and mentioned users captured at creation, to CommentManager.requestPublishReply, returning what
 * that call returns.
 */
package world.lil.android.common.service;

import java.util.List;

import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.item.CommentItem;

final class AccountPublishCallback implements rx.functions.Func1 {
  private final CommentManager manager;
  private final String topLevelId;
  private final int id;
  private final String text;
  private final String replyId;
  private final List<CommentItem.SimpleUser> simpleUsers;

  private AccountPublishCallback(CommentManager manager, String topLevelId, int id, String text, String replyId, List<CommentItem.SimpleUser> simpleUsers) {
    this.manager = manager;
    this.topLevelId = topLevelId;
    this.id = id;
    this.text = text;
    this.replyId = replyId;
    this.simpleUsers = simpleUsers;
  }

  public static rx.functions.Func1 create(CommentManager manager, String topLevelId, int id, String text, String replyId, List<CommentItem.SimpleUser> simpleUsers) {
    return new AccountPublishCallback(manager, topLevelId, id, text, replyId, simpleUsers);
  }

  @Override
  public Object call(Object item) {
    // The incoming item must be a PersonalAccount; any other type fails the cast with a
    // ClassCastException inside the stream.
    return manager.requestPublishReply(topLevelId, id, text, replyId, simpleUsers, (PersonalAccount) item);
  }
}
