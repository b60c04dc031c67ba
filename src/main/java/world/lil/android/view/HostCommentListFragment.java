/*
 * Lists the comments for one viewer id, taken from the "id" argument that newInstance sets.
 * onCreateView builds the base list, creates a header from its layout resource for the
 * RecyclerView, then injects CommentPresenter and attaches this view to it. onDestroy detaches the
 * view again. setItems switches between the list with its header and a separate empty view, and
 * canScrollVertically passes the RecyclerView's scroll state to the CanScrollVerticallyDelegate
 * caller.
 */
package world.lil.android.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import java.util.List;

import javax.inject.Inject;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import world.lil.android.R;
import world.lil.android.data.item.CommentItem;
import world.lil.android.presenter.CommentPresenter;
import world.lil.android.view.comment.CommentViewHolder;

public class HostCommentListFragment extends CommonListFragment<CommentPresenter.CommentListView, CommentItem> implements CanScrollVerticallyDelegate, CommentPresenter.CommentView {

    /**
     * The same key is written by createArguments and read by getRequestTag.
     */
    private static final String ARG_ID = "id";

    /**
     * Stays null until getAppComponent().inject runs in onCreateView.
     */
    @Inject
    CommentPresenter presenter = null;
    /**
     * Created in onCreateView. setItems changes its visibility, so setItems needs onCreateView to
     * have run.
     */
    com.a.a.b_2 header;

    /**
     * Hides the base class's emptyView field: the base setItems toggles that field, while this
     * class's setItems toggles this one.
     */
    @Bind(R.id.empty_view__host_comment_list)
    View emptyView;

    @android.support.a.z
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        header = com.a.a.b_2.a(getActivity(), R.layout.header__fragment_host_comment);
        header.a(getRecyclerView());
        // Injection comes after the base view setup, and attachView comes after injection, since
        // presenter is null before it.
        getAppComponent().inject(this);
        presenter.attachView(this);
        return root;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment__host_comment_list;
    }

    @Override
    public void setItems(List<CommentItem> items) {
        super.setItems(items);
        if (items != null) {
            // Example: an empty list hides the list and the header and shows the empty view. A
            // null list leaves all three views as they are.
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
    public boolean canScrollVertically(int direction) {
        // getRecyclerView is null before onCreateView binds it, so the method returns false then.
        return getRecyclerView() != null && getRecyclerView().canScrollVertically(direction);
    }

    private class CommentAdapter extends RecyclerView.Adapter {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because every holder comes from createCommentViewHolder.
            bindCommentViewHolder((CommentViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createCommentViewHolder(parent, viewType);
        }

        public CommentViewHolder createCommentViewHolder(ViewGroup parent, int viewType) {
            // Each row gets the viewer id from getRequestTag and shows episode numbers.
            return new CommentViewHolder.Builder().setContext(getActivity())
                    .setViewerId(getRequestTag())
                    .setView(LayoutInflater.from(getActivity()).inflate(R.layout.item_comment, parent, false))
                    .setShowEpisodeNumber(true)
                    .build();
        }

        public void bindCommentViewHolder(CommentViewHolder holder, int position) {
            holder.bind(getItem(position));
        }

        @Override
        public int getItemCount() {
            return getDataItemCount();
        }
    }

    public static HostCommentListFragment newInstance(String id) {
        HostCommentListFragment fragment = new HostCommentListFragment();
        fragment.setArguments(createArguments(id));
        return fragment;
    }

    public static Bundle createArguments(String viewerId) {
        Bundle args = new Bundle();
        args.putString(ARG_ID, viewerId);
        return args;
    }

    @Override
    public String getRequestTag() {
        // Needs the arguments that newInstance sets through createArguments; without them
        // getArguments is null.
        return getArguments().getString(ARG_ID);
    }

    /**
     * Left empty, because the presenter comes from injection instead.
     */
    @Override
    public void setPresenter(CommentPresenter.CommentListView presenter) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }
}
