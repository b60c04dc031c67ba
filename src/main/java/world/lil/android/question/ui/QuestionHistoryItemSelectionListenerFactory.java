package world.lil.android.question.ui;

/**
 * Passes the selected history index, already shifted for the header, to the fragment to answer that
 * question.
 */
final class QuestionHistoryItemSelectionListenerFactory implements QuestionHistoryAdapter.OnItemSelectedListener {
  private final QuestionHistoryFragment fragment;

  private QuestionHistoryItemSelectionListenerFactory(QuestionHistoryFragment fragment) {
    this.fragment = fragment;
  }

  public static QuestionHistoryAdapter.OnItemSelectedListener create(
      QuestionHistoryFragment fragment) {
    return new QuestionHistoryItemSelectionListenerFactory(fragment);
  }

  private static QuestionHistoryAdapter.OnItemSelectedListener createInstance(
      QuestionHistoryFragment fragment) {
    return new QuestionHistoryItemSelectionListenerFactory(fragment);
  }

  @Override
  public void onItemSelected(int position) {
    fragment.answerQuestion(position);
  }
}
