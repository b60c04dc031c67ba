/*
 * Publishes replies and broadcasts each accepted one through a single PublishSubject held by this
 * singleton. publishReply passes each response to onReplyPublished, which forwards the reply only
 * when the status code is 0.
 */
package world.lil.android.question.comment;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.subjects.PublishSubject;
import world.lil.android.common.service.CommentManager;
import world.lil.android.data.item.CommentItem;
import world.lil.android.data.response.PublishReplyResponse;

@Singleton
public class ReplyRepository {

    private final CommentManager commentService;
    /**
     * A PublishSubject gives each observer only the items sent after it subscribes, so replies
     * published earlier are not replayed.
     */
    private final PublishSubject<CommentItem> replySubject = PublishSubject.create();

    @Inject
    public ReplyRepository(CommentManager commentService) {
        this.commentService = commentService;
    }

    public Observable<PublishReplyResponse> publishReply(int questionId, String text, String uid, String id, List<CommentItem.SimpleUser>
            allPublishers) {
        return commentService.publishReply(questionId, text, uid, id, allPublishers).doOnNext(ReplyPublishAction.create(this));
    }

    final void onReplyPublished(PublishReplyResponse response) {
        if (response.statusCode == 0) {
            replySubject.onNext(response.reply);
        }
    }

    public Observable<CommentItem> observeReplies() {
        // asObservable hides the subject, so observers can read replies but cannot push their own.
        return replySubject.asObservable();
    }

}
