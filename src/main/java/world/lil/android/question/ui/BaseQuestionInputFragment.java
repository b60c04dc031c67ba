/*
 * Base for the question input screens: it supplies the shared layout, fills the title from
 * getTitleText, finishes the activity on back and leaves publish to each subclass.
 */
package world.lil.android.question.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import world.lil.android.R;
import world.lil.android.common.util.ZanyEditText;
import world.lil.android.common.view.BaseFragment;

public abstract class BaseQuestionInputFragment extends BaseFragment {
    @Bind(R.id.content__question_comment)
    ZanyEditText content;

    @Bind(R.id.title__fragment_question_comment)
    TextView title;

    @OnClick(R.id.back)
    void back() {
        // Finishes the whole activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_question_comment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title text comes from the subclass each time the view is created.
        title.setText(getTitleText());

    }

    protected abstract String getTitleText();

    /**
     * The generated binder calls target.publish(), so the subclass override is the one that runs.
     */
    @OnClick(R.id.publish__fragment_question_comment)
    abstract void publish();
}
