/*
 * Adds presenter-driven paging and video rows to the generic list fragment. When the end of the
 * list is visible, a scroll listener calls presenter.load with getLastItemId. The presenter
 * answers through onDataLoaded, which appends the page, or through onLoadFailed, which shows a
 * warning and later clears the loading flag. The loading and empty flags gate the listener, so it
 * starts one load at a time and stops after an empty page. VideoAdapter draws each item through
 * VideoItemViewHolder, and a tap on a row opens the detail screen.
 */
package world.lil.android.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;
import java.util.concurrent.TimeUnit;

import world.lil.android.R;
import world.lil.android.data.item.VideoDataItem;
import world.lil.android.presenter.VideoListContract.VideoListPresenter;
import world.lil.android.presenter.VideoListContract.VideoListView;
import world.lil.android.util.DisplayUtils;

public abstract class BaseVideoListFragment extends CommonListFragment<VideoListPresenter, VideoDataItem> implements VideoListView {

  /**
   * Set through setPresenter; it must be set before the scroll listener first calls load.
   */
  VideoListPresenter presenter;
  boolean loading = false;

  /**
   * True after a page with zero items. It blocks further scroll loads until onDataLoaded receives
   * a non-empty list.
   */
  boolean empty = false;

  int totalCount;
  int pageNumber;
  int pageSize;

  @Override
  public void onViewCreated(View view, @android.support.a.z Bundle savedInstanceState) {
    // getRecyclerView and layoutManager are already set by CommonListFragment.onCreateView, which
    // runs before onViewCreated.
    super.onViewCreated(view, savedInstanceState);
    getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // load more once the end of the list is visible and the last page was not empty
        if (!loading && getDataItemCount() > 0 &&
                layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= layoutManager.getItemCount()
                && !empty) {
          // Example: 4 visible children from position 16 with 20 items gives 20 >= 20, so loading
          // is set and presenter.load receives the last item's id.
          loading = true;
          presenter.load(getLastItemId());
        }
      }
    });
  }

  /**
   * Only called from the scroll listener when at least one item is loaded, so implementations may
   * read the last item.
   */
  public abstract long getLastItemId();

  @Override
  public RecyclerView.Adapter createAdapter() {
    return new VideoAdapter();
  }

  @Override
  public void onItemClick(RecyclerView recyclerView, int position, View v) {
    // Taps outside the loaded items are ignored; the detail screen receives the item's id in the
    // "id" extra.
    if (position >= 0 && position < getDataItemCount()) {
      Intent intent = new Intent();
      intent.putExtra("id", getItem(position).id);
      intent.setClass(getActivity(), VideoDetailActivity.class);
      startActivity(intent);
    }
  }

  @Override
  public void onDataLoaded(List<VideoDataItem> list) {
    // Pages are appended here, while setItems replaces the list. A zero-size page still clears
    // loading but sets empty.
    empty = list.size() == 0;
    items.addAll(list);
    adapter.notifyDataSetChanged();
    loading = false;
  }

  @Override
  public void onLoadFailed() {
      // release the loading flag after a short delay on the main thread
      e.b_2.a(false).e(1L, TimeUnit.SECONDS)
              .a(e.a.b.a_2.a())
              .g(this::setLoading);
      // The toast appears at once. loading stays true until the delayed reset, so scrolling in
      // that second starts no new load.
      Toast.makeText(getActivity(), R.string.load_error, Toast.LENGTH_SHORT).show();
  }

  /**
   * Takes a boxed Boolean to match the value delivered through the this::setLoading reference
   * above.
   */
  private void setLoading(Boolean tf) {
      this.loading = tf;
  }

  @Override
  public void setPresenter(VideoListPresenter presenter) {
    this.presenter = presenter;
  }

  class VideoItemViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.video_name) TextView videoName;
    @Bind(R.id.video_duration) TextView videoDuration;
    @Bind(R.id.video_hits) TextView videoHits;
    @Bind(R.id.video_poster) ImageView videoPoster;

    public VideoItemViewHolder(View itemView) {
      super(itemView);
      // Fills the four @Bind fields from itemView through the matching view binder.
      ButterKnife.bind(this, itemView);
    }

    public void bind(VideoDataItem item) {
      videoName.setText(item.briefInfo);
      videoDuration.setText(item.duration);
      // String.valueOf makes sure the hit count reaches setText as text and not as an int, which
      // setText would read as a string resource id.
      videoHits.setText(String.valueOf(item.hits));

      com.b.a.m.a(getActivity())
              .a(item.posterUrl)
              .g()
              .d(R.drawable.default_video_poster__host_video_list)
              .j(R.drawable.default_video_poster__host_video_list)
              .a(new com.b.a.d.g[]{new jp.a.a.a.j(getActivity(), DisplayUtils.dpToPx(getActivity(), 7), 0)})
              .a(videoPoster);
    }
  }

  class PlaceholderViewHolder extends RecyclerView.ViewHolder {

    public PlaceholderViewHolder(View itemView) {
      super(itemView);
    }
  }

  protected class VideoAdapter extends RecyclerView.Adapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Only VideoItemViewHolder rows are filled; any other holder, such as a
      // PlaceholderViewHolder, stays as inflated.
      if (holder instanceof VideoItemViewHolder)
        bindVideoViewHolder((VideoItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return createVideoViewHolder(parent, viewType);
    }

    public VideoItemViewHolder createVideoViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false, so the RecyclerView adds the row itself while parent still supplies
      // its layout params.
      return new VideoItemViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_video, parent, false));
    }

    public void bindVideoViewHolder(VideoItemViewHolder holder, int position) {
      holder.bind(getItem(position));
    }

    @Override
    public int getItemCount() {
      // The row count equals the item count, so each position maps directly to getItem.
      return getDataItemCount();
    }

  }
}
