/*
 * Lists collected videos, using the paging from BaseVideoListFragment. A back button pops the back
 * stack, and a long press removes a collection entry. The long press opens a CollectDialog, and
 * the result of removeCollect decides whether the row is dropped. CollectPresenter is injected and
 * attached when the view is created and detached on destroy.
 */
package world.lil.android.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import javax.inject.Inject;

import world.lil.android.R;
import world.lil.android.data.response.BaseResponse;
import world.lil.android.presenter.CollectPresenter;
import world.lil.android.util.ItemClickSupport;

public class CollectedVideoListFragment extends BaseVideoListFragment {

  @Inject
  CollectPresenter collectPresenter;

  @OnClick(R.id.back)
  void back() {
    getFragmentManager().popBackStack();
  }

  @Override
  public void onViewCreated(View view, @android.support.a.z Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    getAppComponent().inject(this);
    collectPresenter.attachView(this);
    ItemClickSupport.addTo(getRecyclerView())
            .setOnItemLongClickListener(this::onItemLongClick);
  }

  final boolean onItemLongClick(RecyclerView recyclerView, int position, View v) {
    final CollectDialog dialog = new CollectDialog();
    dialog.show(getFragmentManager(), "");
    // The video id is sent as a String, and the row is removed only when the response arrives.
    // Returning true consumes the long press.
    dialog.removeCollect(""+items.get(position).id)
            .g(response -> removeItem(position, dialog, response));
    return true;
  }

  private void removeItem(int position, CollectDialog dialog, BaseResponse response) {
    // Only status code 0 removes the row and closes the dialog; any other code leaves both as they
    // are.
    if (response.statusCode == 0) {
      items.remove(position);
      adapter.notifyItemRemoved(position);
      dialog.dismiss();
    }
  }

  @Override
  public long getLastItemId() {
    // Paging uses collectId here, not the video id.
    return items.get(items.size() - 1).collectId;
  }

  @Override
  public String getRequestTag() {
      return null;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    collectPresenter.detachView(this);
  }

  public static CollectedVideoListFragment newInstance() {
    return new CollectedVideoListFragment();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment__collected_video_list;
  }

  @Override
  protected int getEmptyTextId() {
    return R.string.collected_video_list_empty_text;
  }
}
