/*
 * Runs video searches, keeps a local search history and serves search hints. search records the
 * query in the history table, one row per query with the newest timestamp, then chains the current
 * account into requestSearch; setSearchResult stores each result, and the subscriber pushes it,
 * tagged with its query, through searchResultSubject. History observers get a new list only when
 * loadSearchHistory runs, directly or from deleteSearchHistory, or when clearSearchHistory runs.
 * Hints come from a two-hour JSON cache in shared preferences or, when that is stale or empty,
 * from the network, and cacheSearchHints writes successful replies back.
 */
package world.lil.android.common.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;

import world.lil.android.R;
import world.lil.android.data.DatabaseHolder;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.item.VideoDataItem;
import world.lil.android.data.response.SearchHintResponse;
import world.lil.android.data.response.SearchResultResponse;
import world.lil.android.greendao.data.DaoSession;
import world.lil.android.greendao.data.ItemSummary;
import world.lil.android.greendao.data.SearchHistoryDaoItemDao;

@Singleton
public class SearchManager {
    private static final String HINT_KEY = "search-hint-key";
    private static final String HINT_TIMESTAMP_KEY = "search-hint-timestamp-key";
    private final Context context;
    private final ApiClient api;
    private final AccountManager accountManager;
    private final DaoSession daoSession;
    /**
     * Holds the last response seen by search's stream; it stays null until the first response
     * arrives.
     */
    private SearchResultResponse searchResult;
    /**
     * PublishSubject replays nothing, so an observer that subscribes after a result or list was
     * emitted sees nothing until the next emission.
     */
    private rx.subjects.PublishSubject<SearchResultResponse> searchResultSubject = rx.subjects.PublishSubject.create();
    private rx.subjects.PublishSubject<List<String>> historySubject = rx.subjects.PublishSubject.create();
    private final Gson gson;

    @Inject
    public SearchManager(Context context, ApiClient service, AccountManager accountManager, Gson gson) {
        this.context = context;
        this.api = service;
        this.accountManager = accountManager;
        this.daoSession = DatabaseHolder.getInstance(context).getDaoSession();
        this.gson = gson;
    }

    /**
     * Reads every history row, newest timestamp first, and emits the query strings; an empty table
     * emits an empty list.
     */
    public void loadSearchHistory() {
        List<ItemSummary> itemSummaries = daoSession.queryBuilder(ItemSummary.class)
                .orderDesc(SearchHistoryDaoItemDao.Properties.Timestamp)
                .list();
        List<String> ret = new ArrayList<>();
        for (ItemSummary item : itemSummaries) {
            ret.add(item.getQuery());
        }
        historySubject.onNext(ret);
    }

    public Observable<List<String>> observeSearchHistory() {
        return historySubject.asObservable();
    }

    /**
     * @see ApiClient#searchVideos(String, String, String)
     */
    public void search(final String query) {
        // Deleting any earlier row with the same query before inserting keeps one row per query,
        // so repeating a search moves it to the top of the history instead of duplicating it.
        daoSession.queryBuilder(ItemSummary.class)
                .where(SearchHistoryDaoItemDao.Properties.Query.eq(query))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        daoSession.insert(new ItemSummary(null, query, System.currentTimeMillis()));
        // doOnNext runs before onNext, so searchResult already holds a response when observers of
        // searchResultSubject receive it.
        accountManager
                .getAccount()
                .asObservable()
                .flatMap(SearchRequestFunc.create(this, query))
                .doOnNext(SearchResultAction.create(this))
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onNext(Object searchResultResponse) {
                        applyQuery((SearchResultResponse)searchResultResponse);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The screen keeps its earlier rows, as on a failure status; the toast
                        // tells the user that this search failed.
                        Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
                    }

                    // Stamps the response with the query it answers, so observers can tell which
                    // search a result belongs to.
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
        // Without an account the search is sent with an empty access token and uid.
        return account == null ? api.searchVideos("", "", query)
                : api.searchVideos(account.mAccessToken, account.mValidUid, query);
    }

    void setSearchResult(SearchResultResponse searchResult) {
        this.searchResult = searchResult;
    }

    public Observable<SearchResultResponse> observeSearchResult() {
        return searchResultSubject.asObservable();
    }

    /**
     * Returns null when no search has finished or the last response has no data section.
     */
    public List<VideoDataItem> getSearchVideos() {
        return searchResult == null || searchResult.mData == null ? null : searchResult.mData.videos;
    }

    public Observable<SearchHintResponse> getSearchHints() {
        SharedPreferences prefs = context.getSharedPreferences(
                "search-prefs",
                Context.MODE_PRIVATE
        );
        // The cache is used only when it was written less than two hours (7,200,000 ms) ago and is
        // non-empty. A write 90 minutes ago gives 5,400,000 < 7,200,000, so the stored JSON is
        // parsed; a missing timestamp defaults to 0, which makes the age exceed the window and
        // forces a network call.
        if (System.currentTimeMillis() - prefs.getLong(HINT_TIMESTAMP_KEY, 0) < 2 * 60 * 60 * 1000
                && !TextUtils.isEmpty(prefs.getString(HINT_KEY, ""))) {
            return Observable.just(gson.fromJson(prefs.getString(HINT_KEY, ""), SearchHintResponse.class));
        } else {
            return accountManager.getAccount()
                    .asObservable()
                    .flatMap(SearchAccountFunc.create(this))
                    .doOnNext(SearchHintAction.create(this, prefs));
        }
    }

    /**
     * @see #getSearchHints
     */
    Observable requestSearchHints(PersonalAccount account) {
        return account == null ? api.getSearchHints(null,null) : api.getSearchHints(account.mAccessToken, account.mValidUid);
    }

    /**
     * @see #getSearchHints
     */
    void cacheSearchHints(SharedPreferences prefs, SearchHintResponse searchHint) {
        // Only a zero status is cached, so a failed reply leaves the earlier hint JSON and
        // timestamp in place.
        if (searchHint.statusCode == 0) {
            prefs.edit().putLong(HINT_TIMESTAMP_KEY, System.currentTimeMillis()).apply();
            prefs.edit().putString(HINT_KEY, gson.toJson(searchHint)).apply();
        }
    }

    /**
     * Removes every row with this exact query, then reloads so observers get the updated list.
     */
    public void deleteSearchHistory(String query) {
        daoSession.queryBuilder(ItemSummary.class)
                .where(SearchHistoryDaoItemDao.Properties.Query.eq(query))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        loadSearchHistory();
    }

    /**
     * Emits an empty list directly instead of querying again, because the table has just been
     * emptied.
     */
    public void clearSearchHistory() {
        daoSession.getSearchHistoryDao().deleteAll();
        historySubject.onNext(new ArrayList<String>());
    }
}
