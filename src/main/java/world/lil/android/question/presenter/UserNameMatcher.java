/*
 * Rx filter predicate bound to one keyword: each call casts the user and returns the result of
 * AtUserPresenter.matchesKeyword, a case-insensitive name test, for that keyword.
 * AtUserPresenter.search builds one per query.
 */
package world.lil.android.question.presenter;

import rx.functions.Func1;

import world.lil.android.data.item.CommentItem;

final class UserNameMatcher implements Func1 {
    private final String keyword;

    private UserNameMatcher(String keyword) {
        this.keyword = keyword;
    }

    public static Func1 forKeyword(String keyword) {
        return new UserNameMatcher(keyword);
    }

    private static Func1 createFallback(String keyword) {
        return new UserNameMatcher(keyword);
    }

    @Override
    public Object call(Object user) {
        return AtUserPresenter.matchesKeyword(keyword, (CommentItem.SimpleUser) user);
    }
}
