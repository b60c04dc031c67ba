package world.lil.android.common.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;

import world.lil.android.data.DatabaseHolder;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.item.VideoDataItem;
import world.lil.android.data.response.SearchHintResponse;
import world.lil.android.data.response.SearchResultResponse;
import world.lil.android.greendao.data.DaoSession;
import world.lil.android.greendao.data.ItemSummary;
import world.lil.android.greendao.data.SearchHistoryDaoItemDao;

/**
 * Keeps search history in the database, publishes history and results on subjects, and caches
 * search hints in preferences.
 */
@Singleton
public class SearchManager {
    private static final String HINT_KEY = "search-hint-key";
    private static final String HINT_TIMESTAMP_KEY = "search-hint-timestamp-key";
    private final Context context;
    private final ApiService api;
    private final AccountManager dataService;
    private final DaoSession daoSession;
    private SearchResultResponse searchResult;
    private f.k.c_2<SearchResultResponse> searchResultSubject = f.k.c_2.I();
    private f.k.c_2<List<String>> hintsSubject = f.k.c_2.I();
    private final Gson gson;

    @Inject
    public SearchManager(Context context, ApiService service, AccountManager dataService, Gson gson) {
        this.context = context;
        this.api = service;
        this.dataService = dataService;
        this.daoSession = DatabaseHolder.getInstance(context).getDaoSession();
        this.gson = gson;
    }

    public void loadSearchHistory() {
        List<ItemSummary> itemSummaries = daoSession.queryBuilder(ItemSummary.class)
                .b(SearchHistoryDaoItemDao.Properties.Timestamp)
                .d();
        List<String> ret = new ArrayList<>();
        for (ItemSummary item : itemSummaries) {
            ret.add(item.getQuery());
        }
        hintsSubject.onNext(ret);
    }

    public Observable<List<String>> observeSearchHistory() {
        return hintsSubject.f();
    }

    /**
     * @see ApiService#search(String, String, String)
     */
    public void search(final String query) {
        // Any earlier entry for the same query is deleted before the new insert, so each query
        // appears once, with its latest timestamp.
        daoSession.queryBuilder(ItemSummary.class)
                .where(SearchHistoryDaoItemDao.Properties.Query.a(query))
                .b()
                .c();
        daoSession.a(new ItemSummary(null, query, System.currentTimeMillis()));
        // The stored result is set before applyQuery runs, so getSearchVideos already reflects the
        // result any subscriber is told about.
        dataService
                .getAccount()
                .f()
                .n(SearchRequestFunc.create(this, query))
                .c(SearchResultAction.create(this))
                .b(new Subscriber<Object>() {
                    @Override
                    public void onNext(Object searchResultResponse) {
                        applyQuery((SearchResultResponse)searchResultResponse);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    // The query is attached to the response so subscribers know which search
                    // produced it.
                    public void applyQuery(SearchResultResponse searchResultResponse) {
                        searchResultResponse.q = query;
                        searchResultSubject.onNext(searchResultResponse);
                    }
                });
    }

    /**
     * @see #search(String)
     */
    Observable requestSearch(String query, PersonalAccount account) {
        // Without an account the search is sent with empty token and uid.
        return account == null ? api.search("", "", query)
                : api.search(account.mAccessToken, account.mValidUid, query);
    }

    void setSearchResult(SearchResultResponse searchResult) {
        this.searchResult = searchResult;
    }

    public Observable<SearchResultResponse> observeSearchResult() {
        return searchResultSubject.f();
    }

    public List<VideoDataItem> getSearchVideos() {
        return searchResult == null || searchResult.mData == null ? null : searchResult.mData.videos;
    }

    public Observable<SearchHintResponse> getSearchHints() {
        SharedPreferences prefs = context.getSharedPreferences(
                "search-prefs",
                Context.MODE_PRIVATE
        );
        // Cached hints are reused for 2 hours (7200000 ms) and only when non-empty; a missing
        // timestamp reads as 0 and so counts as expired.
        if (System.currentTimeMillis() - prefs.getLong(HINT_TIMESTAMP_KEY, 0) < 2 * 60 * 60 * 1000
                && !TextUtils.isEmpty(prefs.getString(HINT_KEY, ""))) {
            return Observable.just(gson.fromJson(prefs.getString(HINT_KEY, ""), SearchHintResponse.class));
        } else {
            return dataService.getAccount()
                    .f()
                    .n(SearchAccountFunc.create(this))
                    .c(SearchHintAction.create(this, prefs));
        }
    }

    /**
     * @see #getSearchHints
     */
    Observable requestSearchHints(PersonalAccount account) {
        return account == null ? api.getSearchHint(null,null) : api.getSearchHint(account.mAccessToken, account.mValidUid);
    }

    /**
     * @see #getSearchHints
     */
    void cacheSearchHints(SharedPreferences prefs, SearchHintResponse searchHint) {
        // Only successful hints are cached; the timestamp and JSON are applied in two separate
        // edits.
        if (searchHint.statusCode == 0) {
            prefs.edit().putLong(HINT_TIMESTAMP_KEY, System.currentTimeMillis()).apply();
            prefs.edit().putString(HINT_KEY, gson.toJson(searchHint)).apply();
        }
    }

    public void deleteSearchHistory(String query) {
        daoSession.queryBuilder(ItemSummary.class)
                .where(SearchHistoryDaoItemDao.Properties.Query.a(query))
                .b()
                .c();
        // Republishes the history so subscribers see the deletion.
        loadSearchHistory();
    }

    public void clearSearchHistory() {
        daoSession.getSearchHistoryDao().j();
        // Publishes an empty list directly instead of re-querying the cleared table.
        hintsSubject.onNext(new ArrayList<String>());
    }
}
