/*
 * Pages through the question list and opens questions, answers or login on request. loadFirstPage
 * replaces the held list, and loadNextPage appends to it, continuing from the id of the last held
 * question. Both set loading while a request is outstanding and set endReached when a page comes
 * back shorter than pageSize. The list is shared with the position-based methods, which read
 * whatever it holds when they run.
 */
package world.lil.android.question.presenter;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import world.lil.android.common.navigation.Navigator;
import world.lil.android.common.presenter.BasePresenter;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.item.Question;
import world.lil.android.data.response.QuestionListResponse;
import world.lil.android.question.comment.PersonalAccountLoader;
import world.lil.android.question.comment.QuestionListLoader;

public class QuestionListPresenter extends BasePresenter<QuestionListPresenter.QuestionHistoryView> {
    private final QuestionListLoader repository;
    private final PersonalAccountLoader router;
    /**
     * Page length asked of the loader, and the threshold for the end check: a page with fewer
     * items means there are no more pages.
     */
    private final long pageSize = 15;
    private final Navigator accountStore;
    /**
     * Grows across pages and is cleared only when the first page is reloaded with status 0.
     */
    private final List<Question> questions = new ArrayList<>();
    /**
     * endReached is set once a short page arrives and stops all further next-page loads; loading is
     * set while a request is in flight.
     */
    private boolean endReached = false;
    private boolean loading = false;

    @Inject
    public QuestionListPresenter(Navigator accountStore, QuestionListLoader repository, PersonalAccountLoader router) {
        this.accountStore = accountStore;
        this.repository = repository;
        this.router = router;
    }

    /**
     * The first page is requested as soon as the presenter is created.
     */
    @Override public void onCreate() {
        this.loadFirstPage();
    }

    public void loadFirstPage() {

        // Unlike loadNextPage, this does not check loading, and resetting endReached lets paging
        // resume after a reload.
        loading = true;
        endReached = false;
        // -1L is the last id passed for the first page, since no question is held yet.
        addSubscription(repository.loadQuestions(-1L, pageSize)
                .subscribe(new Subscriber<QuestionListResponse>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {
                        getView().showLoading(false);
                        loading = false;
                    }

                    @Override public void onNext(QuestionListResponse response) {
                        onFirstPage(response);
                    }

                    public void onFirstPage(QuestionListResponse response) {
                        getView().showLoading(false);

                        // A non-zero status keeps the current list; loading is still cleared below
                        // so paging can be retried.
                        if (response.statusCode == 0) {
                            questions.clear();
                            questions.addAll(response.questions);
                            getView().showQuestions(questions);

                            // With pageSize 15, a page of 9 sets endReached; a full page of 15
                            // leaves it false, so one more request follows, and an empty reply
                            // then ends paging.
                            if (response.questions.size() < pageSize) {
                                endReached = true;
                            }
                        }

                        loading = false;
                    }
                }));
    }

    //加载下一页内容
    public void loadNextPage() {
        // Non-short-circuit OR over two booleans, so the result is the same as with ||: a call is
        // dropped while a request is pending or after the end.
        if (endReached | loading) {
            return;
        }
        // There is nothing to continue from yet, so the first page must load first.
        if (questions.isEmpty()) {
            return;
        }
        loading = true;
        // The next page continues from the last id held; an empty list returns above.
        addSubscription(repository.loadQuestions(questions.get(questions.size() - 1).id, pageSize)
                .subscribe(new Subscriber<QuestionListResponse>() {
                    @Override public void onCompleted() {

                    }

                    // Clearing loading lets the next call retry the same page.
                    @Override public void onError(Throwable e) {
                        loading = false;
                    }

                    @Override public void onNext(QuestionListResponse response) {
                        onNextPage(response);
                    }

                    public void onNextPage(QuestionListResponse response) {
                        // A failed status leaves endReached unchanged, so a later call retries
                        // from the same last id.
                        if (response.statusCode == 0) {
                            questions.addAll(response.questions);
                            getView().showQuestions(questions);

                            if (response.questions.size() < pageSize) {
                                endReached = true;
                            }
                        }

                        loading = false;
                    }
                }));
    }

    /**
     * The position indexes the held list directly, so it must match what showQuestions last
     * displayed.
     */
    public void openQuestion(int position) {
        accountStore.openQuestion(questions.get(position).id);
    }

    /**
     * Checks for a signed-in account before opening the answer input; with none, login is opened.
     */
    public void answerQuestion(final int position) {
        addSubscription(router
                .loadAccount()
                .subscribe(new Subscriber<PersonalAccount>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {

                    }

                    @Override public void onNext(PersonalAccount account) {
                        onAccountLoaded(account);
                    }

                    public void onAccountLoaded(PersonalAccount account) {
                        if (account == null) {
                            accountStore.openLogin();
                        } else {
                            // The position is read when the account arrives, against the list as
                            // it stands then.
                            accountStore.openAnswerInput(questions.get(position).id);
                        }
                    }
                }));
    }

    public interface QuestionHistoryView extends BasePresenter.View2 {
        void showQuestions(List<Question> questions);

        void showLoading(boolean loading);
    }
}
