/*
 * Loads one page of questions by passing the start id and page size to
 * QuestionRepository.fetchQuestionsPage. The page rules, such as what a start id means, are that
 * repository's.
 */
package world.lil.android.question.comment;

import javax.inject.Inject;

import rx.Observable;
import world.lil.android.data.response.QuestionListResponse;
import world.lil.android.question.presenter.QuestionRepository;

public class QuestionListLoader {

    private final QuestionRepository questionRepository;

    @Inject
    public QuestionListLoader(QuestionRepository questionRepository) {
        this.questionRepository = questionRepository;
    }

    public Observable<QuestionListResponse> loadQuestions(long startId, long pageSize) {
        return questionRepository.fetchQuestionsPage(startId, pageSize);
    }

}
