/*
 * Presenter for posting a reply to a question: it forwards the question id and text to the comment
 * publisher and returns the resulting stream.
 */
package world.lil.android.question.presenter;

import rx.Observable;

import javax.inject.Inject;

import world.lil.android.common.presenter.BasePresenter;
import world.lil.android.data.response.BaseResponse;
import world.lil.android.question.comment.CommentPublisher;

public class ReplyPresenter extends BasePresenter<ReplyPresenter.QuestionCommentView> {
    private final CommentPublisher repository;

    @Inject
    public ReplyPresenter(CommentPublisher repository) {
        this.repository = repository;
    }

    /**
     * The presenter does not subscribe to the stream or track it; the caller does.
     */
    public Observable<BaseResponse> loadReplies(int questionId, String content) {
        return repository.publishComment(questionId, content);
    }

    public interface QuestionCommentView extends BasePresenter.View2 {
    }
}
