/*
 * Abstract list screen that shows the inherited items as video rows under a heading. Back pops it
 * off the back stack, and a tapped row opens VideoDetailActivity. Subclasses fill items with
 * setItems after onViewCreated, and the inner adapter reads that same list.
 */
package world.lil.android.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import javax.inject.Inject;

import world.lil.android.R;
import world.lil.android.common.service.SearchManager;
import world.lil.android.common.view.CommonListFragment;
import world.lil.android.data.item.VideoDataItem;
import world.lil.android.search.adapter.VideoViewHolder;
import world.lil.android.video.host.presenter.CommentListPresenter;
import world.lil.android.video.video.ui.VideoDetailActivity;

/**
 * Base for the full-screen video lists opened from search results. Subclasses give the heading
 * through getTitle and fill the inherited item list.
 */
public abstract class BaseResultVideoListFragment extends CommonListFragment<CommentListPresenter.CommentListState, VideoDataItem> {
  @Bind(R.id.title__video_result_list) TextView title;
  @Inject SearchManager searchService;

  @OnClick(R.id.back) void back() {
    getFragmentManager().popBackStack();
  }

  @Override protected int getLayoutResId() {
    return R.layout.fragment__search_video_result;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Injection runs after the parent's onViewCreated, so searchService is null until here.
    // Subclasses must call super before they use it.
    getMainComponent().inject(this);
    // The heading comes from getTitle.
    title.setText(getTitle());
  }

  @Override public String getHostId() {
    return null;
  }

  @Override public void setPresenter(CommentListPresenter.CommentListState data) {

  }

  @Override public RecyclerView.Adapter createAdapter() {
    return new VideoResultAdapter();
  }

  @Override
  public void onItemClick(RecyclerView parent, int position, View v) {
    super.onItemClick(parent, position, v);
    Intent intent = new Intent();
    intent.putExtra("id", getItem(position).id);
    intent.setClass(getActivity(), VideoDetailActivity.class);
    getActivity().startActivity(intent);
  }

  /**
   * getItemViewType is not overridden, so every row has one view type and each holder can be cast
   * to VideoViewHolder without a check.
   */
  public class VideoResultAdapter extends RecyclerView.Adapter{

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      bindVideoViewHolder((VideoViewHolder) holder, position);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return createVideoViewHolder(parent, viewType);
    }

    public VideoViewHolder createVideoViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_video__fragment_search, parent, false);
      return new VideoViewHolder(getActivity(), view);
    }

    public void bindVideoViewHolder(VideoViewHolder holder, int position) {
      holder.bindVideo(items.get(position));
    }

    @Override public int getItemCount() {
      // A null list counts as empty, so the adapter can be attached before any subclass calls
      // setItems.
      return items == null ? 0 : items.size();
    }
  }

  /**
   * Called after injection in onViewCreated to fill title, so implementations may use injected
   * fields.
   */
  abstract String getTitle();
}
