/*
 * Declares one layout id lookup per row type plus the holder factory keyed by that id. Adding a
 * row type takes a new overload here, its implementation in each factory and a matching case in
 * createViewHolder.
 */
package world.lil.android.search.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;

import world.lil.android.main.di.MainComponent;

/**
 * Interface for type factories for each
 * item model you need in your list.
 */
public interface TypeFactory {
    @LayoutRes
    int getLayoutId(ClearHistoryItem item);

    @LayoutRes
    int getLayoutId(HistoryItem item);

    @LayoutRes
    int getLayoutId(HostItem item);

    @LayoutRes
    int getLayoutId(SeriesItem item);

    @LayoutRes
    int getLayoutId(VideoItem item);

    @LayoutRes
    int getLayoutId(HintTagCloudItem item);

    @LayoutRes
    int getLayoutId(MoreVideoItem item);

    @LayoutRes
    int getLayoutId(HeaderItem item);

    /**
     * viewType is an id that one of the getLayoutId overloads returned, and view has already been
     * inflated from that layout.
     */
    BindableViewHolder createViewHolder(Context context, MainComponent component, View view, int viewType);
}
