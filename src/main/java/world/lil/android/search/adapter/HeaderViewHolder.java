/*
 * Holder for section headers: the constructor binds the title view through ButterKnife, and bind
 * copies the item's title into it.
 */
package world.lil.android.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import world.lil.android.R;

public class HeaderViewHolder extends BindableViewHolder<HeaderItem> {
    @Bind(R.id.header_title) TextView header;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(HeaderItem item) {
        header.setText(item.getTitle());
    }
}
