/*
 * Holder for the clear-history row; bind does nothing because the item carries no data to show.
 */
package world.lil.android.search.adapter;

import android.view.View;

public class ClearHistoryViewHolder extends BindableViewHolder<ClearHistoryItem> {

    public ClearHistoryViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ClearHistoryItem item) {
    }
}
