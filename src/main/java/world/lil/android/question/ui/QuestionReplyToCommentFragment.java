/*
 * A reply editor for a question comment that supports @-mentions. Typing a lone '@' or pressing
 * the at-sign button hides the keyboard and slides in an AtUserFragment picker. The presenter
 * later calls showMention, which inserts " @name " at the cursor and recolors every mention in the
 * text. Backspace just after a mention's trailing space deletes the whole mention when the
 * presenter agrees to drop it. findMentionPosition maps a selection edge onto a spot just outside
 * a touching mention. publish sends the text along with ids read from the host activity's intent,
 * and the presenter answers through onReplySuccess or onReplyFailed.
 */
package world.lil.android.question.ui;

import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.OnClick;

import javax.inject.Inject;

import world.lil.android.R;
import world.lil.android.common.presenter.InjectField;
import world.lil.android.data.item.CommentItem;
import world.lil.android.question.presenter.CommentReplyPresenter;
import world.lil.android.user.account.view.ChooseAccountTypeFragment;

public class QuestionReplyToCommentFragment extends BaseQuestionInputFragment implements CommentReplyPresenter.ReplyView {

    @Inject
    @InjectField
    CommentReplyPresenter presenter;

    @OnClick(R.id.at_sign__question_comment_activity)
    void onAtSignClicked() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(content.getWindowToken(), 0);

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.animator.slide_up, R.animator.slide_down, R.animator.slide_up, R.animator.slide_down)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The picker receives the question and comment ids from the activity intent, with -1 when
        // question-id is missing. Its back-stack entry is named after ChooseAccountTypeFragment,
        // not AtUserFragment.
        transaction.add(
                R.id.container,
                AtUserFragment.newInstance(
                        getActivity().getIntent().getIntExtra("question-id", -1),
                        getActivity().getIntent().getStringExtra("comment-id")))
                .addToBackStack(ChooseAccountTypeFragment.class.getSimpleName())
                .commit();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        content.setOnBackspaceKeyClickedListener(BackspaceListener.create(this));
        content.setOnCursorMovedListener(ReplyToCommentListenerFactory.create(this));
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted at start, so change is exactly
                // the new text. Only a lone '@' opens the picker; pasting "@x" does not.
                String change = s.toString().substring(start, start + count);
                if (change.equals("@")) {
                    onAtSignClicked();
                    // The typed '@' is removed again, because showMention inserts its own '@'
                    // together with the name.
                    content.getEditableText().replace(start, start + count, "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    final boolean handleBackspace() {
        if (content.getSelectionStart() > 0 && content.getSelectionEnd() == content.getSelectionStart()) {
            String currentChar = content.getEditableText().toString().substring(content.getSelectionEnd() - 1, content.getSelectionEnd());
            if (" ".equals(currentChar)) {
                int end = content.getSelectionStart();
                int start = content.getEditableText().toString().substring(0, end).lastIndexOf("@");
                if (start >= 0) {
                    String mentionName = content.getEditableText().toString().substring(start + 1, end - 1);
                    if (presenter.removeMention(mentionName)) {
                        // start - 1 also removes the space that showMention puts before the '@'.
                        // Math.max keeps the range at 0 when the '@' is the first character.
                        content.getEditableText().replace(Math.max(0, start - 1), end, "");
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Checks the selection start first and falls back to the end. -1 means neither edge touches a
     * mention.
     */
    final int findMentionPosition(int start, int end) {
        int position = findMentionAt(start);
        if (position < 0) {
            position = findMentionAt(end);
        }
        return position;
    }

    private int findMentionAt(int position) {
        String text = content.getEditableText().toString();
        // position + 1 lets an '@' just right of position count, and Math.min keeps the substring
        // bound inside the text.
        int start = text.substring(0, Math.min(position + 1, content.length())).lastIndexOf("@");
        if (start >= 0) {
            int end = start + presenter.findMentionLength(text.substring(start + 1)) + 1;

            if (end >= position && start <= position + 1) {
                if (position > (start + end) / 2) {
                    return end + 1;
                } else {
                    return start - 1;
                }
            }
        }
        return -1;
    }

    @Override
    protected void onPreSetup() {
        // Injection comes from the host QuestionInputActivity's component. The cast throws a
        // ClassCastException if the fragment is hosted by any other activity.
        super.onPreSetup();
        ((QuestionInputActivity) getActivity()).getComponent().inject(this);
    }

    @Override
    void publish() {
        // Only a completely empty text is skipped; whitespace-only text is still published.
        // question-id defaults to -1 when it is absent from the intent.
        if (!TextUtils.isEmpty(content.getEditableText().toString())) {
            presenter.publishReply(
                    getActivity().getIntent().getIntExtra("question-id", -1),
                    getActivity().getIntent().getStringExtra("comment-id"),
                    getActivity().getIntent().getStringExtra("user-id"),
                    content.getEditableText().toString());
        }
    }

    @Override
    protected String getTitleText() {
        String username = getActivity().getIntent().getStringExtra("username");
        // A missing or empty username gives the generic title; otherwise the username is formatted
        // into the reply-to title.
        if (TextUtils.isEmpty(username)) {
            return getString(R.string.write_comment);
        } else {
            return getString(R.string.reply_to_user_comment, username);
        }
    }

    @Override
    public void onReplySuccess() {
        getActivity().finish();
    }

    @Override
    public void onReplyFailed() {
        Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMention(CommentItem.SimpleUser user) {
        // The surrounding spaces separate the mention from nearby text. handleBackspace depends on
        // the trailing space and also deletes the leading one.
        String mention = " @" + user.name + " ";

        int start = content.getSelectionEnd();
        content.getEditableText().insert(start, mention);
        // The text is rebuilt as a plain string, so spans already in the field are dropped and
        // every mention is recolored from scratch below.
        String text = new SpannableString(content.getEditableText().toString()).toString();
        SpannableString spannableString = new SpannableString(text);

        int mentionIndex = text.indexOf("@");
        // Every '@' is checked, and only those for which findMentionLength returns more than 0 are
        // colored. The span covers the '@' plus that many characters; for example, "@bob" at index
        // 3 with length 3 colors indices 3 to 7.
        while (mentionIndex >= 0) {
            int length = presenter.findMentionLength(text.substring(mentionIndex + 1));
            if (length > 0) {
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)),
                        mentionIndex,
                        mentionIndex + length + 1,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            mentionIndex = text.indexOf("@", mentionIndex + 1);
        }

        content.setText(spannableString);
        // setText replaced the whole content, so the cursor is placed again, just past the
        // inserted mention and its trailing space.
        content.setSelection(start + mention.length());
    }
}
