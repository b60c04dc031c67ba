/*
 * Posts an answer to a question. publish sends the typed text and the question id from the
 * activity's intent through the presenter, and finishes the activity when the response's status
 * code is 0. When the view is created, the at-sign view is hidden and the input hint is set for an
 * answer.
 */
package world.lil.android.question.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import javax.inject.Inject;

import world.lil.android.R;
import world.lil.android.common.presenter.InjectField;
import world.lil.android.common.service.ServiceSubscriber;
import world.lil.android.data.response.BaseResponse;
import world.lil.android.question.presenter.ReplyPresenter;

public class QuestionCommentFragment extends BaseQuestionInputFragment implements ReplyPresenter.QuestionCommentView {
    @Inject
    @InjectField
    ReplyPresenter presenter;

    @Bind(R.id.at_sign__question_comment_activity)
    View atSign;

    @Override
    void publish() {
        // Empty input sends nothing. Text made only of spaces is not empty and is sent.
        if (TextUtils.isEmpty(content.getEditableText().toString())) {
            return;
        }

        // The question id falls back to -1 when the intent has no "question-id" extra.
        subscribe(presenter.loadReplies(getActivity().getIntent().getIntExtra("question-id", -1), content.getEditableText().toString())
                .subscribe(new ServiceSubscriber(getActivity().getBaseContext()) {
                    @Override
                    public void onNext(final Object response) {
                        onResponse((BaseResponse) response);
                    }

                    public void onResponse(BaseResponse baseResponse) {
                        // Any other status code leaves the screen open with the text still in
                        // place.
                        if (baseResponse.statusCode == 0) {
                            QuestionCommentFragment.this.getActivity().finish();
                        }
                    }
                }));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getMainComponent().inject(this);
        super.onViewCreated(view, savedInstanceState);
        atSign.setVisibility(View.GONE);
        content.setHint(R.string.please_enter_answer);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.answer);
    }
}
