/*
 * Hosts one question input screen, picked from the intent's input-type extra: a reply to a
 * comment, or otherwise a comment. startComment and startReplyToComment build those intents.
 * onCreate creates a QuestionComponent that child fragments inject from through getComponent. Back
 * pops the fragment back stack before leaving the activity.
 */
package world.lil.android.question.ui;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import world.lil.android.common.view.SingleFragmentActivity;
import world.lil.android.question.inject.component.QuestionComponent;
import world.lil.android.question.inject.module.QuestionModule;

public class QuestionInputActivity extends SingleFragmentActivity {
    public static final String TYPE_COMMENT = "comment";
    public static final String TYPE_REPLY_TO_COMMENT = "reply-to-comment";
    public static final String EXTRA_COMMENT_ID = "comment-id";
    public static final String EXTRA_USER_ID = "user-id";
    public static final String EXTRA_USERNAME = "username";
    private static final String EXTRA_INPUT_TYPE = "input-type";
    /**
     * Null until onCreate runs, so getComponent returns null if it is called earlier.
     */
    private QuestionComponent component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        component = getMainComponent().plus(new QuestionModule());
    }

    public QuestionComponent getComponent() {
        return component;
    }

    @Override
    @android.support.annotation.NonNull
    protected Fragment createFragment() {
        BaseQuestionInputFragment fragment;
        // Both start methods set this extra. Switching on a null string throws a
        // NullPointerException, so the activity must be started with this extra. An unknown type
        // falls through to the comment fragment.
        switch (getIntent().getStringExtra(EXTRA_INPUT_TYPE)) {
            case TYPE_REPLY_TO_COMMENT:
                fragment = new QuestionReplyToCommentFragment();
                break;
            case TYPE_COMMENT:
            default:
                fragment = new QuestionCommentFragment();
        }
        return fragment;
    }

    public static void startComment(Context context, int questionId) {
        Intent intent = new Intent();
        // QuestionCommentFragment reads this key from the intent and uses -1 when it is missing.
        intent.putExtra("question-id", questionId);
        intent.putExtra(EXTRA_INPUT_TYPE, TYPE_COMMENT);
        intent.setClass(context, QuestionInputActivity.class);
        context.startActivity(intent);
    }

    public static void startReplyToComment(Context context, int questionId, String userId, String username, String commentId) {
        Intent intent = new Intent();
        intent.putExtra("question-id", questionId);
        intent.putExtra(EXTRA_COMMENT_ID, commentId);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_USERNAME, username);
        // The reply intent carries the comment, user id and username in addition to the question
        // id.
        intent.putExtra(EXTRA_INPUT_TYPE, TYPE_REPLY_TO_COMMENT);
        intent.setClass(context, QuestionInputActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // With no entries, back leaves as usual. Otherwise only the top entry is popped and the
        // activity stays open.
        if (getFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
        } else {
            getFragmentManager().popBackStack();
        }
    }
}
