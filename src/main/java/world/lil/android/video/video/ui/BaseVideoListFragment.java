/*
 * Base for video lists paged through a VideoListPresenter.PageLoader, built on CommonListFragment,
 * which supplies the items list, the adapter and the recycler view. Reaching the end of the list
 * calls loadMore, which asks the presenter for the page after the id that the subclass reports
 * from getLastId. The presenter answers through showVideos, which appends the page and clears the
 * loading flag, or through showError, which clears the flag a second later. The adapter adds a
 * loading footer row after the items whenever another page may follow.
 */
package world.lil.android.video.video.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import world.lil.android.R;
import world.lil.android.common.util.DisplayUtils;
import world.lil.android.common.util.PaginationSupport;
import world.lil.android.common.view.CommonListFragment;
import world.lil.android.data.item.VideoDataItem;
import world.lil.android.video.video.list.VideoListPresenter;

/**
 * vide list with pagination support
 */
public abstract class BaseVideoListFragment
  extends CommonListFragment<VideoListPresenter.PageLoader, VideoDataItem>
  implements VideoListPresenter.VideoListView {

  private VideoListPresenter.PageLoader presenter;
  /**
   * True from a page request until its result arrives, or until one second after an error;
   * loadMore does nothing while it is set.
   */
  private boolean loading = false;
  /**
   * Set when the latest page came back empty; it hides the footer even if the item count is a
   * multiple of 20.
   */
  private boolean endReached = false;

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    PaginationSupport.addTo(getRecyclerView()).setOnLoadMoreListener(this::loadMore);
  }

  /**
   * Needs at least one item, since getLastId reads the last one, and needs setPresenter to have
   * been called beforehand.
   */
  void loadMore() {
    if (!loading && items.size() != 0) {
      loading = true;
      presenter.loadPage(getLastId());
    }
  }

  @Override public RecyclerView.Adapter createAdapter() {
    return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      private static final int VIEW_TYPE_ITEM = 0;
      private static final int VIEW_TYPE_FOOTER = 1;

      @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
          return new VideoItemViewHolder(
            LayoutInflater.from(getActivity()).inflate(R.layout.item_host_video_list, parent, false)
          );
        } else if (viewType == VIEW_TYPE_FOOTER) {
          return new LoadingFooterViewHolder(
            LayoutInflater.from(getActivity()).inflate(R.layout.footer_loading, parent, false)
          );
        } else {
          // getItemViewType yields only the two types above, so this branch is not taken.
          return null;
        }
      }

      @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder has nothing to bind.
        if (holder instanceof VideoItemViewHolder) {
          ((VideoItemViewHolder) holder).bind(getItem(position));
        }
      }

      // Example: 40 items with more expected gives 41 rows, the last one a footer; 35 items, 0
      // items, or an empty last page give exactly the item count.
      @Override public int getItemCount() {
        // a footer is shown while the last page was full
        return getDataItemCount() == 0 || getDataItemCount() % 20 != 0 || endReached ? getDataItemCount() : getDataItemCount() + 1;
      }

      @Override public int getItemViewType(int position) {
        // The footer, when present, is the single row just past the items.
        return position == getDataItemCount() ? VIEW_TYPE_FOOTER : VIEW_TYPE_ITEM;
      }
    };
  }

  @Override public void onItemClick(RecyclerView parent, int position, View v) {
    // Footer and out-of-range positions are ignored.
    if (position >= 0 && position < getDataItemCount()) {
      Intent i = new Intent();
      i.putExtra("id", getItem(position).id);
      i.setClass(getActivity(), VideoDetailActivity.class);
      startActivity(i);
    }
  }

  public abstract long getLastId();

  @Override public void showVideos(List<VideoDataItem> items) {
    // An empty page marks the end. Every page overwrites this flag, so a later non-empty page
    // brings the footer back whenever the count is a multiple of 20.
    endReached = items.size() == 0;
    this.items.addAll(items);
    adapter.notifyDataSetChanged();
    loading = false;
  }

  @Override public void showError() {
    // The one-second delay keeps loadMore from retrying right away while the list stays scrolled
    // to the end.
    subscribe(Observable.just(false).delay(1L, TimeUnit.SECONDS)
      .observeOn(AndroidSchedulers.mainThread()).subscribe(this::setLoading));
    Toast.makeText(getActivity(), R.string.load_error, Toast.LENGTH_SHORT).show();
  }

  void setLoading(Boolean load) {
    loading = load;
  }

  @Override
  public void setPresenter(VideoListPresenter.PageLoader presenter) {
    this.presenter = presenter;
  }

  class VideoItemViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.video_name) TextView videoName;
    @Bind(R.id.video_duration) TextView videoDuration;
    @Bind(R.id.video_hits) TextView videoHits;
    @Bind(R.id.video_poster) ImageView videoPoster;

    public VideoItemViewHolder(View v) {
      super(v);
      ButterKnife.bind(this, v);
    }

    /**
     * Hits are shown as text through String.valueOf. The poster loads as a bitmap with 7dp rounded
     * corners and no margin, and the same drawable serves as placeholder while loading and on
     * failure.
     */
    public void bind(VideoDataItem videoItem) {
      videoName.setText(videoItem.briefInfo);
      videoDuration.setText(videoItem.duration);
      videoHits.setText(String.valueOf(videoItem.hits));
      Glide.with(getActivity())
        .load(videoItem.posterUrl)
        .asBitmap()
        .placeholder(R.drawable.default_video_poster__host_video_list)
        .error(R.drawable.default_video_poster__host_video_list)
        .transform(new RoundedCornersTransformation(Glide.get(getActivity()).getBitmapPool(), DisplayUtils.dpToPx(getActivity(), 7), 0))
        .into(videoPoster);
    }
  }

  class LoadingFooterViewHolder extends RecyclerView.ViewHolder {
    public LoadingFooterViewHolder(View itemView) {
      super(itemView);
    }
  }
}
