/*
 * Hosts a single question page. start puts the question id into an explicit intent and launches
 * the activity. onCreate inflates the layout, binds the back button and adds a
 * QuestionPageFragment for that id into the container.
 */
package world.lil.android.question.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import world.lil.android.R;
import world.lil.android.common.view.SocialActivity;

public class SingleQuestionActivity extends SocialActivity {

    private static final String QUESTION_ID_KEY = "question-id";

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_question);
        ButterKnife.bind(this);

        // The fragment is added only on first creation, because after a restore the fragment
        // manager already holds the page fragment and a second add would stack a duplicate. A
        // missing question id reaches the fragment as -1.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.container, QuestionPageFragment.newInstance(getIntent().getIntExtra(QUESTION_ID_KEY, -1)))
                    .commit();
        }
    }

    /**
     * The key used here is the same QUESTION_ID_KEY that onCreate reads, so callers must go
     * through start, or use that key, to pass the id.
     */
    public static void start(Context context, int questionId) {
        Intent intent = new Intent();
        intent.putExtra(QUESTION_ID_KEY, questionId);
        intent.setClass(context, SingleQuestionActivity.class);
        context.startActivity(intent);
    }
}
