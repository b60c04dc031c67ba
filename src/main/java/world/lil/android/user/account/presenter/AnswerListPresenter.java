/*
 * Loads answers in pages of pageSize and keeps them in items, which is used both for display and
 * for navigation by position. onCreate fetches the first page and replaces items, and loadMore
 * fetches the page after the last item's id and appends it. The loading flag blocks overlapping
 * loads, and endReached stops paging once a page comes back short. Both the success and error
 * callbacks clear loading and hide the loading indicator.
 */
package world.lil.android.user.account.presenter;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import world.lil.android.common.navigation.Navigator;
import world.lil.android.common.presenter.BasePresenter;
import world.lil.android.data.item.CommentItem;
import world.lil.android.data.response.GetUserAnswerListResponse;
import world.lil.android.user.account.request.AnswerListRequester;

public class AnswerListPresenter extends BasePresenter<AnswerListPresenter.AnswerListView> {

    /**
     * This is the size requested for each page and also the threshold that marks the last page.
     */
    private final int pageSize = 20;
    private final List<CommentItem> items = new ArrayList<>();
    /**
     * Set when a later page returns fewer than pageSize answers, and reset only by onCreate.
     */
    private boolean endReached = false;
    private boolean loading = false;
    private final AnswerListRequester answerRepository;
    private final Navigator navigator;

    @Inject
    public AnswerListPresenter(Navigator navigator, AnswerListRequester answerRepository) {
        this.answerRepository = answerRepository;
        this.navigator = navigator;
    }

    @Override
    public void onCreate() {
        // loading is raised before the request, so a loadMore that arrives during the first fetch
        // returns early.
        loading = true;
        endReached = false;

        // onCreate passes -1 as the anchor, where loadMore passes the last item's id.
        addSubscription(answerRepository.fetchAnswerList(-1, pageSize).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                getView().showLoading(false);
                loading = false;
            }

            @Override
            public void onNext(Object o) {
                handleResponse((GetUserAnswerListResponse) o);
            }

            public void handleResponse(GetUserAnswerListResponse response) {
                // A non-zero statusCode leaves items and the view's list untouched, but the
                // loading state still ends below.
                if (response.statusCode == 0) {
                    // Clearing first makes a repeated onCreate replace the list rather than append
                    // to it.
                    items.clear();
                    items.addAll(response.answers);
                    getView().showItems(items);
                }
                getView().showLoading(false);
                loading = false;
            }
        }));
    }

    public void loadMore() {
        // For example, with 20 items and no load running, the call proceeds. With an empty list it
        // returns, because there is no last id to page from.
        if (endReached || loading || items.size() == 0) {
            return;
        }

        loading = true;
        // The last item's id is cast to int and sent as the anchor for the next page.
        addSubscription(answerRepository.fetchAnswerList((int) items.get(items.size() - 1).id, pageSize).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                loading = false;
                getView().showLoading(false);
            }

            @Override
            public void onNext(Object o) {
                handleResponse((GetUserAnswerListResponse) o);
            }

            public void handleResponse(GetUserAnswerListResponse response) {
                if (response.statusCode == 0) {
                    items.addAll(response.answers);
                    // For example, with pageSize 20, a page of 12 answers sets endReached, while a
                    // full page of 20 leaves paging open.
                    if (response.answers.size() < pageSize) {
                        endReached = true;
                    }
                    getView().showItems(items);
                }
                getView().showLoading(false);
                loading = false;
            }
        }));
    }

    public interface AnswerListView extends View2 {
        void showItems(List<CommentItem> userAnswerItems);

        void showLoading(boolean visible);
    }

    /**
     * position indexes into items and must be between 0 and items.size() - 1, or get throws.
     */
    public void openQuestion(int position) {
        navigator.openQuestion(items.get(position).toQuestion);
    }

    public void openAnswer(int position) {
        // Passes both the question and the answer's own id taken from the same item.
        navigator.openAnswer(items.get(position).toQuestion, items.get(position).id);
    }
}
