/*
 * Base class for search list holders: SearchAdapter casts each holder to this type and calls bind
 * with the item for that row.
 */
package world.lil.android.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

abstract public class BindableViewHolder<DataType extends Visitable> extends RecyclerView.ViewHolder {
    public BindableViewHolder(View itemView) {
        super(itemView);
    }

    abstract public void bind(DataType item);
}
