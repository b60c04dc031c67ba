/*
 * Lists comments page by page and lets a long press remove one. onViewCreated sets up the list
 * with an adapter over the comments field, injects CommentListPresenter and attaches this fragment
 * to it. The presenter supplies a CommentPageLoader through setPresenter. It replies with
 * showComments for a fresh list, appendComments for a further page, or showError. The loading and
 * endReached flags gate loadMore, so a new page is asked for only while no earlier one is pending
 * and the last page was not empty.
 */
package world.lil.android.user.account.view;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import world.lil.android.R;
import world.lil.android.common.util.ItemClickSupport;
import world.lil.android.common.util.PaginationSupport;
import world.lil.android.common.view.BaseFragment;
import world.lil.android.common.view.comment.CommentViewHolder;
import world.lil.android.data.item.CommentItem;
import world.lil.android.data.response.BaseResponse;
import world.lil.android.video.video.list.CommentListPresenter;
import world.lil.android.video.video.ui.RemoveCommentDialogFragment;
import world.lil.android.video.video.ui.VideoListAdapter;

public class UserCommentListFragment extends BaseFragment implements CommentListPresenter.CommentListView {

    @Bind(R.id.comment_list)
    RecyclerView mCommentListView;
    @Bind(R.id.loading_progress_view)
    CircularProgressView mCircularProgressView;
    @Bind(R.id.empty_view__user_comment_list)
    View emptyView;

    private LinearLayoutManager layoutManager;
    @Inject
    CommentListPresenter presenter;
    private CommentListPresenter.CommentPageLoader paginator;

    @OnClick(R.id.back)
    void back() {
        getFragmentManager().popBackStack();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment__user_comments;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutManager = new LinearLayoutManager(getActivity());
        mCommentListView.setLayoutManager(layoutManager);
        // adapter is built by a field initializer, so it already exists when the list receives it
        // here.
        mCommentListView.setAdapter(adapter);
        PaginationSupport.addTo(mCommentListView)
                .setOnLoadMoreListener(this::loadMore);
        ItemClickSupport.addTo(mCommentListView).setOnItemLongClickListener(this::onCommentLongClick);
        // presenter stays null until this injection, so attachView must come after it; the same
        // null case is why onDestroy checks before detaching.
        getMainComponent().inject(this);
        presenter.attachView(this);
    }

    private List<CommentItem> comments = new ArrayList<>();
    private boolean endReached = false;

    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        // The footer type marks the single extra loading row placed after the last comment.
        private static final int VIEW_TYPE_ITEM = 0;
        private static final int VIEW_TYPE_FOOTER = 1;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            if (viewType == VIEW_TYPE_ITEM) {
                holder = new CommentViewHolder.Builder()
                        .setContext(getActivity())
                        .setItemView(LayoutInflater.from(getActivity()).inflate(R.layout.item_comment, parent, false))
                        .setShowEpisodeNumber(true)
                        .setShowEpisodeName(true)
                        .setShowEditorPick(false)
                        .build();
            } else if (viewType == VIEW_TYPE_FOOTER) {
                holder = new VideoListAdapter.FooterViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.footer_loading, parent, false));
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The footer row has nothing to bind.
            if (holder instanceof CommentViewHolder) {
                ((CommentViewHolder)holder).bind(comments.get(position));
            }
        }

        @Override
        public int getItemCount() {
            // A full page of 30 may be followed by more, so a loading footer row is added.
            if (comments.size() == 0 || comments.size() % CommentListPresenter.PAGE_SIZE != 0 || endReached) {
                return comments.size();
            } else {
                // With a page size of 30, 60 comments and endReached false give 61 rows, the last
                // being the footer. 45 comments give 45 rows, since a partial page adds no footer.
                return comments.size() + 1;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // A position equal to comments.size() exists only when getItemCount has added the
            // footer.
            return position == comments.size() ? VIEW_TYPE_FOOTER : VIEW_TYPE_ITEM;
        }
    };
    private boolean loading = false;

    final void loadMore() {
        // An empty list has no last id to page from, so nothing loads until showComments has
        // delivered comments.
        if (!loading && !endReached && comments.size() != 0) {
            loading = true;
            if (paginator != null) {
                // The request names the id of the last comment held, so the next page follows it.
                paginator.loadPage(comments.get(comments.size() - 1).id);
            }
        }
    }

    final boolean onCommentLongClick(final RecyclerView view, final int position, View v) {
        RemoveCommentDialogFragment dialog = new RemoveCommentDialogFragment();
        // The long-pressed comment is handed to the dialog, whose getResponses stream reports the
        // result of the removal.
        dialog.setComment(comments.get(position));
        dialog.show(getFragmentManager(), "");
        subscribe(dialog.getResponses()
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.statusCode == 0) {
                            // The position captured at the long press removes both the data entry
                            // and its row. The dialog is dismissed only on status 0, so after any
                            // other status it stays open.
                            comments.remove(position);
                            adapter.notifyItemRemoved(position);
                            dialog.dismiss();
                        }
                    }
                })
        );
        // Returning true marks the long press as handled.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView(this);
        }
    }

    public static Fragment newInstance() {
        return new UserCommentListFragment();
    }

    @Override
    public void showComments(List<CommentItem> comments) {
        if (comments.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // A fresh list clears endReached so paging can resume from it.
        endReached = false;
        mCircularProgressView.setVisibility(View.GONE);
        this.comments.clear();
        this.comments.addAll(comments);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void appendComments(List<CommentItem> newer) {
        loading = false;
        // An empty page sets endReached, which stops loadMore and drops the footer row. Any
        // non-empty page clears it: 30 comments plus 30 more give 60 with the footer kept.
        endReached = newer.size() == 0;
        comments.addAll(newer);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError() {
        // Another page load is allowed again after a short delay.
        subscribe(Observable.just(false)
                .delay(1, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::setLoading));
        Toast.makeText(getActivity().getBaseContext(), R.string.load_error, Toast.LENGTH_SHORT).show();
    }

    void setLoading(final Boolean loading) {
        // Called with the value from the delayed stream in showError, which emits a Boolean.
        this.loading = loading;
    }

    @Override
    public void setPresenter(final CommentListPresenter.CommentPageLoader paginator) {
        // Holds the loader that loadMore uses; until it is set, loadMore sends no request.
        this.paginator = paginator;
    }
}
