/*
 * Shows one question with its comments in a RecyclerView: the header renders the question, its
 * two-choice poll and page indicator dots, the rows are comments, and the footer shows an empty
 * message. Injection in onPreSetup supplies the presenter and account manager. onViewCreated binds
 * views and wires the refresh, click and long-click listeners, and onSetupComplete asks the
 * presenter to load comments for the question id in the arguments. The presenter answers through
 * the QuestionView callbacks, which fill the adapter and toggle the spinner. List positions lose
 * one for the header before they reach the presenter, and comment votes start with
 * accountManager.ensureAccount.
 */
package world.lil.android.question.ui;

import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.karumi.headerrecyclerview.HeaderRecyclerViewAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

import rx.Observable;
import rx.Subscriber;

import java.text.SimpleDateFormat;
import java.util.List;

import javax.inject.Inject;

import world.lil.android.R;
import world.lil.android.common.navigation.NavigationModule;
import world.lil.android.common.presenter.InjectField;
import world.lil.android.common.service.AccountManager;
import world.lil.android.common.util.DisplayUtils;
import world.lil.android.common.util.ItemClickSupport;
import world.lil.android.common.view.BaseFragment;
import world.lil.android.common.view.comment.CommentViewHolder;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.item.CommentItem;
import world.lil.android.data.item.Question;
import world.lil.android.data.response.BaseResponse;
import world.lil.android.question.presenter.QuestionDetailPresenter;
import world.lil.android.video.video.ui.RemoveCommentDialogFragment;

public class QuestionPageFragment extends BaseFragment implements QuestionDetailPresenter.QuestionView {
    /**
     * INDEX_KEY and TOTAL_KEY carry this page's position and the page count; they decide the reply
     * button's visibility and the indicator dots.
     */
    public static final String QUESTION_ID_KEY = "question-id";
    private static final String INDEX_KEY = "index";
    private static final String TOTAL_KEY = "total";

    private LinearLayoutManager layoutManager;
    private CommentAdapter adapter;

    @Bind(R.id.comments__fragment_question_page)
    RecyclerView mCommentListView;

    @Bind(R.id.refresh_layout__fragment_question_page)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @InjectField
    @Inject
    QuestionDetailPresenter presenter;

    @Bind(R.id.reply_to_question__fragment_question_page)
    View mReplyToQuestion;
    /**
     * Also reached through the generated ViewBinder's debounced listener; hands the reply action
     * to the presenter.
     */
    @OnClick(R.id.reply_to_question__fragment_question_page)
    void replyToQuestion(){
        presenter.answerQuestion();
    }

    @Inject
    AccountManager accountManager;

