/*
 * Action1 that SearchManager.search adds with doOnNext, so each search response is stored through
 * setSearchResult before the subscriber sees it; getSearchVideos later reads that stored value.
 */
package world.lil.android.common.service;

import rx.functions.Action1;

import world.lil.android.data.response.SearchResultResponse;

final class SearchResultAction implements Action1{
    private final SearchManager searchManager;

    private SearchResultAction(SearchManager searchManager) {
         this.searchManager = searchManager;
    }

    public static  Action1 create(SearchManager searchManager) {
        return Factory.createInstance(searchManager);
    }


    /**
     * The cast is unchecked, so a value that is not a SearchResultResponse throws
     * ClassCastException in the stream.
     */
    @Override
    public void call(Object p1) { searchManager.setSearchResult((SearchResultResponse)p1); }

    private final static class Factory {
        private static  Action1 createInstance(SearchManager searchManager) {
            return new SearchResultAction(searchManager);
        }
    }
}
