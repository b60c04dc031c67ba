/*
 * Adds item click, long-click and per-child-view click handling to a RecyclerView without touching
 * its adapter. One instance is kept per RecyclerView in a view tag. It listens for child attach
 * events and puts its shared listeners on each item view as that view attaches. Clicks are mapped
 * back to an adapter position through the view holder before the caller's listener runs. Listeners
 * are applied at attach time, so views already attached keep what they had until they attach
 * again.
 */
package world.lil.android.common.util;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import world.lil.android.R;

public class ItemClickSupport {

    private final RecyclerView recyclerView;
    /**
     * Maps a child view id to its ItemClickWrapper; a second registration for the same id replaces
     * the first.
     */
    private Map<Integer, View.OnClickListener> viewClickListeners = new HashMap<>();
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    /**
     * Shared by every item view. The position comes from the item's holder and can be
     * RecyclerView.NO_POSITION while an adapter change awaits layout.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                itemClickListener.onItemClick(recyclerView, holder.getAdapterPosition(), v);
            }
        }
    };
    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            if (itemLongClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                return itemLongClickListener.onItemLongClick(recyclerView, holder.getAdapterPosition(), view);
            }
            // With no long-click listener the event is not consumed.
            return false;
        }
    };
    private RecyclerView.OnChildAttachStateChangeListener attachStateListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            if (itemClickListener != null) {
                view.setOnClickListener(clickListener);
            }
            if (itemLongClickListener != null) {
                view.setOnLongClickListener(longClickListener);
            }
            // Every registered child id is looked up in each attached item and given its wrapper.
            for (Integer id:viewClickListeners.keySet()) {
                view.findViewById(id).setOnClickListener(viewClickListeners.get(id));
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {

        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The tag under R.id.item_click_support lets addTo and remove find this instance later.
        this.recyclerView.setTag(R.id.item_click_support, this);
        this.recyclerView.addOnChildAttachStateChangeListener(attachStateListener);
    }

    /**
     * Returns the existing instance when one is tagged, so repeated calls share listeners instead
     * of stacking attach listeners.
     */
    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        ItemClickSupport itemClickSupport = (ItemClickSupport) recyclerView.getTag(R.id.item_click_support);
        if (itemClickSupport == null) {
            itemClickSupport = new ItemClickSupport(recyclerView);
        }
        return itemClickSupport;
    }

    /**
     * Returns the detached instance, or null when none was attached.
     */
    public static ItemClickSupport remove(RecyclerView recyclerView) {
        ItemClickSupport itemClickSupport = (ItemClickSupport) recyclerView.getTag(R.id.item_click_support);
        if (itemClickSupport != null) {
            itemClickSupport.detach(recyclerView);
        }
        return itemClickSupport;
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    public ItemClickSupport setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
        return this;
    }

    public ItemClickSupport setOnViewClickListener(@IdRes int viewId, OnItemClickListener listener) {
        viewClickListeners.put(viewId, ItemClickWrapper.create(this, listener));
        return this;
    }

    /**
     * Called by ItemClickWrapper with the clicked child view. The listener receives the item's
     * position and the child view itself, not the item view.
     */
    void dispatchClick(OnItemClickListener itemClickListener, View view) {
        if (itemClickListener != null) {
            // Walk up to the item view that is a direct child of the RecyclerView
            View parentView = view;
            while(!parentView.getParent().equals(recyclerView)) {
                parentView = (View) parentView.getParent();
            }
            RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(parentView);
            itemClickListener.onItemClick(recyclerView, vh.getAdapterPosition(), view);
        }
    }

    /**
     * Removing the tag lets a later addTo create a new instance; click listeners already set on
     * items stay in place.
     */
    private void detach(RecyclerView recyclerView) {
        recyclerView.removeOnChildAttachStateChangeListener(attachStateListener);
        recyclerView.setTag(R.id.item_click_support, null);
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, int position, View v);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView recyclerView, int position, View v);
    }

}
