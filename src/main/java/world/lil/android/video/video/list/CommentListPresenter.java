/*
 * Loads comments page by page for a CommentListView. Attaching a view runs loadFirstPage, which
 * completes the base attach, fetches the first PAGE_SIZE comments with lastId -1 and passes them
 * to showComments. resolveData gives the base class a CommentPageLoader whose loadPage calls
 * loadComments; that method fetches the page after a given id and passes it to appendComments.
 * Every request goes through fetchComments using the view's Activity, and any failure is reported
 * through showError.
 */
package world.lil.android.video.video.list;

import android.app.Activity;

import rx.Observable;
import rx.Subscriber;

import java.util.List;

import javax.inject.Inject;

import world.lil.android.common.RxPresenter;
import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.CommentManager;
import world.lil.android.data.item.CommentItem;
import world.lil.android.data.response.CommentListResponse;

public class CommentListPresenter extends RxPresenter {

    private final CommentManager commentService;
    private final AccountManager accountService;
    /**
     * The same count is used for the first page and for every later page.
     */
    public static final int PAGE_SIZE = 30;

    @Override
    protected Object resolveData(View2 view) {
        return createCommentLoader((CommentListPresenter.CommentListView) view);
    }

    @Override
    protected void onAttach(View2 view) {
        // super.onAttach is not called here; loadFirstPage calls it before its first request.
        loadFirstPage((CommentListView) view);
    }

    @Inject
    public CommentListPresenter(CommentManager commentService, AccountManager accountService) {
        this.commentService = commentService;
        this.accountService = accountService;
    }

    /**
     * Like loadFirstPage, this subscription is added to the presenter's subscriptions, so it
     * is released with them.
     */
    final void loadComments(final CommentListPresenter.CommentListView view, long lastId) {
        // Results are appended rather than replaced, so the view keeps the pages it already shows.
        addSubscription(fetchComments(view, lastId)
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    @Override
                    public void onNext(Object o) {
                        onResponse((CommentListResponse) o);
                    }

                    public void onResponse(CommentListResponse response) {
                        view.appendComments(response.comments);
                    }
                }));
    }

    protected CommentPageLoader createCommentLoader(
            CommentListView view) {
        return CommentPageLoaderAdapter.create(this, view);
    }

    protected void loadFirstPage(final CommentListView view) {
        // The base attach runs first, before the request is made.
        super.onAttach(view);
        // A lastId of -1 asks for the first page rather than the page after a given id.
        addSubscription(fetchComments(view, -1)
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    @Override
                    public void onNext(Object o) {
                        onResponse((CommentListResponse) o);
                    }

                    public void onResponse(CommentListResponse response) {
                        // Replaces whatever the view shows, unlike appendComments.
                        view.showComments(response.comments);

                    }
                }));
    }

    private Observable<CommentListResponse> fetchComments(CommentListView view,
                                                          long lastId) {
        // The view's Activity is passed to the comment service with each request.
        return commentService.fetchComments(view.getActivity(), lastId,
                PAGE_SIZE);
    }

    public interface CommentListView extends
            RxPresenter.View2<CommentPageLoader> {

        void showComments(List<CommentItem> comments);

        void appendComments(List<CommentItem> comments);

        void showError();

        Activity getActivity();
    }

    /**
     * Handed to the view through resolveData so the view can request later pages itself.
     */
    public interface CommentPageLoader {
        void loadPage(long lastId);
    }
}
