/*
 * Maps each search row type to a layout resource id and turns that id back into the matching
 * holder. Each item's accept calls one getLayoutId overload. SearchAdapter hands the result to
 * RecyclerView as the view type, and RecyclerView passes it back so the adapter can inflate that
 * layout and call createViewHolder. The layout ids must stay distinct, since one id can lead to
 * only one holder.
 */
package world.lil.android.search.adapter;

import android.content.Context;
import android.view.View;

import world.lil.android.R;
import world.lil.android.main.di.MainComponent;

public class DefaultTypeFactory implements TypeFactory {
    @Override
    public int getLayoutId(ClearHistoryItem item) {
        return R.layout.clear_history__fragment_search;
    }

    @Override
    public int getLayoutId(HistoryItem item) {
        return R.layout.item_history__fragment_search;
    }

    @Override
    public int getLayoutId(HostItem item) {
        return R.layout.item_host__fragment_search;
    }

    @Override
    public int getLayoutId(SeriesItem item) {
        return R.layout.item_series__fragment_search;
    }

    @Override
    public int getLayoutId(VideoItem item) {
        return R.layout.item_video__fragment_search;
    }

    @Override
    public int getLayoutId(HintTagCloudItem item) {
        return R.layout.item_cloud_hint__fragment_search;
    }

    @Override
    public int getLayoutId(MoreVideoItem item) {
        return R.layout.more_video__fragment_search;
    }

    @Override
    public int getLayoutId(HeaderItem item) {
        return R.layout.item_header__fragment_search;
    }

    /**
     * Picks the holder by the same layout id that view was inflated from, so view already contains
     * the widgets that holder binds. component goes only to the history and tag cloud holders,
     * which need injection, and context only to the host, series and video holders, which load
     * images.
     */
    @Override
    public BindableViewHolder createViewHolder(Context context, MainComponent component, View view, int
            viewType) {
        BindableViewHolder holder;
        // Example: a VideoItem yields item_video__fragment_search, and that case builds a
        // VideoViewHolder. The default case sits in the middle, but Java takes it only when no
        // case label matches, so holder is always assigned.
        switch (viewType) {
            case R.layout.item_history__fragment_search:
                holder = new HistoryItemViewHolder(component, view);
                break;
            case R.layout.clear_history__fragment_search:
                holder = new ClearHistoryViewHolder(view);
                break;
            case R.layout.item_host__fragment_search:
                holder = new HostViewHolder(context, view);
                break;
            // Any other layout id, including item_series__fragment_search, gets a series holder
            default:
                holder = new SeriesViewHolder(context, view);
                break;
            case R.layout.item_video__fragment_search:
                holder = new VideoViewHolder(context, view);
                break;
            case R.layout.item_cloud_hint__fragment_search:
                holder = new HintTagCloudViewHolder(component, view);
                break;
            case R.layout.more_video__fragment_search:
                holder = new MoreVideoViewHolder(view);
                break;
            case R.layout.item_header__fragment_search:
                holder = new HeaderViewHolder(view);
                break;
        }
        return holder;
    }
}
