/*
 * Drives the question detail screen: it loads and shows a question, then loads and shows its
 * comments, and lets the user vote on an option, refresh, answer, and open or remove comments.
 * Each flow chains RxJava steps through small mapper classes that call back into bindQuestion,
 * bindResponse, voteChoice or bindChoice; these update the view and return the comment request.
 * The question field is shared state, set by the bind methods and read by refresh, vote, onStart
 * and the comment-position methods, most of which need a question to have been loaded.
 */
package world.lil.android.question.presenter;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;

import world.lil.android.common.navigation.Navigator;
import world.lil.android.common.presenter.BasePresenter;
import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.CommentManager;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.item.CommentItem;
import world.lil.android.data.item.Question;
import world.lil.android.data.response.BaseResponse;
import world.lil.android.data.response.GetQuestionResponse;
import world.lil.android.question.comment.CommentApiClient;
import world.lil.android.question.comment.LoginGate;
import world.lil.android.question.comment.QuestionDetailLoader;

public class QuestionDetailPresenter extends BasePresenter<QuestionDetailPresenter.QuestionView> {
    private final QuestionRepository repository;
    private final QuestionDetailLoader commentRepository;
    private final LoginGate loginGate;
    private final CommentManager commentManager;
    private final AccountManager accountManager;
    private final CommentApiClient commentApi;
    private final Navigator navigator;
    /**
     * Null until a bind method stores a question; the comment-position methods and answerQuestion
     * dereference it directly.
     */
    private Question question;

    @Inject
    public QuestionDetailPresenter(QuestionRepository repository, QuestionDetailLoader commentRepository,
                                   CommentApiClient commentApi, LoginGate loginGate, CommentManager commentManager,
                                   AccountManager accountManager, Navigator navigator) {
        this.repository = repository;
        this.commentRepository = commentRepository;
        this.loginGate = loginGate;
        this.commentManager = commentManager;
        this.accountManager = accountManager;
        this.commentApi = commentApi;
        this.navigator = navigator;
    }

