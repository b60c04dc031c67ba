/*
 * Action1 that SearchManager.getSearchHints adds with doOnNext, so each hint response passing
 * through is handed to cacheSearchHints, with the preferences chosen there, before subscribers
 * receive it.
 */
package world.lil.android.common.service;

import android.content.SharedPreferences;

import rx.functions.Action1;

import world.lil.android.data.response.SearchHintResponse;

final class SearchHintAction implements Action1{
    private final SearchManager searchManager;
    private final SharedPreferences prefs;

    private SearchHintAction(SearchManager searchManager, SharedPreferences prefs) {
        this.searchManager = searchManager;
        this.prefs = prefs;
    }

    public static  Action1 create(SearchManager searchManager, SharedPreferences prefs) {
        return Factory.createInstance(searchManager, prefs);
    }


    /**
     * The prefs instance is captured at creation, so the cache is written to the same file that
     * getSearchHints reads from.
     */
    @Override
    public void call(Object p1) {
        searchManager.cacheSearchHints(prefs, (SearchHintResponse)p1);
    }

    private final static class Factory {
        private static  Action1 createInstance(SearchManager searchManager, SharedPreferences prefs) {
            return new SearchHintAction(searchManager, prefs);
        }
    }
}
