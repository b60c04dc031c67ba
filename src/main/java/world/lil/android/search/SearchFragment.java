/*
 * Search screen that keeps one mutable list of rows behind a RecyclerView and rebuilds it from
 * four streams: search history, search hints, search results and the edit text's events. Hints
 * followed by history make up the idle view, and history is always appended at the end. A
 * successful result replaces every row with video, series and host sections. Row taps come back
 * through SearchItemClickListener into onResultItemClick, which picks the action from the layout
 * id each row reports. Handlers change rows in place and then notify the adapter built over the
 * same list.
 */
package world.lil.android.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

import world.lil.android.R;
import world.lil.android.common.util.ItemClickSupport;
import world.lil.android.data.response.SearchHintResponse;
import world.lil.android.data.response.SearchResultResponse;
import world.lil.android.data.signing.RequestSigner;
import world.lil.android.search.adapter.BindableViewHolder;
import world.lil.android.search.adapter.ClearHistoryItem;
import world.lil.android.search.adapter.DefaultTypeFactory;
import world.lil.android.search.adapter.HeaderItem;
import world.lil.android.search.adapter.HintTagCloudItem;
import world.lil.android.search.adapter.HistoryItem;
import world.lil.android.search.adapter.HostItem;
import world.lil.android.search.adapter.MoreVideoItem;
import world.lil.android.search.adapter.SearchAdapter;
import world.lil.android.search.adapter.SeriesItem;
import world.lil.android.search.adapter.TypeFactory;
import world.lil.android.search.adapter.VideoItem;
import world.lil.android.search.adapter.Visitable;
import world.lil.android.video.host.ui.HostDetailActivity;
import world.lil.android.video.video.ui.VideoDetailActivity;

public class SearchFragment extends BaseSearchFragment {
  @Bind(R.id.result_list__fragment_search) RecyclerView mResultList;
  @Bind(R.id.edit_text__fragment_search) EditText searchEditText;
  @Bind(R.id.edit_text_container__fragment_search) View searchEditTextContainer;
  @Bind(R.id.empty_view__fragment_search) TextView emptyView;
  @Bind(R.id.clear_input__fragment_search) ImageView clearInput;
  /**
   * Built in onViewCreated over rows and reads that list directly, so a change to rows shows only
   * after a notify call.
   */
  private RecyclerView.Adapter<BindableViewHolder> adapter;
  private LinearLayoutManager layoutManager;
  private final TypeFactory rowTypeFactory = new DefaultTypeFactory();
  /**
   * Shared by the adapter and every handler. Its indexes match adapter positions, which
   * onResultItemClick relies on.
   */
  private List<Visitable> rows = new ArrayList<>();

  public static SearchFragment newInstance() {
    return new SearchFragment();
  }

