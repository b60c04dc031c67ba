/*
 * Load-more listener for the answer list. It runs UserAnswerListFragment.refresh each time the
 * pagination helper reports that more items are needed.
 */
package world.lil.android.user.account.view;

import world.lil.android.common.util.PaginationSupport.OnLoadMoreListener;

final class UserAnswerRefreshAction implements OnLoadMoreListener {

    private final UserAnswerListFragment fragment;

    private UserAnswerRefreshAction(UserAnswerListFragment fragment) {
        this.fragment = fragment;
    }

    public static OnLoadMoreListener create(UserAnswerListFragment fragment) {
        return new UserAnswerRefreshAction(fragment);
    }

    private static OnLoadMoreListener createInternal(UserAnswerListFragment fragment) {
        return new UserAnswerRefreshAction(fragment);
    }

    @Override
    public void onLoadMore() {
        // What gets fetched is decided entirely by the fragment's refresh.
        fragment.refresh();
    }
}
