/*
 * Click listener placed on a child view inside a RecyclerView item. It forwards the click to
 * ItemClickSupport.dispatchClick, which resolves the item's position and calls the wrapped
 * listener.
 */
package world.lil.android.common.util;

import android.view.View;

final class ItemClickWrapper implements View.OnClickListener {
    private final ItemClickSupport itemClickSupport;
    private final ItemClickSupport.OnItemClickListener listener;

    private ItemClickWrapper(ItemClickSupport itemClickSupport, ItemClickSupport.OnItemClickListener listener) {
        this.itemClickSupport = itemClickSupport;
        this.listener = listener;
    }

    public static View.OnClickListener create(ItemClickSupport itemClickSupport, ItemClickSupport.OnItemClickListener listener) {
        return new ItemClickWrapper(itemClickSupport, listener);
    }

    @Override
    public void onClick(View v) {
        itemClickSupport.dispatchClick(listener, v);
    }
}