  @Override protected int getLayoutResId() {
    return R.layout.fragment_search;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    adapter = new SearchAdapter(getActivity(), getMainComponent(), rows, rowTypeFactory);
    layoutManager = new LinearLayoutManager(getActivity());
    mResultList.setLayoutManager(layoutManager);
    mResultList.setAdapter(adapter);
    subscribe(searchService.observeSearchHistory().subscribe(new Subscriber<List<String>>() {
      @Override public void onCompleted() {

      }

      @Override public void onError(Throwable e) {

      }

      @Override public void onNext(List<String> searchHistories) {
        handleHistory(searchHistories);
      }

      // Finds the last history header in rows and drops it and everything after it. It then
      // appends a fresh header, one HistoryItem per entry and a ClearHistoryItem. Since the cut
      // runs to the end, history must stay the final section. Example: rows [hint header, tag
      // cloud, history header, a, b, clear] with new history [c] become [hint header, tag cloud,
      // history header, c, clear]. An empty history leaves just the first two rows.
      public void handleHistory(List<String> searchHistories) {
        int index = -1;
        for (int i = 0; i < rows.size(); i++) {
          Visitable visitable = rows.get(i);
          if (visitable instanceof HeaderItem) {
            HeaderItem headerItem = (HeaderItem) visitable;
            if (headerItem.getTitle().equals(getString(R.string.history__fragment_search))) {
              index = i;
            }
          }
        }
        // A matching history section is replaced wherever it starts, including position 0.
        if (index >= 0) {
          rows.subList(index, rows.size()).clear();
        }
        if (searchHistories.size() > 0) {
          rows.add(new HeaderItem(getString(R.string.history__fragment_search)));
          List<HistoryItem> historyItems = new ArrayList<HistoryItem>();
          for (String searchHistory : searchHistories) {
            historyItems.add(new HistoryItem(searchHistory));
          }
          rows.addAll(historyItems);
          rows.add(new ClearHistoryItem());
        }
        adapter.notifyDataSetChanged();
      }
    }));

    subscribe(searchService.getSearchHints().subscribe(new Subscriber<SearchHintResponse>() {
      @Override public void onCompleted() {

      }

      @Override public void onError(Throwable e) {

      }

      @Override public void onNext(SearchHintResponse searchHintResponse) {
        handleHints(searchHintResponse);
      }

      public void handleHints(SearchHintResponse searchHintResponse) {
        // Fills the list only while rows is still empty, so a late hint response cannot overwrite
        // results or history already shown. The path in onSearchContainerClicked has no such
        // check.
        if (searchHintResponse.statusCode == 0 && rows.size() == 0) {
          showSearchHints(searchHintResponse);
        }
      }
    }));
    subscribe(searchService.observeSearchResult().subscribe(new Subscriber<SearchResultResponse>() {
      @Override public void onCompleted() {
      }

      @Override public void onError(Throwable e) {
        e.printStackTrace();
      }

      @Override public void onNext(SearchResultResponse searchResultResponse) {
        handleSearchResult(searchResultResponse);
      }

      public void handleSearchResult(SearchResultResponse searchResultResponse) {
        // Query text, cursor, selection and keyboard are reset for every response, whatever its
        // status code. Only a status of 0 rebuilds the rows.
        searchEditText.setText(searchResultResponse.q);
        searchEditText.setCursorVisible(false);
        searchEditTextContainer.setSelected(false);
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        if (searchResultResponse.statusCode == 0) {
          rows.clear();
          // Up to two videos are shown in full. With more, only the first two appear plus a
          // MoreVideoItem. Example: five videos give a header, two VideoItems and one
          // MoreVideoItem, and tapping that row opens VideoResultFragment.
          if (searchResultResponse.mData.videos != null && searchResultResponse.mData.videos.size() > 0) {
            rows.add(new HeaderItem(getString(R.string.video__search_result)));
            if (searchResultResponse.mData.videos.size() <= 2) {
              rows.addAll(VideoItem.fromVideoItems(searchResultResponse.mData.videos));
            } else {
              rows.add(new VideoItem(searchResultResponse.mData.videos.get(0)));
              rows.add(new VideoItem(searchResultResponse.mData.videos.get(1)));
              rows.add(new MoreVideoItem());
            }
          }
          // Sections come in the order videos, series, hosts, and each gets its header only when
          // its list is non-null and non-empty.
          if (searchResultResponse.mData.series != null && searchResultResponse.mData.series.size() > 0) {
            rows.add(new HeaderItem(getString(R.string.series__search_result)));
            rows.addAll(SeriesItem.fromVideoItems(searchResultResponse.mData.series));
          }
          if (searchResultResponse.mData.hosts != null && searchResultResponse.mData.hosts.size() > 0) {
            rows.add(new HeaderItem(getString(R.string.host__search_result)));
            rows.addAll(HostItem.fromHostProfiles(searchResultResponse.mData.hosts));
          }
          // If all three lists are null or empty, rows stays empty, and that is the only case
          // where this handler shows emptyView.
          if (rows.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
          } else {
            emptyView.setVisibility(View.GONE);
          }
          adapter.notifyDataSetChanged();
        }
      }
    }));
    ItemClickSupport.addTo(mResultList).setOnItemClickListener(SearchItemClickListener.create(this));
    subscribe(RxTextView.afterTextChangeEvents(searchEditText).subscribe(new Subscriber<TextViewAfterTextChangeEvent>() {
      @Override public void onCompleted() {

      }

      @Override public void onError(Throwable e) {

      }

      @Override public void onNext(TextViewAfterTextChangeEvent event) {
        handleTextChange(event);
      }

      public void handleTextChange(TextViewAfterTextChangeEvent event) {
        // The selected state and the clear button both follow whether the text is non-empty.
        // Typing one letter shows the button, and deleting it hides it again.
        searchEditTextContainer.setSelected(event.editable().length() > 0);
        clearInput.setVisibility(event.editable().length() > 0 ? View.VISIBLE : View.GONE);
      }
    }));
    subscribe(RxTextView.editorActionEvents(searchEditText).subscribe(new Subscriber<TextViewEditorActionEvent>() {
      @Override public void onCompleted() {

      }

      @Override public void onError(Throwable e) {
        searchService.search(searchEditText.getEditableText().toString());
      }

      @Override public void onNext(TextViewEditorActionEvent event) {
        handleEditorAction(event);
      }

      public void handleEditorAction(TextViewEditorActionEvent event) {
        // Only the keyboard's search action is handled; any other editor action has no effect
        // here.
        if (event.actionId() == EditorInfo.IME_ACTION_SEARCH) {
          // Hidden command: shows the device id and the base URL instead of searching.
          if(TextUtils.equals(searchEditText.getEditableText().toString(), ":show_verbose_info")) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(RequestSigner.deviceUuid(getActivity()) + "\n" + appInfoService.getBaseUrl());
          }else {
            // Blank text shows a toast and sends no request. This handler never touches rows; they
            // change only when the result subscription emits.
            if (TextUtils.isEmpty(searchEditText.getEditableText().toString())) {
              Toast.makeText(getActivity(), R.string.empty_search_text__fragment_search, Toast.LENGTH_SHORT).show();
            } else {
              searchService.search(searchEditText.getEditableText().toString());
              searchEditText.setCursorVisible(false);
            }
          }
        }
      }
    }));
  }

  /**
   * Chooses the action from the layout id the row returns when visited by rowTypeFactory. Videos
   * open VideoDetailActivity with "id", and hosts open HostDetailActivity with "host-id". Series
   * rows and the more-videos row swap in result fragments, and the clear row clears history.
   * Layouts that match no case do nothing.
   */
  final void onResultItemClick(RecyclerView parent, int position, View v) {
    Visitable visitable = rows.get(position);
    switch (visitable.accept(rowTypeFactory)) {
      case R.layout.item_video__fragment_search:
        Intent intent = new Intent();
        intent.putExtra("id", ((VideoItem) visitable).video.id);
        intent.setClass(getActivity(), VideoDetailActivity.class);
        getActivity().startActivity(intent);
        break;
      case R.layout.item_host__fragment_search:
        Intent intent2 = new Intent();
        intent2.setClass(getActivity(), HostDetailActivity.class);
        intent2.putExtra("host-id", ((HostItem) visitable).host.idForSearch);
        startActivity(intent2);
        break;
      case R.layout.item_series__fragment_search:
        replaceFragment(SeriesResultFragment.newInstance(((SeriesItem) visitable).video.seriesId));
        break;
      case R.layout.more_video__fragment_search:
        replaceFragment(VideoResultFragment.newInstance());
        break;
      case R.layout.clear_history__fragment_search:
        searchService.clearSearchHistory();
        break;
    }
  }

  /**
   * Replaces every row with a hint header and a tag cloud, then asks searchService to load
   * history. It makes no notify call of its own, so the list is redrawn by the next
   * notifyDataSetChanged, such as the one in handleHistory.
   */
  private void showSearchHints(final SearchHintResponse searchHintResponse) {
    rows.clear();
    rows.add(new HeaderItem(getString(R.string.search_hint__fragment_search)));
    rows.add(new HintTagCloudItem(searchHintResponse.hints));
    searchService.loadSearchHistory();
    emptyView.setVisibility(View.GONE);
    searchEditText.setCursorVisible(true);
  }

  @OnClick(R.id.cancel__fragment_search) void cancel() {
    getActivity().finish();
  }

  /**
   * Emptying the text fires the after-text-change handler, which hides this button and deselects
   * the container. onSearchContainerClicked then reloads hints, and the setSelected(false) after
   * it undoes the selection that call made.
   */
  @OnClick(R.id.clear_input__fragment_search) void clearInput() {
    searchEditText.setText("");
    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
        .showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
    onSearchContainerClicked();
    searchEditTextContainer.setSelected(false);
    searchEditText.requestFocus();
  }

  /**
   * Each click starts a new hint request. Unlike the startup handler, it replaces the rows on a
   * status of 0 even while results are showing.
   */
  @OnClick(R.id.edit_text__fragment_search) void onSearchContainerClicked() {
    searchEditTextContainer.setSelected(true);
    subscribe(searchService.getSearchHints().subscribe(new Subscriber<SearchHintResponse>() {
      @Override public void onCompleted() {

      }

      @Override public void onError(Throwable e) {

      }

      @Override public void onNext(SearchHintResponse searchHintResponse) {
        handleHints(searchHintResponse);
      }

      public void handleHints(SearchHintResponse searchHintResponse) {
        if (searchHintResponse.statusCode == 0) {
          showSearchHints(searchHintResponse);
        }
      }
    }));
  }
}
