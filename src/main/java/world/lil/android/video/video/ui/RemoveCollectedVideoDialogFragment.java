/*
 * Confirmation dialog for removing one collected video. The caller calls removeVideo to set the
 * video id and get the result stream, and shows the dialog. A tap anywhere on the dialog's view
 * sends the delete request and forwards the response to that stream. Dismissing the dialog is left
 * to the caller once it has judged the response.
 */
package world.lil.android.video.video.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;

import javax.inject.Inject;

import world.lil.android.App;
import world.lil.android.R;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.service.CollectedVideoManager;
import world.lil.android.data.response.BaseResponse;

/**
 * dialog fragment for remove collected video
 */
public class RemoveCollectedVideoDialogFragment extends DialogFragment {
  @Bind(R.id.action_message__dialog_single_action)
  TextView mActionMessage;
  /**
   * A PublishSubject delivers only to current subscribers, so the caller must subscribe before the
   * confirm tap to see the response.
   */
  private final PublishSubject<BaseResponse> resultSubject = PublishSubject.create();
  private String videoId;
  @Inject
  ApiClient removeService;
  @Inject
  CollectedVideoManager collectionService;

  private Subscription subscription;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    ((App)getActivity().getApplication()).getComponent().inject(this);
    // Must happen before the dialog's content is set, which takes place after onCreateView
    // returns.
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    View v = inflater.inflate(R.layout.dialog_single_action, container, false);
    ButterKnife.bind(this, v);
    mActionMessage.setText(R.string.remove_video_from_collection);
    v.setOnClickListener(this::onConfirmClick);
    return v;
  }

  /**
   * Sends the videoId set by removeVideo, and each tap sends another request.
   */
  void onConfirmClick(View v) {
    // A failed removal leaves the dialog open so the user can tap again.
    collectionService.deleteVideo(null, videoId).subscribe(resultSubject::onNext, throwable -> { });
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      // Full width with wrapped height, and a transparent window background so only the inflated
      // layout's own background shows.
      dialog.getWindow()
        .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
  }

  /**
   * Returns the same stream on every call; each call replaces the stored id.
   */
  public Observable<BaseResponse> removeVideo(String videoId) {
    this.videoId = videoId;
    return resultSubject.asObservable();
  }

}
