/*
 * Hosts a QuestionReplyListFragment for one comment's replies and takes the fragment's arguments
 * from the launching intent. The two static starters write the comment-id and question-id extras,
 * and the second also writes new-comment-id. createFragment reads the same keys back, so they must
 * stay in step.
 */
package world.lil.android.question.ui;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import world.lil.android.common.view.SingleFragmentActivity;

public class QuestionReplyListActivity extends SingleFragmentActivity {
    @Override
    @android.support.annotation.NonNull
    protected Fragment createFragment() {
        // The three-argument fragment is used only when new-comment-id is non-empty; a missing
        // question-id reads back as -1.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("new-comment-id")))
            return QuestionReplyListFragment.newInstance(
                getIntent().getIntExtra("question-id", -1),
                getIntent().getStringExtra("comment-id"),
                getIntent().getStringExtra("new-comment-id"));
        else
            return QuestionReplyListFragment.newInstance(
                getIntent().getIntExtra("question-id", -1),
                getIntent().getStringExtra("comment-id"));
    }
    public static void start(final Context context, final int questionId, final String commentId) {
        final Intent intent = new Intent();

        intent.setClass(context, QuestionReplyListActivity.class);
        intent.putExtra("comment-id", commentId);
        intent.putExtra("question-id", questionId);

        context.startActivity(intent);
    }

    public static void startActivityWithNewComment(final Context context, final int questionId, final String commentId, final String newCommentId) {
        final Intent intent = new Intent();

        intent.setClass(context, QuestionReplyListActivity.class);
        intent.putExtra("comment-id", commentId);
        intent.putExtra("question-id", questionId);
        intent.putExtra("new-comment-id", newCommentId);

        context.startActivity(intent);
    }
}
