/*
 * Publishes a comment and puts it at the top of the stored question's comment list. The publish
 * call and the question lookup are joined with combineLatest through CommentPublishCombiner, which
 * calls back into addCommentToQuestion.
 */
package world.lil.android.question.comment;

import javax.inject.Inject;

import rx.Observable;
import world.lil.android.common.service.CommentManager;
import world.lil.android.data.item.Question;
import world.lil.android.data.response.BaseResponse;
import world.lil.android.data.response.PublishCommentResponse;
import world.lil.android.question.presenter.QuestionRepository;

public class CommentPublisher {

    private final CommentManager commentService;
    private final QuestionRepository questionRepository;

    @Inject
    public CommentPublisher(CommentManager commentService, QuestionRepository questionRepository) {
        this.commentService = commentService;
        this.questionRepository = questionRepository;
    }

    public Observable<BaseResponse> publishComment(int questionId, String comment) {
        // combineLatest emits only after both sources have emitted. It emits again on each later
        // emission of either source, running the combiner each time.
        return Observable.combineLatest(commentService.publishComment(questionId, comment), questionRepository.getQuestion(questionId), CommentPublishCombiner.getInstance());
    }

    static BaseResponse addCommentToQuestion(PublishCommentResponse response, Question question) {
        // Index 0 places the new comment first; the question object is changed in place.
        question.plainComments.add(0, response.comment);
        return response;
    }

}
