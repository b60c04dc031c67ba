/*
 * Func1 that receives the signed-in PersonalAccount emitted upstream and returns what
 * CommentManager.requestPublishComment gives for the id and text captured at creation.
 */
package world.lil.android.common.service;

import world.lil.android.data.account.PersonalAccount;

final class AccountIdTextCallback implements rx.functions.Func1 {
  private final CommentManager manager;
  private final int id;
  private final String text;

  private AccountIdTextCallback(CommentManager manager, int id, String text) {
    this.manager = manager;
    this.id = id;
    this.text = text;
  }

  public static rx.functions.Func1 create(CommentManager manager, int id, String text) {
    return new AccountIdTextCallback(manager, id, text);
  }

  @Override
  public Object call(Object item) {
    return manager.requestPublishComment(id, text, (PersonalAccount) item);
  }
}
