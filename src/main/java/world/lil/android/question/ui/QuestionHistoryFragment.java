/*
 * Shows a paged, pull-to-refresh list of past questions. A pull reloads the first page, and
 * reaching the end of the list asks for the next page. A row tap opens the question, with the
 * header row taken into account. The adapter's callback asks the presenter to answer a question.
 * The presenter is injected with a NavigationModule built on the hosting activity and calls back
 * through showQuestions and showLoading.
 */
package world.lil.android.question.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import world.lil.android.data.item.Question;
import world.lil.android.question.presenter.QuestionListPresenter;

public class QuestionHistoryFragment extends BaseFragment implements QuestionListPresenter.QuestionHistoryView {
    @Inject
    @InjectField
    QuestionListPresenter presenter;
    private QuestionHistoryAdapter adapter;
    private LinearLayoutManager layoutManager;
    @Bind(R.id.refresh_layout__fragment_question_history)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.list__fragment_question_history)
    RecyclerView mHistoryList;

    @OnClick(R.id.back)
    void back() {
        getActivity().finish();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        layoutManager = new LinearLayoutManager(getActivity());
        mHistoryList.setLayoutManager(layoutManager);
        // The adapter calls answerQuestion with a position, which goes to the presenter unchanged.
        adapter = new QuestionHistoryAdapter(getActivity(), this::answerQuestion);
        mHistoryList.setAdapter(adapter);
        // Posting defers showing the spinner until after this method returns.
        mSwipeRefreshLayout.post(this::showRefreshing);
        mSwipeRefreshLayout.setOnRefreshListener(this::reloadHistory);
        super.onViewCreated(view, savedInstanceState);
        ItemClickSupport.addTo(mHistoryList).setOnItemClickListener(this::onHistoryItemClick);
        // When the list nears its end, loadNextPage asks the presenter for the following page.
        PaginationSupport.addTo(mHistoryList).setOnLoadMoreListener(this::loadNextPage);
    }

    void answerQuestion(int position) {
        presenter.answerQuestion(position);
    }

    final void showRefreshing() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    final void reloadHistory() {
        presenter.loadFirstPage();
    }

    final void onHistoryItemClick(RecyclerView recyclerView, int position, View v) {
        // A header row shifts the item positions by one
        if (adapter.hasHeader()) {
            // With a header, tapping row 3 opens question 2.
            presenter.openQuestion(position - 1);
        } else {
            presenter.openQuestion(position);
        }
    }

    final void loadNextPage() {
        presenter.loadNextPage();
    }

    @Override
    protected void onPreSetup() {
        super.onPreSetup();
        // The navigation module gets this fragment's activity, so it is built again for each host
        // activity.
        getMainComponent().plus(new NavigationModule(getActivity())).inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_question_history;
    }

    @Override
    public void showQuestions(List<Question> questions) {
        // The adapter gets the presenter's full list each time and redraws every row.
        adapter.setItems(questions);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(boolean isRefreshing) {
        // The refresh layout is null before binding and after unbind clears it, so a late call is
        // ignored.
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(isRefreshing);
    }
}
