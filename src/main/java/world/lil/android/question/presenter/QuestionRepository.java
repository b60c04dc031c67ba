/*
 * Fetches questions from ApiClient with the current account's credentials and keeps every question
 * it receives in an id-keyed cache. Each public fetch first reads the account from AccountManager
 * and flatMaps it through a Func1 that calls the matching request method here. The responses then
 * pass through a caching step, so getQuestion can later serve a question without a request. As a
 * singleton, the cache is shared by every caller, and the shown code never clears it.
 */
package world.lil.android.question.presenter;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.item.Question;
import world.lil.android.data.response.GetQuestionResponse;
import world.lil.android.data.response.QuestionListResponse;

@Singleton
public class QuestionRepository {
  private final ApiClient questionApi;
  private final AccountManager accountStore;
  /**
   * Maps question id to the latest copy seen; a later response for the same id overwrites the
   * earlier one.
   */
  private HashMap<Integer, Question> questionCache = new HashMap<>();

  @Inject public QuestionRepository(ApiClient questionApi, AccountManager accountStore) {
    this.questionApi = questionApi;
    this.accountStore = accountStore;
  }

  public rx.Observable<QuestionListResponse> fetchQuestions() {
    return accountStore.getAccount()
        .flatMap(AccountRequestFunc.create(this))
        .doOnNext(CacheQuestionListAction.create(this));
  }

  /**
   * Without an account, empty strings are sent in place of the token and the uid.
   */
  rx.Observable authorize(PersonalAccount account) {
    if (account == null) {
      return questionApi.getQuestions("", "");
    } else {
      return questionApi.getQuestions(account.mAccessToken, account.mValidUid);
    }
  }

  /**
   * Adds every question in the list under its id, whatever the response's status code.
   */
  void putQuestions(QuestionListResponse listResponse) {
    for (Question question : listResponse.questions) {
      questionCache.put(question.id, question);
    }
  }

  public rx.Observable<GetQuestionResponse> fetchQuestion(String questionId) {
    return accountStore.getAccount()
        .flatMap(QuestionRequestFunc.create(this, questionId))
        .map(CacheQuestionFunc.create(this));
  }

  rx.Observable requestQuestion(
      String questionId, PersonalAccount account) {
    if (account == null) {
      return questionApi.getQuestion("", "", questionId);
    } else {
      return questionApi.getQuestion(
          account.mAccessToken, account.mValidUid, questionId);
    }
  }

  /**
   * Caches only status-0 responses, and returns the response either way so the caller still sees
   * errors.
   */
  final GetQuestionResponse cacheQuestion(GetQuestionResponse questionResponse) {
    if (questionResponse.statusCode == 0) {
      questionCache.put(questionResponse.question.id, questionResponse.question);
    }
    return questionResponse;
  }

  /**
   * Uses the same account-then-request chain as fetchQuestions, but for a history page selected by
   * lastItemId and timestamp; each response then passes through QuestionListConsumer.
   */
  public rx.Observable<QuestionListResponse> fetchQuestionsPage(long lastItemId, long timestamp) {
    return accountStore.getAccount()
        .flatMap(AccountQuestionsFunc.create(this, lastItemId, timestamp))
        .doOnNext(QuestionListConsumer.create(this));
  }

  final rx.Observable requestQuestionsPage(
      long lastItemId, long timestamp, PersonalAccount account) {
    if (account == null) {
      return questionApi.getQaHistory("", "", lastItemId, timestamp);
    } else {
      return questionApi.getQaHistory(
          account.mAccessToken, account.mValidUid, lastItemId, timestamp);
    }
  }

  /**
   * Adds the list's questions only when the status is 0.
   */
  void cacheQuestions(QuestionListResponse listResponse) {
    if (listResponse.statusCode == 0) {
      for (Question question : listResponse.questions) {
        questionCache.put(question.id, question);
      }
    }
  }

  public rx.Observable<Question> getQuestion(int questionId) {
    // Served from the cache when present, otherwise fetched from the server
    Question question = questionCache.get(questionId);
    if (question == null) {
      // On a cache miss the id is sent as a string (for example, 17 becomes "17") and the response
      // is mapped to a Question.
      return fetchQuestion("" + questionId).map(GetQuestionMapper.getInstance());
    } else {
      return rx.Observable.just(question);
    }
  }

  /**
   * Returns null for a null response or any non-zero status, and the response's question
   * otherwise.
   */
  static Question extractQuestion(GetQuestionResponse questionResponse) {
    return (questionResponse != null && questionResponse.statusCode == 0)
        ? questionResponse.question : null;
  }
}
