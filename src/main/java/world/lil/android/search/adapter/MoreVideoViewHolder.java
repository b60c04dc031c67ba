/*
 * Holder for the more-video row; bind is empty because the item carries no data.
 */
package world.lil.android.search.adapter;

import android.view.View;

public class MoreVideoViewHolder extends BindableViewHolder<MoreVideoItem> {

    public MoreVideoViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(MoreVideoItem item) {

    }
}
