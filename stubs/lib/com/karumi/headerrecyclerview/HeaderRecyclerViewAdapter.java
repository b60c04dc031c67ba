// Stand-in for Karumi's com.karumi.headerrecyclerview.HeaderRecyclerViewAdapter (not served): a
// working replacement with the members the app calls. A RecyclerView adapter with an optional
// header row before the items and an optional footer row after them.
package com.karumi.headerrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public abstract class HeaderRecyclerViewAdapter<VH extends RecyclerView.ViewHolder, H, T, F>
        extends RecyclerView.Adapter<VH> {

    private static final int TYPE_HEADER = -2;
    private static final int TYPE_ITEM = -1;
    private static final int TYPE_FOOTER = -3;

    private H header;
    private List<T> items = Collections.emptyList();
    private F footer;

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent, viewType);
        } else if (viewType == TYPE_FOOTER) {
            return onCreateFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        if (isHeaderPosition(position)) {
            onBindHeaderViewHolder(holder, position);
        } else if (isFooterPosition(position)) {
            onBindFooterViewHolder(holder, position);
        } else {
            onBindItemViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        int size = items.size();
        if (hasHeader()) {
            size++;
        }
        if (hasFooter()) {
            size++;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return TYPE_HEADER;
        } else if (isFooterPosition(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    /**
     * The item at an adapter position: one less than the position when a header row comes first.
     */
    public T getItem(int position) {
        if (hasHeader() && hasItems()) {
            --position;
        }
        return items.get(position);
    }

    public H getHeader() {
        return header;
    }

    public F getFooter() {
        return footer;
    }

    public void setHeader(H header) {
        this.header = header;
    }

    public void setItems(List<T> items) {
        if (items == null) {
            throw new IllegalArgumentException("You can't use a null List<T> instance.");
        }
        this.items = items;
    }

    public void setFooter(F footer) {
        this.footer = footer;
    }

    protected boolean hasHeader() {
        return getHeader() != null;
    }

    protected boolean hasFooter() {
        return getFooter() != null;
    }

    protected boolean hasItems() {
        return !items.isEmpty();
    }

    protected boolean isHeaderPosition(int position) {
        return hasHeader() && position == 0;
    }

    protected boolean isFooterPosition(int position) {
        return hasFooter() && position == getItemCount() - 1;
    }

    protected VH onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    protected VH onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    protected VH onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    protected void onBindHeaderViewHolder(VH holder, int position) {
    }

    protected void onBindItemViewHolder(VH holder, int position) {
    }

    protected void onBindFooterViewHolder(VH holder, int position) {
    }
}
