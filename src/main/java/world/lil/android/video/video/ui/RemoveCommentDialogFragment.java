/*
 * Shows a titleless dialog of actions for one comment or reply: delete it if the signed-in user
 * wrote it, otherwise report it, and copy its text in either case. setComment, and setReply for
 * replies, must be called before the view is created, because onCreateView reads the comment's uid
 * and the reply flag. The delete request is subscribed with an action built around
 * responseSubject, which callers observe through getResponses. Every subscription made through
 * addSubscription is collected so onDestroyView can cancel it.
 */
package world.lil.android.video.video.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import rx.Subscription;

import javax.inject.Inject;

import world.lil.android.App;
import world.lil.android.R;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.item.CommentItem;
import world.lil.android.data.response.BaseResponse;
import world.lil.android.video.api.VideoDataSource;

public class RemoveCommentDialogFragment extends DialogFragment {


    /**
     * Filled by the app component at the start of onCreateView; null before that.
     */
    @Inject
    VideoDataSource presenter;


    @Bind(R.id.report_comment)
    TextView mReportComment;
    @Bind(R.id.copy_to_clipboard)
    TextView mCopyContent;
    @Bind(R.id.action_message__dialog_single_action)
    TextView mRemoveCommentView;

    private CommentItem comment;
    /**
     * A BehaviorSubject replays its latest item to each new subscriber, so a listener attached
     * after a response has arrived still receives it.
     */
    private final rx.subjects.BehaviorSubject<BaseResponse> responseSubject = rx.subjects.BehaviorSubject.create();
    /**
     * Unsubscribed in onDestroyView; after that, an RxJava CompositeSubscription immediately
     * unsubscribes anything added to it.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * Switches the labels and the copy toast to reply wording; read in onCreateView, so set it
     * before the dialog is shown.
     */
    private boolean isReply = false;

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        ((App) getActivity().getApplication()).getComponent().inject(this);
        // Window features must be requested before the dialog's content is set; this drops the
        // title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View view = inflater.inflate(R.layout.comment_long_click, container, false);
        ButterKnife.bind(this, view);
        // Each factory gets this fragment and calls the handler it is named for.
        mRemoveCommentView.setOnClickListener(RemoveCommentConfirmListener.create(this));
        mCopyContent.setOnClickListener(RemoveCommentCopyListener.create(this));
        mReportComment.setOnClickListener(RemoveCommentReportListener.create(this));


        // comment must already be set, or this throws NullPointerException. A null account
        // instance means nobody is signed in, so the else branch shows Report. TextUtils.equals
        // also counts two null uids as equal.
        if (PersonalAccount.getInstance(getActivity()) != null && TextUtils.equals(comment.uid,
                PersonalAccount.getInstance(getActivity()).mProfile.uid)) {
            mRemoveCommentView.setVisibility(View.VISIBLE);
            mReportComment.setVisibility(View.GONE);
        } else {
            mRemoveCommentView.setVisibility(View.GONE);
            mReportComment.setVisibility(View.VISIBLE);
        }
        // Only the labels change for replies; which buttons show is decided above by authorship
        // alone.
        if (isReply) {
            mRemoveCommentView.setText(R.string.remove_reply);
            mReportComment.setText(R.string.report_reply);
            mCopyContent.setText(R.string.copy_reply);
        }

        return view;
    }

    final void onRemoveClick(View view) {
        // The id becomes a string by concatenation. The subscription is stored so onDestroyView
        // cancels a delete still in flight; this method itself neither dismisses the dialog nor
        // shows a toast.
        addSubscription(presenter.deleteComment(comment.id + "").subscribe(RemoveCommentResponseAction.create(responseSubject)));
    }



    /**
     * Copies the raw comment content as plain text labelled videoapp, then confirms with a toast
     * worded by isReply and closes the dialog.
     */
    final void onCopyClick(View view) {
        ((ClipboardManager)
                getActivity().getBaseContext().getSystemService(Activity.CLIPBOARD_SERVICE)).setPrimaryClip(
                ClipData.newPlainText("videoapp", comment.content));
        Toast.makeText(getActivity().getBaseContext(), isReply? R.string.reply_copied : R.string.comment_copied, Toast.LENGTH_SHORT).show();
        dismiss();
    }


    void showReportSuccess(View view) {
        // Dismisses first, then shows the report-success toast through the activity's base
        // context.
        this.dismiss();
        Toast.makeText(getActivity().getBaseContext(), R.string.report_success, Toast.LENGTH_SHORT)
                .show();
    }


    public void setComment(final CommentItem comment) {
        this.comment = comment;
    }

    public void setReply(boolean reply) {
        isReply = reply;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not being shown as a dialog, and then the window
        // changes are skipped.
        if (dialog != null) {
            // Full width and wrap-content height; the transparent drawable replaces the default
            // window background behind the layout.
            dialog.getWindow()
                    .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests such as a delete, so none of their callbacks run after the view
        // is gone.
        subscriptions.unsubscribe();
    }

    protected void addSubscription(final Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Read-only view of the subject, so callers can subscribe but cannot push items.
     */
    public rx.Observable<BaseResponse> getResponses() {
        return responseSubject.asObservable();
    }
}
