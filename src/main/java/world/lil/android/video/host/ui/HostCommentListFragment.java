/*
 * Shows the comments for one host in a list with a header and an empty placeholder. The host id
 * travels in the fragment arguments built by createArguments. onCreateView attaches the header to
 * the list, injects the presenter and attaches itself as the view, after which results arrive
 * through setItems. setItems switches between the list and the placeholder, and
 * canScrollVertically tells an enclosing scrollable layout whether this list can still move.
 */
package world.lil.android.video.host.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;

import java.util.List;

import javax.inject.Inject;

import world.lil.android.R;
import world.lil.android.common.view.CommonListFragment;
import world.lil.android.common.view.comment.CommentViewHolder;
import world.lil.android.data.item.CommentItem;
import world.lil.android.video.host.presenter.CommentListPresenter;

public class HostCommentListFragment extends CommonListFragment<CommentListPresenter.CommentListState, CommentItem> implements ru.noties.scrollable.CanScrollVerticallyDelegate, CommentListPresenter.CommentListView {

	private static final String ARGUMENT_ID = "id";

	@Bind(R.id.header__host_comment_list)
	RecyclerViewHeader header;
	@Bind(R.id.empty_view__host_comment_list)
	View emptyView;

	@Inject
	CommentListPresenter presenter = null;

	public static HostCommentListFragment newInstance(String id) {

		HostCommentListFragment fragment = new HostCommentListFragment();

		fragment.setArguments(createArguments(id));

		return fragment;
	}

	public static Bundle createArguments(String id) {
		Bundle args = new Bundle();

		args.putString(ARGUMENT_ID, id);

		return args;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		// This uses the bound header field and the list, so it has to come after
		// super.onCreateView.
		header.attachTo(getRecyclerView());

		// Injection has to come before attachView, because presenter stays null until inject runs.
		getMainComponent().inject(this);
		presenter.attachView(this);

		return view;
	}


	@Override
	protected int getLayoutResId() {
		return R.layout.fragment__host_comment_list;
	}

	@Override
	public void setItems(List<CommentItem> items) {
		super.setItems(items);
		// A null list changes no visibility. An empty list hides the list and the header and shows
		// the placeholder, so zero comments leaves only emptyView on screen.
		if (items != null) {
			if (items.size() == 0) {
				getRecyclerView().setVisibility(View.GONE);
				header.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
			} else {
				getRecyclerView().setVisibility(View.VISIBLE);
				header.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public RecyclerView.Adapter createAdapter() {
		return new CommentAdapter();
	}

	@Override
	public boolean canScrollVertically(int i) {
		// Returns false while the list does not exist yet, so callers treat this page as unable to
		// scroll.
		return getRecyclerView() != null && getRecyclerView().canScrollVertically(i);
	}

	@Override
	public String getHostId() {
		// If the fragment was created without arguments, getArguments() returns null and this line
		// throws NullPointerException.
		return getArguments().getString(ARGUMENT_ID);
	}

	@Override
	public void onDestroyView() {
		// Detached before super.onDestroyView, while the bound views still exist.
		presenter.detachView(this);

		super.onDestroyView();
	}

	@Override
	public void setPresenter(CommentListPresenter.CommentListState state) {

	}

	private class CommentAdapter extends RecyclerView.Adapter<CommentViewHolder> {

		@Override
		public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// The host id is passed as the current user id for every comment holder, and episode
			// numbers are shown.
			CommentViewHolder vh = new CommentViewHolder.Builder()
										   .setContext(getActivity())
										   .setCurrentUserId(getHostId())
										   .setItemView(LayoutInflater.from(getActivity())
																.inflate(R.layout.item_comment, parent, false))
										   .setShowEpisodeNumber(true)
										   .build();
			return vh;
		}

		@Override
		public void onBindViewHolder(CommentViewHolder holder, int position) {
			holder.bind(getItem(position));
		}

		@Override
		public int getItemCount() {
			return HostCommentListFragment.this.getDataItemCount();
		}
	}
}