    @Override
    protected void onPreSetup() {
        super.onPreSetup();
        // Injection has to finish before onViewCreated uses the presenter and accountManager.
        getMainComponent()
                .plus(new NavigationModule(getActivity()))
                .inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_question_page;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding must come first: every @Bind field, including mSwipeRefreshLayout on the next
        // line, is null until then.
        ButterKnife.bind(this, view);
        mSwipeRefreshLayout.setOnRefreshListener(QuestionPageRefreshListenerFactory.create(this));
        super.onViewCreated(view, savedInstanceState);

        layoutManager = new LinearLayoutManager(getActivity());
        mCommentListView.setLayoutManager(layoutManager);

        adapter = new CommentAdapter();
        mCommentListView.setAdapter(adapter);

        ItemClickSupport.addTo(mCommentListView)
                .setOnItemClickListener(QuestionPageChildClickListenerFactory.create(this));

        ItemClickSupport.addTo(mCommentListView)
                .setOnItemLongClickListener(QuestionPageChildLongClickListenerFactory.create(this));

        // A positive total hides the reply button. The single-argument newInstance stores no
        // total, so getInt returns 0 and the button shows.
        if (getArguments().getInt(TOTAL_KEY) >0)
            mReplyToQuestion.setVisibility(View.GONE);
        else
            mReplyToQuestion.setVisibility(View.VISIBLE);

        // Posting puts the load task on the refresh layout's message queue, so it runs after this
        // method and the setup above have finished.
        mSwipeRefreshLayout.post(QuestionPageLoadTask.create(this));
    }
    final void refreshContent() {
        presenter.refresh();
    }
    // Shows the refresh spinner only while the list is still empty.
    final void showRefreshingIfEmpty() {
        if (adapter.getItemCount() == 0) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }
    /**
     * Stores answerId under QUESTION_ID_KEY only; index and total read back as 0, which leaves the
     * reply button visible and draws no indicator dots.
     */
    public static QuestionPageFragment newInstance(int answerId) {
        QuestionPageFragment fragment = new QuestionPageFragment();
        Bundle args = new Bundle();
        args.putInt(QUESTION_ID_KEY, answerId);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * index is the zero-based page shown and total the page count; for example index 1 with total
     * 3 draws three dots with the middle one selected, and hides the reply button.
     */
    public static QuestionPageFragment newInstance(int answerId, int index, int total) {
        QuestionPageFragment fragment = new QuestionPageFragment();
        Bundle args = new Bundle();
        args.putInt(QUESTION_ID_KEY, answerId);
        args.putInt(INDEX_KEY, index);
        args.putInt(TOTAL_KEY, total);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void onSetupComplete() {
        super.onSetupComplete();

        // Reads the id stored by newInstance; the presenter must already have been injected in
        // onPreSetup.
        presenter.loadComments(getArguments().getInt(QUESTION_ID_KEY));
    }
    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every visible row so that fields changed without a notify, such as the upVoted
        // and voteState updates in voteComment, are drawn when the page returns.
        adapter.notifyDataSetChanged();
    }
    final void onItemClick(RecyclerView parent, int position, View v) {
        // Shifts the adapter position past the header: with a header, position 3 becomes comment
        // index 2, and a tap on the header gives -1 and is ignored.
        int idx = position - (adapter.hasHeader() ? 1 : 0);
        if (idx >= 0) {
            presenter.openAnswer(idx);
        }
    }
    boolean onItemLongClick(RecyclerView parent, int position, View v) {
        // Uses the same header shift as onItemClick but has no negative check, so a long press on
        // the header asks the presenter for comment -1 and does nothing more when that returns
        // null.
        int idx = position - (adapter.hasHeader() ? 1 : 0);
        CommentItem commentItem = presenter.getComment(idx);
        if (commentItem != null) {
            // The dialog offers removal of this comment as a reply; only a response whose
            // statusCode is 0 removes the comment at idx through the presenter and closes the
            // dialog.
            final RemoveCommentDialogFragment dialogFrag = new RemoveCommentDialogFragment();
            dialogFrag.setComment(commentItem);
            dialogFrag.setReply(true);
            dialogFrag.show(getFragmentManager(), "");
            // The subscription is passed to the fragment's subscribe helper; onCompleted and
            // onError are empty, so only onNext acts on responses.
            subscribe(dialogFrag.getResponses()
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Object o) {
                            handleResponse((BaseResponse) o);
                        }

                        public void handleResponse(BaseResponse response) {
                            if (response.statusCode == 0) {
                                presenter.removeComment(idx);
                                dialogFrag.dismiss();
                            }
                        }
                    }));
            // Both branches return true, so every long press is consumed whether or not a dialog
            // opened.
            return true;
        } else {
            return true;
        }
    }

    @Override
    public void showQuestion(Question question) {
        // A null question leaves any existing header in place.
        if (question != null) {
            adapter.setHeader(question);
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void showComments(List<CommentItem> items) {
        // The footer value is a flag, not a count: 1 when comments exist and 0 otherwise, and
        // FooterViewHolder shows the empty text for 0. A null or empty list replaces the items
        // with a new empty list.
        if (items != null && !items.isEmpty()) {
            adapter.setItems(items);
            adapter.setFooter(1);
        } else {
            adapter.setItems(new java.util.ArrayList<CommentItem>());
            adapter.setFooter(0);
        }
        adapter.notifyDataSetChanged();
    }
    @Override
    public void showLoading(boolean show) {
        // The guard avoids touching the spinner while the bound field is still null, that is,
        // before onViewCreated has run ButterKnife.bind.
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(show);
    }

    @Override
    public void showLoginRequired() {
        // Clears the choice highlight set by onChoice1Click or onChoice2Click, so the choice
        // tapped before this callback does not stay marked.
        adapter.clearHeaderSelection();
    }

    /**
     * Adapter with a Question header, CommentItem rows and an Integer footer flag. It keeps the
     * header holder it creates so that the poll selection can be reset later.
     */
    class CommentAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, Question, CommentItem, Integer> {
        private CommentAdapter() {}

        @Override
        protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new CommentViewHolder.Builder()
                    .setContext(getActivity())
                    .setItemView(LayoutInflater.from(getActivity()).inflate(R.layout.item_comment, parent,false))
                    .setContainerType(CommentViewHolder.Builder.ContainerType.QUESTION)
                    .setVoteable(true)
                    .build();
        }

        /**
         * Each bind attaches a vote listener built from this adapter and the row's position.
         */
        @Override
        protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((CommentViewHolder) holder).bind(getItem(position));

            ((CommentViewHolder) holder).setQuestionUpvotedClickListener(QuestionPageItemClickListenerFactory.create(CommentAdapter.this, position));
        }

        /**
         * Gets an account through accountManager.ensureAccount, flat-maps it into a vote request,
         * and on a statusCode 0 response toggles the comment locally. For example, upVoted 5 with
         * voteState 0 becomes upVoted 6 and voteState 1, and a second success takes it back to 5
         * and 0.
         */
        void voteComment(int position, View v) {
            subscribe(
                    accountManager
                            .ensureAccount(getActivity())
                            .flatMap(QuestionPageAccountFunctionFactory.create(CommentAdapter.this, position))
                            .subscribe(new Subscriber() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Object o) {
                                    handleResponse((BaseResponse) o);
                                }

                                public void handleResponse(BaseResponse response) {
                                    if (response.statusCode == 0) {
                                        // The count changes before voteState flips, because both
                                        // lines must read the old voteState.
                                        CommentAdapter.this.getItem(position).upVoted = CommentAdapter.this.getItem(position).upVoted + (CommentAdapter.this.getItem(position).voteState == 0 ? 1 : -1);
                                        CommentAdapter.this.getItem(position).voteState(1 - CommentAdapter.this.getItem(position).voteState);
                                    }
                                }
                            }));
        }
        // Without an account, a non-zero status makes the vote handler skip the update.
        Observable requestVote(int position, PersonalAccount account) {
            Observable response;
            if (account == null) {
                BaseResponse failure = new BaseResponse();
                failure.statusCode = Integer.MAX_VALUE;
                response = Observable.just(failure);
            } else {
                // The requested state is the opposite of the current one, 1 - voteState, which
                // matches the toggle applied on success; the comment id is sent as a string.
                response = presenter.voteComment(account.mAccessToken, account.mValidUid, (getItem(position).id + ""), account.mProfile.uid, 1 - getItem(position).voteState);
            }
            return response;
        }

        /**
         * Set each time a header holder is created and read by clearHeaderSelection; it is null
         * until the adapter has created a header.
         */
        private HeaderViewHolder headerHolder;
        @Override
        protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
            headerHolder = new HeaderViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.header__question_page, parent, false));
            return headerHolder;
        }

        @Override
        protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((HeaderViewHolder) holder).bind(getHeader());
        }

        @Override
        protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
            return new FooterViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.footer__fragment_question_page, parent, false));
        }

        /**
         * Passes the footer flag from showComments, 1 or 0, to the empty-text toggle.
         */
        @Override
        protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((FooterViewHolder) holder).updateEmptyVisibility(getFooter());
        }

        /**
         * Delegates to the base adapter; onItemClick and onItemLongClick call it to decide whether
         * to subtract one from positions.
         */
        @Override
        protected boolean hasHeader() {
            return super.hasHeader();
        }

        public void clearHeaderSelection() {
            if (headerHolder != null) {
                headerHolder.resetChoiceSelection();
            }
        }
    }

    /**
     * Holds the header views, each looked up once by id, and fills them from a Question: text,
     * images, the two-choice poll or its result, and the page indicator dots.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView date;
        TextView hits;
        TextView commentNum;
        TextView content;
        LinearLayout imageContainer;
        LinearLayout voteArea;
        TextView choice1;
        TextView choice2;
        LinearLayout resultArea;
        TextView resultChoice1;
        TextView resultChoice2;
        LinearLayout resultBarArea;
        LinearLayout resultBar1;
        LinearLayout resultBar2;
        TextView resultPercentage1;
        TextView resultPercentage2;
        LinearLayout indicatorContainer;
        public HeaderViewHolder(View itemView) {
            super(itemView);
            title = ButterKnife.findById(itemView, R.id.title__fragment_question_page);
            date = ButterKnife.findById(itemView, R.id.date__fragment_question_page);
            hits = ButterKnife.findById(itemView, R.id.hits__fragment_question_page);
            commentNum = ButterKnife.findById(itemView, R.id.comment_num__fragment_question_page);
            content = ButterKnife.findById(itemView, R.id.content__fragment_question_page);
            imageContainer = ButterKnife.findById(itemView, R.id.image_container__fragment_question_page);
            voteArea = ButterKnife.findById(itemView, R.id.vote_area__fragment_question_page);
            choice1 = ButterKnife.findById(itemView, R.id.choice_1__fragment_question_page);
            choice2 = ButterKnife.findById(itemView, R.id.choice_2__fragment_question_page);
            resultArea = ButterKnife.findById(itemView, R.id.result_area__fragment_question_page);
            resultChoice1 = ButterKnife.findById(itemView, R.id.result_choice_1__fragment_question_page);
            resultChoice2 = ButterKnife.findById(itemView, R.id.result_choice_2__fragment_question_page);
            resultBarArea = ButterKnife.findById(itemView, R.id.result_bar_area__fragment_question_page);
            resultBar1 = ButterKnife.findById(itemView, R.id.result_bar_1__fragment_question_page);
            resultBar2 = ButterKnife.findById(itemView, R.id.result_bar_2__fragment_question_page);
            resultPercentage1 = ButterKnife.findById(itemView, R.id.result_percentage_1__fragment_question_page);
            resultPercentage2 = ButterKnife.findById(itemView, R.id.result_percentage_2__fragment_question_page);
            indicatorContainer = ButterKnife.findById(itemView, R.id.indicator_container__fragment_question_page);
        }
        public void bind(Question question) {
            title.setText(question.title);
            // The date pattern comes from the month_date string resource, and a new formatter is
            // built on each bind.
            date.setText(new SimpleDateFormat(getString(R.string.month_date)).format(question.date));

            // The vote count shows only for votable questions; otherwise its text is cleared and
            // the view is removed from the layout.
            if (question.votable()) {
                hits.setText(question.voteCount + "");
                hits.setVisibility(View.VISIBLE);
            } else {
                hits.setText("");
                hits.setVisibility(View.GONE);
            }
            commentNum.setText(question.commentCount + "");

            if (TextUtils.isEmpty(question.content)) {
                content.setVisibility(View.GONE);
            } else {
                content.setVisibility(View.VISIBLE);
                content.setText(question.content);
            }

            // Images are added only while the container is empty, so rebinding the same holder
            // does not append duplicates. Each image gets 4dp rounded corners and is loaded by
            // Glide without animation.
            if (imageContainer.getChildCount() == 0 && question.picUrls!= null && !question.picUrls.isEmpty()) {
                for (String url : question.picUrls) {
                    RoundedImageView img = new RoundedImageView(getActivity());
                    img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    img.setCornerRadius(DisplayUtils.dpToPx(getActivity().getBaseContext(), 4));
                    img.setBorderWidth(0.0F);
                    img.setBorderColor(0);
                    img.mutateBackground(true);
                    img.setOval(false);
                    img.setTileModeX(Shader.TileMode.REPEAT);
                    img.setTileModeY(Shader.TileMode.REPEAT);
                    imageContainer.addView(img);
                    com.bumptech.glide.Glide.with(getActivity())
                            .load(url)
                            .dontAnimate()
                            .into(img);
                }
            }


            // The poll is hidden when there are no choices, when the first choice has no text, or
            // when a choice was already made (currentChoice non-zero). In that last case the
            // result area shows instead.
            if (question.choices.isEmpty() || TextUtils.isEmpty(question.choices.get(0).content) || question.currentChoice != 0) {
                voteArea.setVisibility(View.GONE);
                if (question.currentChoice != 0) {
                    resultArea.setVisibility(View.VISIBLE);
                    resultChoice1.setText(question.choices.get(0).content);
                    resultChoice2.setText(question.choices.get(1).content);
                    // Bar weights are the raw vote counts, so the two bars split the width in
                    // proportion to the votes.
                    LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) resultBar1.getLayoutParams();
                    param1.weight = question.choices.get(0).voted;
                    resultBar1.setLayoutParams(param1);
                    resultBar1.requestLayout();

                    LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) resultBar2.getLayoutParams();
                    param2.weight = question.choices.get(1).voted;
                    resultBar2.setLayoutParams(param2);
                    resultBar2.requestLayout();
                    // Integer percentages: votes of 2 and 1 give 200 / 3 = 66 for the first choice
                    // and 100 - 66 = 34 for the second, so the two shown values add up to 100.
                    int p1 = (question.choices.get(0).voted * 100) / (question.choices.get(0).voted + question.choices.get(1).voted);
                    resultPercentage1.setText(String.format("%d%%", p1));
                    resultPercentage2.setText(String.format("%d%%", 100 - p1));
                    // currentChoice 1 emphasises the first choice and any other non-zero value the
                    // second. The unchosen bar is INVISIBLE rather than GONE, so it keeps its
                    // weighted space and the chosen bar keeps its proportional width.
                    if (question.currentChoice == 1) {
                        resultChoice1.setTypeface(null, Typeface.BOLD);
                        resultChoice2.setTypeface(null, Typeface.NORMAL);
                        resultBar1.setVisibility(View.VISIBLE);
                        resultBar2.setVisibility(View.INVISIBLE);
                        resultPercentage1.setTypeface(null, Typeface.BOLD);
                        resultPercentage1.setTextColor(getResources().getColor(android.R.color.white));
                        resultPercentage2.setTypeface(null, Typeface.NORMAL);
                        resultPercentage2.setTextColor(getResources().getColor(R.color.colorAccent));

                    } else {
                        resultChoice1.setTypeface(null, Typeface.NORMAL);
                        resultChoice2.setTypeface(null, Typeface.BOLD);
                        resultBar1.setVisibility(View.INVISIBLE);
                        resultBar2.setVisibility(View.VISIBLE);
                        resultPercentage1.setTypeface(null, Typeface.NORMAL);
                        resultPercentage1.setTextColor(getResources().getColor(R.color.colorAccent));
                        resultPercentage2.setTypeface(null, Typeface.BOLD);
                        resultPercentage2.setTextColor(getResources().getColor(android.R.color.white));

                    }

                } else {
                    resultArea.setVisibility(View.GONE);
                }
            } else {
                resultArea.setVisibility(View.GONE);

                // Open poll: shows both choices with click listeners built from this holder, and
                // reads at least two choices.
                voteArea.setVisibility(View.VISIBLE);
                choice1.setText(question.choices.get(0).content);
                choice1.setOnClickListener(QuestionPageVoteClickListenerFactory.create(this));
                choice2.setText(question.choices.get(1).content);
                choice2.setOnClickListener(QuestionPageAnswerClickListenerFactory.create(this));


            }
            // Existing dots are removed first, so each bind rebuilds them from the arguments.
            indicatorContainer.removeAllViewsInLayout();
            // Dots appear only when there is more than one page: one per page, with the INDEX_KEY
            // page selected. The last dot gets a 16dp right margin and the others 8dp, so total 3
            // with index 1 gives unselected, selected, unselected with margins 8, 8 and 16dp.
            if (getArguments().getInt(TOTAL_KEY) >1) {
                for (int i = 0; i < getArguments().getInt(TOTAL_KEY); i++) {
                    ImageView indicator = new ImageView(getActivity());
                    if (i == getArguments().getInt(INDEX_KEY)) {
                        indicator.setImageDrawable(getResources().getDrawable(R.drawable.question_indicator_selected));
                    } else {
                        indicator.setImageDrawable(getResources().getDrawable(R.drawable.question_indicator_unselected));
                    }

                    LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (i == getArguments().getInt(TOTAL_KEY) -1) {
                        parms.setMargins(0, 0, DisplayUtils.dpToPx(getActivity().getBaseContext(), 16), 0);
                    } else {
                        parms.setMargins(0, 0, DisplayUtils.dpToPx(getActivity().getBaseContext(), 8), 0);
                    }
                    indicator.setLayoutParams(parms);

                    indicatorContainer.addView(indicator);
                }
            }
        }
        /**
         * Marks the first choice selected and the second not, then votes 1, the same value bind
         * later compares with currentChoice.
         */
        final void onChoice1Click(View view) {
            choice2.setSelected(false);
            choice1.setSelected(true);
            voteChoice(1);
        }
        /**
         * Mirrors onChoice1Click for the second choice and votes 2.
         */
        void onChoice2Click(View view) {
            choice1.setSelected(false);
            choice2.setSelected(true);
            voteChoice(2);
        }
        /**
         * Reached through clearHeaderSelection from showLoginRequired.
         */
        public void resetChoiceSelection() {
            choice1.setSelected(false);
            choice2.setSelected(false);
        }

    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView emptyText;
        public FooterViewHolder(View itemView) {
            super(itemView);
            emptyText = ButterKnife.findById(itemView, R.id.empty_text);
        }
        /**
         * size is the flag from showComments: 0 shows the empty text, and any other value hides
         * it.
         */
        public void updateEmptyVisibility(Integer size) {
            if (size == 0) {
                emptyText.setVisibility(View.VISIBLE);
            } else {
                emptyText.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Forwards the choice number, 1 or 2, to the presenter.
     */
    private void voteChoice(int choice) {
        presenter.vote(choice);
    }
}
