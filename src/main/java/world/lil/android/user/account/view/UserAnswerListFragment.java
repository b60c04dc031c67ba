/*
 * Shows a paged list of answers, driven by an injected AnswerListPresenter for which this fragment
 * is the view. onPreSetup injects the presenter. onViewCreated sets up the list, asks the
 * presenter for more when PaginationSupport signals a load, and forwards row taps. The presenter
 * calls back through showLoading and showItems, and each showItems replaces the adapter's whole
 * item set. Tapping a row calls openQuestion with its position, and tapping the reply count calls
 * openAnswer.
 */
package world.lil.android.user.account.view;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import world.lil.android.R;
import world.lil.android.common.navigation.NavigationModule;
import world.lil.android.common.presenter.InjectField;
import world.lil.android.common.util.ItemClickSupport;
import world.lil.android.common.util.PaginationSupport;
import world.lil.android.common.view.BaseFragment;
import world.lil.android.common.view.comment.CommentViewHolder;
import world.lil.android.data.item.CommentItem;
import world.lil.android.user.account.presenter.AnswerListPresenter;

import com.karumi.headerrecyclerview.HeaderRecyclerViewAdapter;

public class UserAnswerListFragment extends BaseFragment implements AnswerListPresenter.AnswerListView {

    @Inject
    @InjectField
    AnswerListPresenter presenter;

    private AnswerAdapter adapter;
    @Bind(R.id.answer_list)
    RecyclerView mAnswerList;
    @Bind(R.id.loading_progress_view)
    View mLoadingProgressView;


    @OnClick(R.id.back)
    void back() {
        // Returns to whatever the fragment manager's back stack held before this fragment.
        getFragmentManager().popBackStack();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAnswerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AnswerAdapter();
        mAnswerList.setAdapter(adapter);
        PaginationSupport.addTo(mAnswerList)
                .setOnLoadMoreListener(this::refresh);
        ItemClickSupport.addTo(mAnswerList).setOnItemClickListener(this::onItemClick);
    }

    final void refresh() {
        presenter.loadMore();
    }

    final void onItemClick(RecyclerView parent, int position, View v) {
        presenter.openQuestion(position);
    }

    @Override
    protected void onPreSetup() {
        super.onPreSetup();
        // A NavigationModule built from the current activity is added to the main component for
        // this injection.
        getMainComponent()
                .plus(new NavigationModule(getActivity()))
                .inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment__user_answers;
    }

    public static Fragment newInstance() {
        return new UserAnswerListFragment();
    }

    @Override
    public void showLoading(final boolean loading) {
        mLoadingProgressView.setVisibility(loading?View.VISIBLE:View.GONE);
    }

    @Override
    public void showItems(List<CommentItem> items) {
        // The adapter receives the full list and redraws every row rather than inserting only the
        // new ones.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    class AnswerAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, Object, CommentItem, Object> {
        private AnswerAdapter() {}

        @Override
        protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            // Rows reuse the comment layout with voting turned off and the upvote count shown.
            return new CommentViewHolder.Builder()
                    .setContext(getActivity())
                    .setItemView(LayoutInflater.from(getActivity()).inflate(R.layout.item_comment, parent, false))
                    .setVoteable(false)
                    .setContainerType(CommentViewHolder.Builder.ContainerType.QUESTION)
                    .setShowUpvoted(true)
                    .build();
        }

        @Override
        protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((CommentViewHolder)holder).bind((CommentItem) getItem(position));
            ((CommentViewHolder)holder).setReplyNumClickListener(view -> onAnswerItemClick(position, view));
        }

        void onAnswerItemClick(int position, View view) {
            presenter.openAnswer(position);
        }
    }
}