    public void loadComments(int id) {
        // The first observeOn runs the mapper on the main thread because bindQuestion touches the
        // view; the second delivers the comment list there too.
        addSubscription(repository
                .getQuestion(id)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(QuestionDetailMapper.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CommentItem>>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {
                        getView().showLoading(false);
                    }

                    @Override public void onNext(List<CommentItem> comments) {
                        onComments(comments);
                    }

                    // Replaces the held comments with the fetched list and marks them inflated
                    // before the view reads getCommentList.
                    public void onComments(List<CommentItem> comments) {
                        question.plainCommentInflated = true;
                        question.plainComments.clear();
                        question.plainComments.addAll(comments);
                        getView().showComments(question.getCommentList());
                    }
                }));
    }

    /**
     * Stores and shows the question before returning its comment request, so the view displays the
     * question before its comments arrive.
     */
    Observable bindQuestion(Question question) {
        this.question = question;
        getView().showLoading(false);
        getView().showQuestion(this.question);
        return commentManager.fetchQuestionComments(question);
    }

    public void refresh() {
        // With nothing loaded there is no id to refresh, so the spinner is stopped and nothing is
        // requested.
        if (question == null) {
            getView().showLoading(false);
            return;
        }
        addSubscription(repository
                .fetchQuestion("" + question.id)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(GetQuestionDetailMapper.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CommentItem>>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {
                        getView().showLoading(false);
                    }

                    @Override public void onNext(List<CommentItem> comments) {
                        onComments(comments);
                    }

                    public void onComments(List<CommentItem> comments) {
                        question.plainCommentInflated = true;
                        question.plainComments.clear();
                        question.plainComments.addAll(comments);
                        getView().showComments(question.getCommentList());
                    }
                }));
    }

    Observable bindResponse(GetQuestionResponse response) {
        Observable observable = null;

        // Only a non-null response with status code 0 replaces the question and starts a comment
        // fetch; any other response returns null and leaves the held question as it was.
        if (response != null && response.statusCode == 0) {
            question = response.question;
            getView().showLoading(false);
            getView().showQuestion(question);
            observable = commentManager.fetchQuestionComments(question);
        }

        return observable;
    }

    public void vote(final int choice) {
        // The account is fetched first, voteChoice turns it into the vote request, and bindChoice
        // turns the vote response into a comment fetch; the two observeOn calls move the
        // bindChoice step and the final comment list to the main thread.
        addSubscription(accountManager.getAccount()
                .flatMap(CommentPageFunc.create(this, choice))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(CommentListResponseFunc.create(this, choice))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CommentItem>>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {
                        getView().showLoading(false);
                    }

                    @Override public void onNext(List<CommentItem> comments) {
                        onComments(comments);
                    }

                    public void onComments(List<CommentItem> comments) {
                        question.plainCommentInflated = true;
                        question.plainComments.clear();
                        question.plainComments.addAll(comments);
                        getView().showComments(question.getCommentList());
                    }
                }));
    }

    Observable voteChoice(int choice, PersonalAccount account) {
        Observable observable;
        // Without an account the user is sent to login, and a response with status
        // Integer.MAX_VALUE is emitted, so bindChoice, which accepts only status 0, neither
        // updates the question nor fetches comments.
        if (account == null) {
            getView().showLoginRequired();
            navigator.openLogin();
            GetQuestionResponse response = new GetQuestionResponse();
            response.statusCode = Integer.MAX_VALUE;
            observable = Observable.just(response);
        } else {
            // Choice and question id are passed as strings alongside the account's token and user
            // id.
            observable = commentRepository
                    .getQuestion(account.mAccessToken, account.mValidUid, "" + question.id, "" + choice);
        }
        return observable;
    }

    Observable bindChoice(int choice, GetQuestionResponse response) {
        Observable observable = null;

        // The choice is written to the held question before it is replaced by the response's
        // question; the new question is then shown and its comments are requested.
        if (response != null && response.statusCode == 0) {
            question.currentChoice = choice;
            question = response.question;
            getView().showLoading(false);
            getView().showQuestion(question);
            observable = commentManager.fetchQuestionComments(question);
        }
        return observable;
    }

    /**
     * Returns the API's observable as is; the presenter neither subscribes to it nor tracks it, so
     * the caller handles the result.
     */
    public Observable<BaseResponse> voteComment(String accessToken,
                                                String validUid, String commentId, String uid, Integer voteState) {
        return commentApi.voteComment(accessToken, validUid, commentId, uid, voteState);
    }

    public void answerQuestion() {
        // Answering needs a loaded question; before that, question is null and this throws.
        loginGate.proceedWhenLoggedIn(question.id);
    }

    @Override public void onStart() {
        super.onStart();

        // On restart the held question and its comments are shown again without a new request;
        // before the first load nothing is shown.
        if (question != null) {
            getView().showQuestion(question);
            getView().showComments(question.getCommentList());
        }
    }

    public void openAnswer(int position) {

        // Positions at or beyond the end of the comment list are ignored.
        if (position < question.getCommentList().size()) {
            navigator.openCommentOptions(question.id,
                    question.getCommentList().get(position).id);
        }
    }

    /**
     * Returns null for a position at or past the end rather than throwing.
     */
    public CommentItem getComment(int position) {
        return position >= question.getCommentList().size() ? null
                : question.getCommentList().get(position);
    }

    public void removeComment(int position) {
        // Only an in-range position removes a comment; the view then gets the shortened list.
        if (position < question.getCommentList().size()) {
            question.removeCommentAt(position);
            getView().showComments(question.getCommentList());
        }
    }

    /**
     * Callbacks the presenter uses: showLoading(false) is sent on errors and whenever a question
     * is bound, and showLoginRequired comes before login is opened when voting without an account.
     */
    public interface QuestionView extends BasePresenter.View2 {
        void showLoginRequired();

        void showComments(List<CommentItem> comments);

        void showQuestion(Question question);

        void showLoading(boolean loading);
    }
}
