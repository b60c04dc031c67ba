/*
 * Func1 used by SearchManager.getSearchHints to flatMap the current account into a hint request
 * through requestSearchHints.
 */
package world.lil.android.common.service;

import rx.functions.Func1;

import world.lil.android.data.account.PersonalAccount;

final class SearchAccountFunc  implements Func1{
    private final SearchManager searchManager;

    private SearchAccountFunc(SearchManager searchManager) {
        this.searchManager = searchManager;
    }

    public static Func1 create(SearchManager searchManager) {
        return Factory.createInstance(searchManager);
    }

    /**
     * A null account passes the cast and reaches requestSearchHints, which then asks for hints
     * with null credentials.
     */
    @Override
    public Object call(Object p1) {
        return searchManager.requestSearchHints((PersonalAccount)p1);
    }

    private final static class Factory {
        private static  Func1 createInstance(SearchManager searchManager) {
            return new SearchAccountFunc(searchManager);
        }
    }
}
