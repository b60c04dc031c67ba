/*
 * Base for list screens: inflates a layout with a RecyclerView, builds the subclass's adapter and
 * routes item clicks back to the fragment. A presenter pushes data through setItems, which copies
 * it into items, refreshes the adapter and toggles an optional empty view. Subscriptions added
 * through subscribe end when the view is destroyed.
 */
package world.lil.android.common.view;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

import world.lil.android.App;
import world.lil.android.R;
import world.lil.android.common.util.ItemClickSupport;
import world.lil.android.main.di.MainComponent;

public abstract class CommonListFragment<Callbacks, DataItem> extends Fragment implements ItemClickSupport.OnItemClickListener, DataListView<Callbacks, DataItem> {
    @Bind(R.id.common_list)
    RecyclerView mCommonList;

    @Nullable
    @Bind(R.id.common_list_empty_view)
    TextView emptyView;

    protected LinearLayoutManager layoutManager;

    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * setItems replaces the contents, not the list, so a reference to it held elsewhere stays
     * current.
     */
    protected List<DataItem> items = new ArrayList<>();

    /**
     * Null until onCreateView, so setItems must not run before the view exists.
     */
    protected RecyclerView.Adapter adapter = null;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, root);
        // createAdapter runs after binding, so subclasses can reach the bound views while building
        // the adapter.
        adapter = createAdapter();
        layoutManager = new LinearLayoutManager(getActivity());
        mCommonList.setLayoutManager(layoutManager);
        mCommonList.setAdapter(adapter);
        // The fragment itself receives item clicks; onItemClick does nothing unless overridden.
        ItemClickSupport.addTo(mCommonList).setOnItemClickListener(this);
        if (emptyView != null) {
            emptyView.setText(getEmptyTextResId());
        }
        return root;
    }

    @StringRes
    protected int getEmptyTextResId() {
        return R.string.empty_view_text;
    }

    @LayoutRes
    protected int getLayoutResId() {
        return R.layout.fragment__host_video_list;
    }

    public abstract RecyclerView.Adapter createAdapter();

    @Override
    public void onItemClick(RecyclerView parent, int position, View view) {

    }

    @Override
    public void setItems(List<DataItem> items) {
        // A null list leaves the old items and the adapter untouched but shows the empty view.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            adapter.notifyDataSetChanged();

            if (emptyView != null) {
                // An empty list of size 0 shows the empty view; a list with any item hides it.
                emptyView.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
            }
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void subscribe(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Throws IndexOutOfBoundsException outside 0 to getDataItemCount() - 1.
     */
    public DataItem getItem(int position) {
        return items.get(position);
    }

    public int getDataItemCount() {
        return items.size();
    }

    protected RecyclerView getRecyclerView() {
        return this.mCommonList;
    }

    protected MainComponent getMainComponent() {
        return ((App) getActivity().getApplication()).getComponent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear unsubscribes everything but leaves the composite usable for the next view.
        subscriptions.clear();
    }
}
