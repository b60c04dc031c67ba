/*
 * Ties a CommentListPresenter to one CommentListView as a CommentPageLoader. loadPage(lastId)
 * becomes presenter.loadComments(view, lastId), so the caller can ask for the next page without
 * naming the view, and the result is appended to that same view.
 */
package world.lil.android.video.video.list;

final class CommentPageLoaderAdapter implements
        CommentListPresenter.CommentPageLoader {

    private final CommentListPresenter presenter;
    /**
     * Fixed at creation; every page loaded goes to this view.
     */
    private final CommentListPresenter.CommentListView view;

    private CommentPageLoaderAdapter(CommentListPresenter presenter,
                                     CommentListPresenter.CommentListView view) {
        this.presenter = presenter;
        this.view = view;
    }

    private static CommentListPresenter.CommentPageLoader createDefault(CommentListPresenter presenter, CommentListPresenter.CommentListView view) {
        return new CommentPageLoaderAdapter(presenter, view);
    }

    @Override
    public void loadPage(long lastId) {
        presenter.loadComments(view, lastId);
    }

    public static CommentListPresenter.CommentPageLoader create(CommentListPresenter presenter, CommentListPresenter.CommentListView view) {
        return createDefault(presenter, view);
    }
}
