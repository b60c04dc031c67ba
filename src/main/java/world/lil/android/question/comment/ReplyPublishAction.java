package world.lil.android.question.comment;

import f.d.c_2;
import world.lil.android.data.response.PublishReplyResponse;

/**
 * Side-effect action that hands each publish response to the repository.
 */
final class ReplyPublishAction implements c_2 {
  private final ReplyRepository repository;

  private ReplyPublishAction(ReplyRepository repository) {
    this.repository = repository;
  }

  @Override public void call(Object p1) {
    repository.onReplyPublished(((PublishReplyResponse) p1));
  }

  public static c_2 create(ReplyRepository repository) {
    return new ReplyPublishAction(repository);
  }
}
