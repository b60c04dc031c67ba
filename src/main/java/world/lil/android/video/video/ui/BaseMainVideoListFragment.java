/*
 * Shows a paged video list backed by a VideoListRepository that the subclass picks; the subclass
 * also supplies the adapter and an optional empty view. onViewCreated wires swipe-to-refresh to a
 * front fetch, scrolling to an end fetch and taps to the detail screen. It then subscribes to the
 * repository's result stream and asks for the first front page. Every result reaches one
 * subscriber, which replaces the shared items list on FRONT results, appends on END results, and
 * updates the spinner, the no-more-data flag and empty-view visibility.
 */
package world.lil.android.video.video.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import world.lil.android.R;
import world.lil.android.common.util.ItemClickSupport;
import world.lil.android.common.util.PaginationSupport;
import world.lil.android.common.view.BaseFragment;
import world.lil.android.data.item.VideoDataItem;
import world.lil.android.data.response.VideoListResponse;
import world.lil.android.data.videolist.VideoListRepository;

/**
 * Common video list implementation.
 */
public abstract class BaseMainVideoListFragment extends BaseFragment {
  @Bind(R.id.main__video_list) RecyclerView mMainVideoList;
  @Bind(R.id.refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;

  private LinearLayoutManager layoutManager;

  protected final List<VideoDataItem> items = new ArrayList<>();
  VideoListAdapter adapter;
  /**
   * Set by loadMore and cleared by an END result, or one second after an error, so scrolling
   * cannot start a second end fetch while one is pending.
   */
  boolean loading = false;

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    getMainComponent().inject(this);

    // Posted rather than called directly, so the spinner is switched on from the view's message
    // queue after the current setup and layout work.
    mSwipeRefreshLayout.post(this::showRefreshing);
    mSwipeRefreshLayout.setOnRefreshListener(this::reloadFront);

    adapter = createAdapter();
    layoutManager = new LinearLayoutManager(getActivity());
    mMainVideoList.setLayoutManager(layoutManager);
    mMainVideoList.setAdapter(adapter);

    PaginationSupport.addTo(mMainVideoList).setOnLoadMoreListener(this::loadMore);
    ItemClickSupport.addTo(mMainVideoList).setOnItemClickListener(this::onItemClick);

    // The stream is subscribed before the first fetch below, so the front result has a receiver.
    subscribe(getDataSource()
      .observe()
      .subscribe(new Subscriber<VideoListRepository.VideoListResult>() {
        @Override public void onCompleted() {
        }

        // Also called directly from onNext for failed fetches. The flag reset waits one second so
        // a list still scrolled to the end does not retry the end fetch at once.
        @Override public void onError(Throwable e) {
          // add delay before resetting the loading flag
          subscribe(Observable.just(false).delay(1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(this::setLoading));

          mSwipeRefreshLayout.setRefreshing(false);
          Toast.makeText(getActivity(), R.string.load_error, Toast.LENGTH_SHORT).show();
        }

        private void setLoading(Boolean load) {
          loading = load;
        }

        @Override public void onNext(VideoListRepository.VideoListResult data) {
          // A null result only stops the refresh spinner and leaves the list as it was.
          if (data == null) {
            mSwipeRefreshLayout.setRefreshing(false);
          } else if (data.error != null) {
            // A failed fetch is handled as an error, while the stream stays open for later ones.
            onError(data.error);
          } else {
            // A front result reopens paging and ends a pull-to-refresh. An end result closes
            // paging only when it carries an empty list; for example, 0 videos after 40 loaded
            // makes loadMore stop asking.
            if (data.fetchType == VideoListResponse.FetchType.FRONT) {
              adapter.setNoMoreData(false);
              mSwipeRefreshLayout.setRefreshing(false);
            } else {
              // An END page answered with a failure status has null videos and leaves paging open.
              adapter.setNoMoreData(data.videos != null && data.videos.size() == 0);
              loading = false;
            }

            if (data.videos != null && data.videos.size() >= 0) {
              if (data.fetchType == VideoListResponse.FetchType.FRONT) {
                // Front results replace the list, so a refresh with 20 videos leaves exactly those
                // 20; end results append to what is already there.
                items.clear();
              }
              items.addAll(data.videos);
              adapter.notifyDataSetChanged();
            }

            // Subclasses may return null to skip empty-view handling. Otherwise the empty view and
            // the list swap visibility on each result.
            if (getEmptyView() != null) {
              if (items.size() == 0) {
                getEmptyView().setVisibility(View.VISIBLE);
                mMainVideoList.setVisibility(View.GONE);
              } else {
                getEmptyView().setVisibility(View.GONE);
                mMainVideoList.setVisibility(View.VISIBLE);
              }
            }
          }
        }
      }));
    getDataSource().fetch(VideoListResponse.FetchType.FRONT);
  }

  final void showRefreshing() {
    mSwipeRefreshLayout.setRefreshing(true);
  }

  final void reloadFront() {
    getDataSource().fetch(VideoListResponse.FetchType.FRONT);
  }

  private void loadMore() {
    // Skips the request while one is pending, after an empty end page, or before any items exist,
    // so paging never starts ahead of the first front page.
    if (!loading && !adapter.isNoMoreData() && items.size() != 0) {
      loading = true;
      getDataSource().fetch(VideoListResponse.FetchType.END);
    }
  }

  final void onItemClick(RecyclerView parent, int position, View v) {
    // Positions outside items are ignored. A valid tap clears the item's new mark, redraws that
    // row and opens the detail screen with the item id as the "id" extra.
    if (position >= 0 && position < items.size()) {
      items.get(position).setIsNew(false);
      adapter.notifyItemChanged(position);
      Intent i = new Intent();
      i.putExtra("id", items.get(position).id);
      i.setClass(getActivity(), VideoDetailActivity.class);
      getActivity().startActivity(i);
    }
  }

  @Override protected int getLayoutResId() {
    return R.layout.fragment_all_video;
  }

  protected abstract View getEmptyView();

  protected abstract VideoListRepository getDataSource();

  protected abstract VideoListAdapter createAdapter();

  /**
   * Receives the loading flag that BaseMainVideoListCallback delivers.
   */
  interface LoadingCallback {
    void setLoading(Boolean load);
  }
}
