/*
 * Hosts a RecyclerView list of DataItem values; subclasses supply the adapter, layout, empty text
 * and click handling. onCreateView inflates getLayoutId, binds the views, creates the adapter and
 * a vertical LinearLayoutManager, and registers this fragment as the item click listener. setItems
 * replaces the held items and toggles the optional empty view. Adapters read the same list through
 * getItem and getDataItemCount.
 */
package world.lil.android.view;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import world.lil.android.App;
import world.lil.android.R;
import world.lil.android.di.AppComponent;
import world.lil.android.util.ItemClickSupport;

public abstract class CommonListFragment<Callbacks, DataItem> extends Fragment implements ItemClickSupport.OnItemClickListener, DataListView<Callbacks, DataItem> {

  @Bind(R.id.common_list) RecyclerView mCommonList;
  @Bind(R.id.common_list_empty_view) @android.support.a.z TextView emptyView;

  /**
   * Owned here. setItems copies into it, so later changes to the caller's list do not show up.
   */
  protected List<DataItem> items = new ArrayList<>();
  protected RecyclerView.Adapter adapter = null;
  protected LinearLayoutManager layoutManager;

  @android.support.a.z
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(getLayoutId(), container, false);
    ButterKnife.bind(this, root);

    // adapter stays null until this runs, so setItems needs the view to be created first.
    adapter = createAdapter();
    layoutManager = new LinearLayoutManager(getActivity());

    mCommonList.setLayoutManager(layoutManager);
    mCommonList.setAdapter(adapter);
    ItemClickSupport.addTo(mCommonList).setOnItemClickListener(this);

    if (emptyView != null)
      emptyView.setText(getEmptyTextId());

    return root;
  }

  @android.support.a.af
  protected int getEmptyTextId() {
    return R.string.empty_view_text;
  }

  @android.support.a.v
  protected int getLayoutId() {
    return R.layout.fragment__host_video_list;
  }

  @Override
  public void setItems(List<DataItem> items) {
    if (items != null) {
      this.items.clear();
      this.items.addAll(items);
      adapter.notifyDataSetChanged();

      if (emptyView != null)
        emptyView.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
    } else {
      if (emptyView != null)
        emptyView.setVisibility(View.VISIBLE);
    }
  }

  protected AppComponent getAppComponent() {
    // Needs an attached activity whose application is an App; otherwise the cast fails.
    App app = ((App) getActivity().getApplication());
    return app.getAppComponent();
  }

  /**
   * Taps do nothing unless a subclass overrides this.
   */
  @Override
  public void onItemClick(RecyclerView recyclerView, int position, View v) {

  }

  public DataItem getItem(int position) {
    return items.get(position);
  }

  public int getDataItemCount() {
    return items.size();
  }

  protected RecyclerView getRecyclerView() {
    return mCommonList;
  }

  public abstract RecyclerView.Adapter createAdapter();
}
