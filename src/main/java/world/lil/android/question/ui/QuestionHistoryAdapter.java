/*
 * Shows Question items in a RecyclerView under one spacer header row. Each item row's answer view
 * gets a listener that holds its bind position. A click comes back to onItemClicked, which removes
 * the header offset before calling the OnItemSelectedListener passed to the constructor.
 */
package world.lil.android.question.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.List;

import world.lil.android.R;
import world.lil.android.data.item.Question;

public class QuestionHistoryAdapter extends com.karumi.headerrecyclerview.HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, Object, Question, Object> {
  private final Context context;
  private final OnItemSelectedListener listener;

  public QuestionHistoryAdapter(Context context, OnItemSelectedListener listener) {
    this.context = context;
    this.listener = listener;
  }

  @Override
  public void setItems(List<Question> items) {
    // The header is set on every call and before the items, so the spacer row exists even when the
    // list is empty.
    setHeader(new Object());
    super.setItems(items);
  }

  @Override
  protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
    return new QuestionHistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_question_history, parent, false));
  }

  @Override
  protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((QuestionHistoryViewHolder) holder).bind(getItem(position), position);
  }

  @Override
  protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int itemType) {
    // RecyclerView.ViewHolder is abstract, so an anonymous subclass wraps the spacer layout; no
    // data is bound into it.
    return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.header_extra_space, parent, false)) {
      @Override
      public String toString() {
        return super.toString();
      }
    };
  }

  @Override
  public boolean hasHeader() {
    return super.hasHeader();
  }

  public interface OnItemSelectedListener {
    public void onItemSelected(int position);
  }

  public class QuestionHistoryViewHolder extends RecyclerView.ViewHolder {

    private final TextView titleView;
    private final TextView hitsView;
    private final TextView commentCountView;
    private final TextView dateView;
    private final View answerView;

    public QuestionHistoryViewHolder(View rootView) {
      super(rootView);

      titleView = ButterKnife.findById(rootView, R.id.title__question_history_item);
      hitsView = ButterKnife.findById(rootView, R.id.hits__question_history_item);
      commentCountView = ButterKnife.findById(rootView, R.id.comment_num__question_history_item);
      dateView = ButterKnife.findById(rootView, R.id.date__question_history_item);
      answerView = ButterKnife.findById(rootView, R.id.answer__item_question_history);
    }

    public void bind(Question item, int position) {
      titleView.setText(item.title);

      // Both branches set visibility and text, so a recycled holder never keeps the vote state of
      // the question it showed before.
      if (item.votable()) {
        hitsView.setVisibility(View.VISIBLE);
        hitsView.setText("" + item.voteCount);
      } else {
        hitsView.setVisibility(View.GONE);
        hitsView.setText("");
      }

      commentCountView.setText("" + item.commentCount);
      // The date pattern comes from the month_date string resource, and a new formatter is built
      // on every bind.
      dateView.setText(new SimpleDateFormat(context.getString(R.string.month_date)).format(item.date));

      // The listener keeps the position given at bind time; a later change in the row's position
      // reaches it only after a rebind.
      answerView.setOnClickListener(QuestionHistoryItemClickListenerFactory.create(this, position));
    }

    /**
     * Example: with the header present, a tap on the row bound at position 3 reports index 2 to
     * the listener; without a header it reports 3.
     */
    void onItemClicked(int position, View v) {
      // The header row shifts adapter positions by one
      listener.onItemSelected(QuestionHistoryAdapter.this.hasHeader() ? position - 1 : position);
    }
  }
}
