/*
 * Action1 that ReplyRepository.publishReply attaches with doOnNext. It casts each
 * PublishReplyResponse and hands it to onReplyPublished, so reply observers are told before the
 * publish caller.
 */
package world.lil.android.question.comment;

import rx.functions.Action1;
import world.lil.android.data.response.PublishReplyResponse;

final class ReplyPublishAction implements Action1 {
  private final ReplyRepository repository;

  private ReplyPublishAction(ReplyRepository repository) {
    this.repository = repository;
  }

  @Override public void call(Object p1) {
    repository.onReplyPublished(((PublishReplyResponse) p1));
  }

  public static Action1 create(ReplyRepository repository) {
    return new ReplyPublishAction(repository);
  }
}
