/*
 * Shows the replies under one question comment and lets the user reply to them or remove one.
 * newInstance stores the question id, comment id and an optional new-comment id in the arguments.
 * onViewCreated builds the adapter, wires swipe-refresh, pagination and long-press, and chooses
 * between normal mode and new-comment mode. onSetupComplete hands the ids to the presenter, which
 * then drives the screen through the CommentListView callbacks showComments, setLoading, setEmpty
 * and onCommentsChanged. A long press opens a removal dialog, and a successful response removes
 * the comment from both the presenter and the adapter.
 */
package world.lil.android.question.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import rx.Subscriber;

import java.util.List;

import javax.inject.Inject;

import com.karumi.headerrecyclerview.HeaderRecyclerViewAdapter;

import world.lil.android.R;
import world.lil.android.common.navigation.NavigationModule;
import world.lil.android.common.presenter.InjectField;
import world.lil.android.common.util.ItemClickSupport;
import world.lil.android.common.util.PaginationSupport;
import world.lil.android.common.view.BaseFragment;
import world.lil.android.common.view.comment.CommentViewHolder;
import world.lil.android.data.item.CommentItem;
import world.lil.android.data.response.BaseResponse;
import world.lil.android.question.presenter.CommentListPresenter;
import world.lil.android.video.video.ui.RemoveCommentDialogFragment;

public class QuestionReplyListFragment extends BaseFragment implements CommentListPresenter.CommentListView {

    /**
     * Argument keys. A non-empty NEW_COMMENT_ID_KEY switches the screen into new-comment mode,
     * both in onViewCreated and in onSetupComplete.
     */
    public static final String COMMENT_ID_KEY = "comment-id";
    public static final String NEW_COMMENT_ID_KEY = "new-comment-id";

    @Bind(R.id.refresh__fragment_question_reply_list)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Bind(R.id.reply_list__fragment_question_reply_list)
    RecyclerView mReplyList;

    @Bind(R.id.title__fragment_question_reply_list)
    TextView title;

    @Bind(R.id.empty_view__fragment_question_reply_list)
    View emptyView;

    @Bind(R.id.show_full__fragment_question_reply_list)
    TextView showFullComments;

    @Bind(R.id.add_reply__fragment_question_reply_list)
    ImageView addReply;

    /**
     * Created in onViewCreated, so updateRefreshing, onItemLongClick, showComments and
     * onCommentsChanged must not run before the view exists.
     */
    private CommentAdapter adapter;

    @Inject
    @InjectField
    CommentListPresenter presenter;

