/*
 * Builds a list of distinct authors around a comment. The question's fetched comments, with its
 * selected comments in front, are searched for the one whose id equals the given string. The match
 * is merged with that key's cached comments, reduced to one per uid, and mapped to its publisher.
 */
package world.lil.android.question.comment;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;
import world.lil.android.common.service.CommentManager;
import world.lil.android.data.item.CommentItem;
import world.lil.android.data.item.Question;
import world.lil.android.question.presenter.QuestionRepository;

public class QuestionCommentLoader {

    private final CommentManager commentService;
    private final QuestionRepository questionRepository;

    @Inject
    public QuestionCommentLoader(CommentManager commentService, QuestionRepository questionRepository) {
        this.commentService = commentService;
        this.questionRepository = questionRepository;
    }

    public Observable<List<CommentItem.SimpleUser>> loadComments(int questionId, String uid) {
        // toList emits one list only after every source completes, so the result waits for both
        // the question chain and the cached items.
        return questionRepository.getQuestion(questionId)
                .concatMap(QuestionCommentFunc.create(this))
                .map(CommentUidFilter.create(uid))
                .filter(new Func1<Object, Boolean>() {
                    @Override
                    public Boolean call(Object item) {
                        return item != null;
                    }
                })
                .mergeWith(Observable.from(commentService.commentCache.get(uid)))
                .distinct(CommentUidMapper.getInstance())
                .map(CommentAuthorMapper.getInstance())
                .toList();
    }

    final Observable loadQuestionComments(Question question) {
        return commentService.fetchQuestionComments(question)
                .doOnNext(QuestionCommentsAppender.create(question));
    }

    static void prependSelectedComments(Question question, List result) {
        // Selected comments keep their order at the front, e.g. selected [s1, s2] and fetched [c1]
        // give [s1, s2, c1]. The list is changed in place, so later operators see the result.
        result.addAll(0, question.selectedComments);
    }

    static CommentItem findCommentById(String id, List<CommentItem> comments) {
        for (CommentItem comment : comments) {
            // The id is turned into a string before the comparison, e.g. id 42 matches "42"; the
            // first match wins.
            if (id.equals(comment.id + "")) {
                return comment;
            }
        }
        return null;
    }

    static String extractUid(CommentItem item) {
        return item.uid;
    }

}
