/*
 * Shows a paged list of videos from a VideoRepository that subclasses supply. onViewCreated wires
 * the views, registers one response handler on the repository's video-list source and then asks
 * for the FRONT page. A pull to refresh asks for FRONT again, and scrolling to the end asks for a
 * BACK page after the last video. FRONT responses replace the list and scroll to the top; BACK
 * responses append or, when empty, mark the end. The loading and reachedEnd flags let the scroll
 * listener keep at most one BACK request pending and stop asking after the end.
 */
package world.lil.android.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import world.lil.android.R;
import world.lil.android.adapter.VideoListAdapter;
import world.lil.android.data.item.VideoDataItem;
import world.lil.android.data.repository.VideoRepository;
import world.lil.android.data.response.VideoListResponse;
import world.lil.android.util.ItemClickSupport;

public abstract class BaseMainVideoListFragment extends BaseFragment {

    @Bind(R.id.main__video_list) RecyclerView mMainVideoList;
    @Bind(R.id.refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * True from a BACK request until its response is handled; FRONT requests and responses leave
     * it as it is.
     */
    boolean loading = false;
    /** Set once an empty BACK page arrives; cleared when a FRONT response reloads the list. */
    boolean reachedEnd = false;
    VideoListAdapter adapter;
    LinearLayoutManager layoutManager;

    /**
     * In this class only the response handler and the setIsNew call in onItemClick change its
     * contents.
     */
    protected final List<VideoDataItem> videos = new ArrayList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getAppComponent().inject(this);
        // post defers the call to a later pass of the UI thread instead of running it inside
        // onViewCreated; the indicator is cleared when a FRONT response arrives.
        mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(true));
        mSwipeRefreshLayout.setOnRefreshListener(this::reloadFirstPage);

        // The adapter and layout manager are created before the scroll listener is added, because
        // the listener reads layoutManager on every scroll.
        adapter = createAdapter();
        layoutManager = new LinearLayoutManager(getActivity());

        mMainVideoList.setLayoutManager(layoutManager);
        mMainVideoList.setAdapter(adapter);
        mMainVideoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // fetch the next page once the end of the list is visible
                if (!loading && !reachedEnd && !videos.isEmpty()
                        && layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= layoutManager.getItemCount()) {
                    // Example: 5 children shown from position 15 of 20 items gives 20 >= 20, so a
                    // BACK fetch starts with the last video's id. loading is set first so later
                    // scroll events skip the request.
                    loading = true;
                    getVideoRepository().fetch(VideoListResponse.FetchType.BACK,
                            videos.get(videos.size() - 1).id);
                }
            }
        });

        ItemClickSupport.addTo(mMainVideoList).setOnItemClickListener(this::onItemClick);

        // Registered before the first fetch below; each response is applied according to its fetch
        // type.
        getVideoRepository().getVideoListObservable()
                .b(response -> {
                    List<VideoDataItem> newVideos = response.getVideos();
                    switch (response.getFetchType()) {
                        case BACK:
                            // An empty BACK page marks the end: the empty view becomes a footer
                            // and reachedEnd keeps the scroll listener from asking again.
                            if (newVideos.size() == 0) {
                                adapter.addFooterView(getEmptyView());
                                reachedEnd = true;
                            } else {
                                videos.addAll(newVideos);
                                adapter.notifyDataSetChanged();
                            }
                            // Cleared after both outcomes, so after a non-empty page the next
                            // scroll to the end can request another page.
                            loading = false;
                            break;
                        case FRONT:
                            // A FRONT response replaces everything: the refresh indicator stops,
                            // the list is refilled, any end footer is removed and paging is
                            // enabled again before the list scrolls to its first row.
                            mSwipeRefreshLayout.setRefreshing(false);
                            videos.clear();
                            videos.addAll(newVideos);
                            adapter.removeFooterView(getEmptyView());
                            reachedEnd = false;
                            adapter.notifyDataSetChanged();
                            mMainVideoList.smoothScrollToPosition(0);
                            break;
                    }
                });

        getVideoRepository().fetch(VideoListResponse.FetchType.FRONT);
    }

    /**
     * Only shows the indicator; it starts no fetch.
     */
    final void startRefreshing() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private void reloadFirstPage() {
        getVideoRepository().fetch(VideoListResponse.FetchType.FRONT);
    }

    final void onItemClick(RecyclerView recyclerView, int position, View v) {
        // Positions outside videos, such as -1 or a row past the last video, are ignored.
        if (position < 0 || position >= videos.size()) return;
        // The tapped video is marked as not new and only its row is redrawn. The detail screen
        // then opens with the video id in the "id" extra.
        videos.get(position).setIsNew(false);
        adapter.notifyItemChanged(position);
        Intent intent = new Intent();
        intent.putExtra("id", videos.get(position).id);
        intent.setClass(getActivity(), VideoDetailActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_video;
    }

    /**
     * Passed to addFooterView on an empty BACK page and to removeFooterView on every FRONT
     * response.
     */
    protected abstract View getEmptyView();
    /**
     * Called again for every fetch and for the handler registration; the result is not cached
     * here.
     */
    protected abstract VideoRepository getVideoRepository();
    /**
     * Called once per onViewCreated. The result must be a VideoListAdapter because footers are
     * added and removed through it.
     */
    protected abstract VideoListAdapter createAdapter();
}