    /**
     * The question id is stored under the literal "question-id", which onSetupComplete reads back.
     * With no new-comment id the screen opens in normal mode, with the add-reply button shown.
     */
    public static QuestionReplyListFragment newInstance(int questionId, String commentId) {
        QuestionReplyListFragment fragment = new QuestionReplyListFragment();
        Bundle args = new Bundle();
        args.putString(COMMENT_ID_KEY, commentId);
        args.putInt("question-id", questionId);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Both readers test newCommentId with TextUtils.isEmpty, so passing null or "" gives the same
     * screen as the two-argument factory.
     */
    public static QuestionReplyListFragment newInstance(int questionId, String commentId, String newCommentId) {
        QuestionReplyListFragment fragment = new QuestionReplyListFragment();
        Bundle args = new Bundle();
        args.putString(COMMENT_ID_KEY, commentId);
        args.putInt("question-id", questionId);
        args.putString(NEW_COMMENT_ID_KEY, newCommentId);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.back)
    void back() {
        getActivity().finish();
    }

    @OnClick(R.id.show_full__fragment_question_reply_list)
    void showFullComments() {
        presenter.showFullComments();
    }

    @OnClick(R.id.add_reply__fragment_question_reply_list)
    void replyToComment() {
        presenter.replyToQuestion();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new CommentAdapter();
        mReplyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mReplyList.setAdapter(adapter);

        // post queues the updater on the view's message queue, so it runs after onViewCreated
        // returns, not inline.
        mSwipeRefreshLayout.post(ReplyListRefreshingUpdater.create(this));
        // Swipe-to-refresh and scroll-to-end pagination use small listener objects that call
        // refreshContent and loadMore, and those two simply delegate to the presenter.
        mSwipeRefreshLayout.setOnRefreshListener(ReplyListRefreshListener.create(this));
        PaginationSupport.addTo(mReplyList).setOnLoadMoreListener(ReplyListLoadMoreListener.create(this));

        // Normal mode shows the add-reply button. New-comment mode hides it and shows the
        // show-full-comments link instead, whose click calls presenter.showFullComments.
        if (TextUtils.isEmpty(getArguments().getString(NEW_COMMENT_ID_KEY))) {
            title.setText(R.string.comment);
            addReply.setVisibility(View.VISIBLE);
            showFullComments.setVisibility(View.GONE);
        } else {
            title.setText(R.string.new_comment);
            addReply.setVisibility(View.GONE);
            showFullComments.setVisibility(View.VISIBLE);
        }

        // A long press on a row goes through ReplyItemLongClickListener to onItemLongClick, which
        // offers to remove the comment.
        ItemClickSupport.addTo(mReplyList).setOnItemLongClickListener(ReplyItemLongClickListener.create(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_question_reply_list;
    }

    @Override
    public void onCommentsChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPreSetup() {
        // Builds a child component with a navigation module tied to the host activity and injects
        // this fragment. onSetupComplete depends on the presenter field filled here.
        getMainComponent().plus(new NavigationModule(getActivity())).inject(this);
    }

    final void updateRefreshing() {
        // Show the refresh indicator only while nothing is loaded yet.
        mSwipeRefreshLayout.setRefreshing(adapter.getItemCount() == 0);
    }

    @Override
    protected void onSetupComplete() {
        // Bundle.getInt falls back to 0 when "question-id" is absent.
        presenter.setQuestionId(getArguments().getInt("question-id"));
        presenter.loadCommentsFor(getArguments().getString(COMMENT_ID_KEY));
        // A target comment is passed on only in new-comment mode, using the same emptiness test as
        // onViewCreated.
        if (!TextUtils.isEmpty(getArguments().getString(NEW_COMMENT_ID_KEY))) {
            presenter.setTargetCommentId(getArguments().getString(NEW_COMMENT_ID_KEY));
        }
    }

    final void refreshContent() {
        presenter.refresh();
    }

    final void loadMore() {
        presenter.loadMore();
    }

    /**
     * Returns true and does nothing when the adapter is empty or getItem gives null for the
     * position. Otherwise it opens the removal dialog for that comment and returns false. The
     * dialog's responses are subscribed through subscribe(...), so the subscription is registered
     * with the base fragment.
     */
    boolean onItemLongClick(RecyclerView recyclerView, final int position, View view) {
        if (adapter.getItemCount() == 0) {
            return true;
        }

        CommentItem item = adapter.getItem(position);
        if (item == null) {
            return true;
        }

        final RemoveCommentDialogFragment dialog = new RemoveCommentDialogFragment();
        dialog.setComment(item);
        dialog.show(getFragmentManager(), "");

        subscribe(dialog.getResponses().subscribe(new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                this.handleResponse(baseResponse);
            }

            public void handleResponse(BaseResponse response) {
                // Only a statusCode of 0 removes the comment and closes the dialog; any other
                // status leaves the list and dialog as they are.
                if (response.statusCode == 0) {
                    // the header row shifts the adapter position by one
                    presenter.removeComment(position - (adapter.hasHeader() ? 1 : 0));
                    // The adapter counts the header row and the presenter's list does not, so the
                    // two get different indexes. For example, with a header present, long-pressing
                    // adapter position 3 removes presenter item 2 and adapter row 3.
                    adapter.notifyItemRemoved(position);
                    dialog.dismiss();
                }
            }
        }));
        return false;
    }

    @Override
    public void showComments(List<CommentItem> commentItems, List<CommentItem.SimpleUser> mentionUsers) {
        // Mention users are stored before the items and the notify, so view holders created during
        // the rebind receive the current list in onCreateItemViewHolder.
        adapter.setMentionUsers(mentionUsers);
        adapter.setItems(commentItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoading(boolean loading) {
        mSwipeRefreshLayout.setRefreshing(loading);
    }

    @Override
    public void setEmpty(boolean isEmpty) {
        // The empty view is shown or hidden independently of the list; setEmpty does not touch the
        // RecyclerView.
        if (isEmpty) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Adapter with one header row (an inflated extra-space view) above the comment rows. setItems
     * installs a header before every item list, which is what the position correction in
     * onItemLongClick depends on.
     */
    class CommentAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, Object, CommentItem, RecyclerView.ViewHolder> {

        private List<CommentItem.SimpleUser> mentionUsers;

        @Override
        protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(getActivity().getBaseContext())
                    .inflate(R.layout.header_extra_space, parent, false)) {
                @Override
                public String toString() {
                    return super.toString();
                }
            };
        }

        @Override
        protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            // Comment rows cannot be voted on and do not show upvote state. Their extra Reply
            // action routes through ReplyItemReplyListener to replyTo. Each holder gets whatever
            // mention list setMentionUsers last stored at the moment the holder is built.
            return new CommentViewHolder.Builder()
                    .setContext(getActivity())
                    .setItemView(LayoutInflater.from(getActivity()).inflate(R.layout.item_comment, parent, false))
                    .setVoteable(false)
                    .setShowUpvoted(false)
                    .setExtraAction(getString(R.string.reply), ReplyItemReplyListener.create(this))
                    .setMentionUsers(this.mentionUsers)
                    .build();
        }

        /**
         * Called when a row's Reply action fires; it passes the chosen comment straight to the
         * presenter.
         */
        void replyTo(CommentItem comment) {
            presenter.replyToComment(comment);
        }

        @Override
        protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only item rows reach this method, and onCreateItemViewHolder always builds them as
            // CommentViewHolder, so the cast holds.
            CommentViewHolder viewHolder = (CommentViewHolder) holder;
            viewHolder.bind(getItem(position));
        }

        @Override
        public void setItems(List<CommentItem> items) {
            // A fresh header object is set on every call, so the header row stays in place
            // whenever the list is replaced.
            setHeader(new Object());
            super.setItems(items);
        }

        /**
         * The fragment reads this in onItemLongClick to turn an adapter position into a presenter
         * list index.
         */
        @Override
        protected boolean hasHeader() {
            return super.hasHeader();
        }

        public void setMentionUsers(List<CommentItem.SimpleUser> users) {
            this.mentionUsers = users;
        }
    }

}
