/*
 * Shows hint tags as a clickable cloud and starts a search for the tapped tag through the injected
 * SearchManager.
 */
package world.lil.android.search.adapter;

import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import javax.inject.Inject;

import world.lil.android.R;
import world.lil.android.common.service.SearchManager;
import world.lil.android.main.di.MainComponent;

public class HintTagCloudViewHolder extends BindableViewHolder<HintTagCloudItem> {
    @Inject
    SearchManager service;

    @Bind(R.id.tag_cloud__item_cloud_hint) TagContainerLayout hintTagCloud;

    public HintTagCloudViewHolder(MainComponent component, View itemView) {
        super(itemView);
        // View binding and injection both finish in the constructor, so hintTagCloud and service
        // are set before bind or any click can use them.
        ButterKnife.bind(this, itemView);
        component.inject(this);
    }

    @Override
    public void bind(HintTagCloudItem item) {
        hintTagCloud.setTags(item.tags);
        // The listener is set again on each bind and searches with the clicked tag's own text, so
        // it needs no state per item. Long clicks do nothing.
        hintTagCloud.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                service.search(text);
            }

            @Override
            public void onTagLongClick(int position, String text) {
            }
        });
    }
}
