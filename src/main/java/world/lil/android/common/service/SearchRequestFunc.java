/*
 * Func1 used by SearchManager.search to flatMap the current account into a video search request
 * for a query fixed at creation.
 */
package world.lil.android.common.service;

import rx.functions.Func1;

import world.lil.android.data.account.PersonalAccount;

final class SearchRequestFunc  implements Func1{
    private final SearchManager searchManager;
    private final String query;

    private SearchRequestFunc(SearchManager searchManager, String query) {
        this.searchManager = searchManager;
        this.query = query;
    }

    public static  Func1 create(SearchManager searchManager, String query) {
        return Factory.createInstance(searchManager, query);
    }

    /**
     * A null account passes the cast, and requestSearch then sends the query with empty
     * credentials.
     */
    @Override
    public Object call(Object p1) {
        return searchManager.requestSearch(query, (PersonalAccount)p1);
    }


    private final static class Factory {
        private static  Func1 createInstance(SearchManager searchManager, String query) {
            return new SearchRequestFunc(searchManager, query);
        }
    }
}
