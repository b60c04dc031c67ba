/*
 * Loads the question list when the presenter is created and lets the user open a question.
 * loadQuestions asks QuestionRepository for the list, copies a successful result into its own
 * list, and sets the view's loading, empty, error and refresh states from it. openQuestion passes
 * the chosen question's id to LoginGate, and openPersonalAccount goes through the Navigator.
 */
package world.lil.android.question.presenter;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import world.lil.android.common.navigation.Navigator;
import world.lil.android.common.presenter.BasePresenter;
import world.lil.android.data.item.Question;
import world.lil.android.data.response.QuestionListResponse;
import world.lil.android.question.comment.LoginGate;

public class QuestionListPresenter2 extends BasePresenter<QuestionListPresenter2.QuestionListView> {
  private final QuestionRepository questionRepository;
  private final LoginGate questionService;
  private final Navigator session;
  /**
   * The last successful list; openQuestion indexes into it by the position the view reports.
   */
  private final List<Question> questions = new ArrayList<>();

  @Inject
  public QuestionListPresenter2(
      QuestionRepository questionRepository, Navigator session, LoginGate questionService) {
    this.questionRepository = questionRepository;
    this.session = session;
    this.questionService = questionService;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    loadQuestions();
  }

  public void loadQuestions() {
    // Pull-to-refresh is disabled before the request starts; handleResponse enables it again only
    // when the list is non-empty.
    getView().setRefreshEnabled(false);
    addSubscription(
        questionRepository
            .fetchQuestions()
            .subscribe(
                new Subscriber<QuestionListResponse>() {

                  @Override public void onNext(QuestionListResponse questionListResponse) {
                    handleResponse(questionListResponse);
                  }

                  public void handleResponse(QuestionListResponse response) {
                    getView().setLoading(false);
                    // A non-zero status or a null list only stops the loading indicator, leaving
                    // the old list and the other view states as they were.
                    if (response.statusCode == 0 && response.questions != null) {
                      questions.clear();
                      questions.addAll(response.questions);
                      getView().setEmptyState(questions.isEmpty());
                      // An empty successful list is shown as both empty and error, and
                      // pull-to-refresh stays off.
                      getView().setError(questions.isEmpty());
                      getView().setRefreshEnabled(!questions.isEmpty());
                      if (!questions.isEmpty()) getView().showQuestions(questions);
                    }
                  }

                  @Override public void onCompleted() {}

                  // Any failure clears loading, disables pull-to-refresh and shows the error, but
                  // keeps the previously loaded questions.
                  @Override public void onError(Throwable throwable) {
                    getView().setLoading(false);
                    getView().setError(true);
                    getView().setRefreshEnabled(false);
                  }
                }));
  }

  public void openPersonalAccount() {
    session.openPersonalAccount();
  }

  public void openQuestion(int position) {
    // Positions past the end are ignored; for example, with 5 questions, position 5 does nothing.
    if (!questions.isEmpty() && questions.size() > position) {
      questionService.proceedWhenLoggedIn(questions.get(position).id);
    }
  }

  public interface QuestionListView extends BasePresenter.View2 {
    void showQuestions(List<Question> questions);

    void setLoading(boolean loading);

    void setError(boolean error);

    void setRefreshEnabled(boolean enabled);

    void setEmptyState(boolean b);
  }
}
