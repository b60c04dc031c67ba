/*
 * Load-more listener for the comment list. It calls UserCommentListFragment.loadMore each time the
 * pagination helper asks for more items.
 */
package world.lil.android.user.account.view;

import world.lil.android.common.util.PaginationSupport.OnLoadMoreListener;

final class UserCommentRefreshAction implements OnLoadMoreListener{

    private final UserCommentListFragment fragment;

    private UserCommentRefreshAction(UserCommentListFragment fragment) {
        this.fragment = fragment;
    }

    public static OnLoadMoreListener create(UserCommentListFragment fragment) {
        return new UserCommentRefreshAction(fragment);
    }

    private static OnLoadMoreListener createInternal(UserCommentListFragment fragment) {
        return new UserCommentRefreshAction(fragment);
    }

    @Override
    public void onLoadMore() {
        // Paging state is held by the fragment, not by this listener.
        fragment.loadMore();
    }
}
