/*
 * Row for one past search: tapping the text runs that query again, and tapping the remove control
 * deletes it from history, both through the injected SearchManager.
 */
package world.lil.android.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import world.lil.android.R;
import world.lil.android.common.service.SearchManager;
import world.lil.android.main.di.MainComponent;

public class HistoryItemViewHolder extends BindableViewHolder<HistoryItem> {
    @Inject
    SearchManager service;

    /**
     * Set by bind and read by both click handlers; it stays null until the first bind.
     */
    private String query;

    @OnClick(R.id.history_item_text__fragment_search)
    void onHistoryClicked() {
        service.search(query);
    }

    @OnClick(R.id.remove_history_item__fragment_search)
    void remove() {
        service.deleteSearchHistory(query);
    }

    @Bind(R.id.history_item_text__fragment_search) TextView historyItem;

    public HistoryItemViewHolder(MainComponent component, View itemView) {
        super(itemView);
        component.inject(this);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(HistoryItem item) {
        historyItem.setText(item.text);
        // query mirrors the shown text, so a click acts on exactly what the row displays, even
        // after the holder is recycled for another item.
        query = item.text;
    }

}
