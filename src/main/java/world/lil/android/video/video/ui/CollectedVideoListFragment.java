/*
 * Shows the user's collected videos on top of BaseVideoListFragment, with an injected presenter
 * attached in onViewCreated and detached in onDestroy. A long press opens a removal dialog, and
 * the item is dropped from the list once the response reports success. Paging continues from the
 * collection id of the last item.
 */
package world.lil.android.video.video.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import javax.inject.Inject;

import world.lil.android.R;
import world.lil.android.common.util.ItemClickSupport;
import world.lil.android.data.response.BaseResponse;
import world.lil.android.video.video.list.VideoFeedPresenter;

/**
 * video list fragment
 */
public class CollectedVideoListFragment
  extends BaseVideoListFragment {

  @Inject VideoFeedPresenter presenter;

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Injection runs after super so the base setup is done first, and it must come before
    // attachView, which uses the injected presenter.
    getMainComponent().inject(this);
    presenter.attachView(this);
    ItemClickSupport itemClickSupport = ItemClickSupport.addTo(getRecyclerView());
    itemClickSupport.setOnItemLongClickListener(this::onItemLongClick);
  }

  @OnClick(R.id.back) void back() {
    getFragmentManager().popBackStack();
  }

  final boolean onItemLongClick(RecyclerView parent, int position, View v) {
    if (position < 0 || position >= items.size()) {
      return false;
    }
    RemoveCollectedVideoDialogFragment removeDialog = new RemoveCollectedVideoDialogFragment();
    removeDialog.show(getFragmentManager(), "");
    // The id is passed as a string. The result handler removes the row at the position captured on
    // the long press.
    subscribe(removeDialog.removeVideo(items.get(position).id + "")
      .subscribe(result -> onRemoveResult(position, removeDialog, result)));
    return true;
  }

  void onRemoveResult(int position, RemoveCollectedVideoDialogFragment removeDialog, BaseResponse result) {
    // Status 0 counts as success; any other status leaves the item and the dialog in place.
    if (result.statusCode == 0) {
      items.remove(position);
      adapter.notifyItemRemoved(position);
      removeDialog.dismiss();
    }
  }

  @Override public long getLastId() {
    // Uses collectId rather than the video id as the paging cursor. Callers check that the list is
    // not empty first.
    return items.get(items.size() - 1).collectId;
  }

  @Override public String getHostId() {
    return null;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    presenter.detachView(this);
  }

  public static CollectedVideoListFragment newInstance() {
    return new CollectedVideoListFragment();
  }

  @Override protected int getLayoutResId() {
    return R.layout.fragment__collected_video_list;
  }

  @Override protected int getEmptyTextResId() {
    return R.string.collected_video_list_empty_text;
  }
}
