/*
 * RxJava action that shows or hides the comment list's loading state by passing each emitted
 * Boolean to UserCommentListFragment.setLoading.
 */
package world.lil.android.user.account.view;

import rx.functions.Action1;

final class UserCommentVisibilityAction implements Action1 {

    private final UserCommentListFragment fragment;

    private UserCommentVisibilityAction(UserCommentListFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(UserCommentListFragment fragment) {
        return new UserCommentVisibilityAction(fragment);
    }

    private static Action1 createInternal(UserCommentListFragment fragment) {
        return new UserCommentVisibilityAction(fragment);
    }

    @Override
    public void call(Object isLoadingVisible) {
        // The cast requires Boolean items; a null reaches setLoading as null.
        fragment.setLoading((Boolean) isLoadingVisible);
    }

}
