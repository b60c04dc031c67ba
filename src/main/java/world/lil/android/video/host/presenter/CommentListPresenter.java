/*
 * Loads the comment list for one host and pushes it into an attached view. Attaching runs
 * loadComments, which attaches through the base presenter, asks ApiClient for the comments of the
 * view's host id and registers the subscription. A response replaces the view's items, and a
 * failure only shows a short toast. resolveData returns what buildState returns, which is null.
 */
package world.lil.android.video.host.presenter;

import android.widget.Toast;

import rx.Subscriber;

import javax.inject.Inject;

import world.lil.android.R;
import world.lil.android.common.RxPresenter;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.view.DataListView;
import world.lil.android.data.item.CommentItem;
import world.lil.android.data.response.CommentListResponse;

public class CommentListPresenter extends RxPresenter<CommentListPresenter.CommentListView, CommentListPresenter.CommentListState> {

	private final ApiClient service;

	@Inject
	public CommentListPresenter(ApiClient service) {
		this.service = service;
	}

	protected CommentListState buildState(CommentListView view) {
		return null;
	}

	@Override
	protected void onAttach(CommentListView view) {
		// super.onAttach is not called here directly, because loadComments makes that call itself
		// before subscribing.
		loadComments(view);
	}

	/**
	 * super.onAttach must run before the subscription is added, so the view is already attached
	 * when results arrive. The view's getHostId() value is sent as the request argument.
	 */
	protected void loadComments(CommentListView view) {
		super.onAttach(view);
		addSubscription(service.getJournalistComments(view.getHostId())
								.subscribe(new Subscriber() {
									@Override
									public void onCompleted() {

									}

									@Override
									public void onError(Throwable e) {
										// On an error the current items stay as they are and no
										// retry is made.
										Toast.makeText(view.getActivity(), R.string.fetching_data_error, Toast.LENGTH_SHORT).show();
									}

									@Override
									public void onNext(Object o) {
										// The cast assumes each emitted item is a
										// CommentListResponse.
										onResponse((CommentListResponse) o);
									}

									public void onResponse(CommentListResponse response) {
										// A null comments list is forwarded unchanged, and the
										// view decides what to show for it.
										view.setItems(response.comments);
									}
								}));
	}

	@Override
	protected CommentListState resolveData(CommentListView view) {
		return buildState(view);
	}

	public interface CommentListView extends DataListView<CommentListState, CommentItem> {

		android.app.Activity getActivity();
	}

	public interface CommentListState {

	}
}
