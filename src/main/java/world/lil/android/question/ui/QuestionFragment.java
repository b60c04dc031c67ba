/*
 * Shows the current questions as swipeable pages, one page fragment each, with pull-to-refresh.
 * The presenter drives the screen through showQuestions, setLoading, setRefreshEnabled, setError
 * and setEmptyState. The reply button asks the presenter to open the question on the visible page,
 * and history starts QuestionHistoryActivity.
 */
package world.lil.android.question.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import world.lil.android.R;
import world.lil.android.common.presenter.InjectField;
import world.lil.android.common.view.BaseFragment;
import world.lil.android.data.item.Question;
import world.lil.android.main.MainActivity;
import world.lil.android.question.presenter.QuestionListPresenter2;

public class QuestionFragment extends BaseFragment implements QuestionListPresenter2.QuestionListView {
    @Inject
    @InjectField
    QuestionListPresenter2 presenter;
    /**
     * Created in onViewCreated, so showQuestions must not be called before the view exists.
     */
    QuestionPagerAdapter pagerAdapter;
    @Bind(R.id.view_pager__fragment_question)
    ViewPager mViewPager;
    @Bind(R.id.refresh__fragment_question)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.empty_view__fragment_question)
    View emptyView;
    @Bind(R.id.reply_to_question__fragment_question)
    View reply;

    @OnClick(R.id.history__fragment_question)
    void showHistory() {
        QuestionHistoryActivity.start(getActivity());
    }

    @OnClick(R.id.reply_to_question__fragment_question)
    void showReplyInput() {
        // Pages are added in list order, so the current page index is also the index into the last
        // list given to showQuestions.
        presenter.openQuestion(mViewPager.getCurrentItem());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Posting defers turning on the spinner until the view's queued work runs, after this
        // method returns.
        mSwipeRefreshLayout.post(this::showRefreshing);
        // A pull calls reloadQuestions, which asks the presenter to load again.
        mSwipeRefreshLayout.setOnRefreshListener(this::reloadQuestions);
        super.onViewCreated(view, savedInstanceState);
        // The pages are nested fragments, so they live in this fragment's child fragment manager.
        pagerAdapter = new QuestionPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
    }

    final void showRefreshing() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    final void reloadQuestions() {
        presenter.loadQuestions();
    }

    @Override
    protected void onPreSetup() {
        ((MainActivity) getActivity()).getComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_question;
    }

    @Override
    public void showQuestions(List<Question> questions) {
        // Each page gets its index and the total, for example the third of 5 gets 2 and 5. A load
        // replaces the pages of the one before.
        pagerAdapter.clear();
        for (int i = 0; i < questions.size(); i++) {
            pagerAdapter.addFragment(QuestionPageFragment.newInstance(questions.get(i).id, i, questions.size()));
        }

        pagerAdapter.notifyDataSetChanged();
        // After a reload the pager goes back to the first question.
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void setLoading(boolean isLoading) {
        mSwipeRefreshLayout.setRefreshing(isLoading);
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        mSwipeRefreshLayout.setEnabled(enabled);
    }

    @Override
    public void setError(boolean error) {
        // While in error the reply button is hidden, so showReplyInput cannot ask for a page.
        reply.setVisibility(error ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setEmptyState(boolean isEmpty) {
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }
}
