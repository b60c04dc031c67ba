/*
 * Shows one host's videos in a list that asks the manager for the next page as the user nears the
 * end. After the view is created, the fragment registers as the manager's listener. onItemsLoaded
 * appends each batch to items and refreshes the adapter, and onDestroy unregisters the listener.
 * The loading flag blocks repeat requests until a batch arrives or the error path resets it. The
 * empty flag stops paging after an empty batch.
 */
package world.lil.android.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import world.lil.android.manager.HostVideoListManager;
import world.lil.android.util.DensityUtil;

public class HostVideoListFragment extends CommonListFragment<HostVideoListManager.Callback, VideoDataItem>
        implements ru.noties.scrollable.b_2, HostVideoListManager.Listener {

    /**
     * The constructor binds the annotated fields from the row view, so bindItem can use them.
     */
    class VideoItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.video_name)
        TextView videoName;
        @Bind(R.id.video_duration)
        TextView videoDuration;
        @Bind(R.id.video_hits)
        TextView videoHits;
        @Bind(R.id.video_poster)
        ImageView videoPoster;

        public VideoItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindItem(VideoDataItem item) {
            videoName.setText(item.briefInfo);
            videoDuration.setText(item.duration);
            // The hit count is turned into a String first, so setText shows the number and does
            // not read it as a resource id.
            videoHits.setText(item.hits + "");
            // The poster URL goes through the image chain with the default poster drawable passed
            // twice and a transformation sized by 7 dp converted to pixels.
            com.b.a.m.a(getActivity()).a(item.posterUrl).g()
                    .d(R.drawable.default_video_poster__host_video_list)
                    .j(R.drawable.default_video_poster__host_video_list)
                    .a(new com.b.a.d.g[]{new jp.a.a.a.j(getActivity(), DensityUtil.dpToPx(getActivity(), 7), 0)})
                    .a(videoPoster)
            ;
        }

    }

    /**
     * Holder for the trailing loading row, which only shows its inflated layout.
     */
    class SimpleViewHolder extends RecyclerView.ViewHolder {

        public SimpleViewHolder(View itemView) {
            super(itemView);
        }

    }

    private static final String ARG_ID = "id";

    /**
     * pageNumber and pageSize change only in calculatePageRange. visibleCount is rewritten on each
     * scroll.
     */
    int pageNumber;
    int pageSize;
    int visibleCount;

    /**
     * Both flags are checked before any load request. empty becomes true when the latest batch had
     * no items.
     */
    boolean loading = false;
    boolean empty = false;

    private HostVideoListManager manager;
    HostVideoListManager.Callback callback;

    @Override
    public void onViewCreated(View view, @android.support.a.z Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        manager = HostVideoListManager.getInstance();
        manager.addListener(this);
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (loading || empty) return;
                int childCount = recyclerView.getChildCount();
                // The count is the adapter position of the last attached child plus one. For
                // example, a last child at position 17 gives 18, and no children gives 0.
                visibleCount = childCount == 0 ? 0 : recyclerView.getChildAdapterPosition(recyclerView.getChildAt(childCount - 1)) + 1;
                // With 20 items, a visible count of 18 or more triggers a request. loading is set
                // first, so later scroll events don't request again.
                if (visibleCount >= getItemCount() - 2) {
                    loading = true;
                    manager.requestLoad(true);
                }
            }

        });
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            private static final int TYPE_ITEM = 1;
            private static final int TYPE_LOADING = 2;

            // Returns true only when position equals pageSize - 2, after advancing pageNumber. For
            // example, with pageSize 20, binding position 18 returns true. pageNumber wraps to 0
            // when it reaches Integer.MAX_VALUE.
            private boolean calculatePageRange(int position) {
                if (position == pageSize - 2) {
                    ++pageNumber;
                    if (pageNumber == Integer.MAX_VALUE) {
                        pageNumber = 0;
                    }

                    if (pageSize == Integer.MAX_VALUE) {
                        pageSize = 0;
                    }
                    return true;
                }
                return false;
            }

            // For example, with total 50 and 20 items held, positions 0 to 19 are items and
            // position 20 is the loading row.
            @Override
            public int getItemViewType(int position) {
                if (total == -1) {// 数据没有总数的情况的特殊处理
                    return position == getItemCount() - 1 ? TYPE_LOADING : TYPE_ITEM;
                } else {
                    return position < items.size() ? TYPE_ITEM : TYPE_LOADING;
                }
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                switch (viewType) {
                    case TYPE_ITEM:
                        return new VideoItemViewHolder(getLayoutInflater(null).inflate(R.layout.item_host_video_list, parent, false));
                    case TYPE_LOADING:
                        return new SimpleViewHolder(getLayoutInflater(null).inflate(R.layout.item_loading_no_count, parent, false));
                }
                // getItemViewType returns only TYPE_ITEM or TYPE_LOADING.
                return null;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                switch (getItemViewType(position)) {
                    case TYPE_ITEM:
                        ((VideoItemViewHolder)holder).bindItem(getItem(position));
                        calculatePageRange(position);
                        break;
                    // The loading row requests a load only when four things hold: the manager is
                    // set, the last batch was not empty, the total is known, and the position is
                    // at the page boundary.
                    case TYPE_LOADING:
                        if (manager != null) {
                            if (!empty) {
                                if (total != -1) {
                                    if (calculatePageRange(position)) {
                                        setLoading(true);
                                        manager.requestLoad(true);
                                    }
                                }
                            }
                        }
                        break;
                }
            }

            @Override
            public int getItemCount() {
                // Total 0 gives no rows. An unknown total gives the items plus a loading row. A
                // known total adds the loading row only while it exceeds the items held: total 50
                // with 20 items gives 21, and total 20 with 20 items gives 20.
                if (total == 0) return 0;
                return total == -1 ? items.size() + 1 : (total > items.size() ? items.size() + 1 : items.size());
            }

        };
    }

    @Override
    public void onItemClick(RecyclerView parent, int position, View view) {
        // Positions outside the current count are ignored before the item is read.
        if (position < 0 || position >= getItemCount()) return;
        Intent intent = new Intent();
        intent.putExtra("id", getItem(position).id);
        intent.setClass(getActivity(), VideoDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean a(int direction) {
        return getRecyclerView() != null && getRecyclerView().canScrollVertically(direction);
    }

    @Override
    public String getHostId() {
        // Reads the id stored by createArguments, so the fragment must carry those arguments.
        return getArguments().getString(ARG_ID);
    }

    @Override
    public void onItemsLoaded(List<VideoDataItem> data) {
        // Each batch is added after the current items, and loading is cleared only after the
        // adapter refresh.
        empty = data.size() == 0;
        items.addAll(data);
        adapter.notifyDataSetChanged();
        loading = false;
    }

    @Override
    public void onLoadError() {
        // loading is reset through a chain built with a one second time argument, whose last step
        // calls setLoading(false). After that, the scroll listener can request again.
        d.b_2.a(false)
                .e(1, TimeUnit.SECONDS)
                .a(d.a.b.a_2.a())
                .g(value -> setLoading(false));
        Toast.makeText(getActivity(), R.string.load_error, Toast.LENGTH_SHORT).show();
    }

    private void setLoading(Boolean isLoading) {
        loading = isLoading;
    }

    @Override
    public void setCallback(HostVideoListManager.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in onViewCreated. manager is set only there, so this relies
        // on the view having been created.
        manager.removeListener(this);
    }

    /**
     * The arguments come from createArguments, so getHostId can read the id later.
     */
    public static HostVideoListFragment newInstance(String id) {
        HostVideoListFragment fragment = new HostVideoListFragment();
        Bundle bundle = createArguments(id);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Bundle createArguments(String id) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_ID, id);
        return bundle;
    }

}
