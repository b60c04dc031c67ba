/*
 * Loads one host's profile for a view and forwards follow and unfollow requests. Attaching runs
 * initView, which attaches through the base presenter and then subscribes to the account stream.
 * Each account is flat-mapped through AccountToProfileFunc into fetchFollowState, which picks an
 * anonymous or a user-specific profile request. Each loaded profile goes to view.showProfile, and
 * an error shows a toast. Follow changes go straight to FollowingManager, and its Observable is
 * returned for the caller to subscribe to.
 */
package world.lil.android.video.host.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.widget.Toast;

import rx.Observable;
import rx.Subscriber;

import javax.inject.Inject;

import world.lil.android.R;
import world.lil.android.common.RxPresenter;
import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.service.FollowingManager;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.item.HostProfile;
import world.lil.android.data.response.BaseResponse;
import world.lil.android.data.response.HostProfileResponse;

public class HostProfilePresenter extends RxPresenter<HostProfilePresenter.HostProfileView, HostProfilePresenter.HostProfileState> {


	private final ApiClient service;
	private final AccountManager accountService;
	private final FollowingManager followService;

	@Inject
	public HostProfilePresenter(ApiClient service, AccountManager accountService, FollowingManager followService) {
		this.service = service;
		this.accountService = accountService;
		this.followService = followService;
	}

	protected HostProfileState buildState(HostProfileView view) {
		return null;
	}

	@Override
	protected void onAttach(HostProfileView view) {
		initView(view);
	}

	@Override
	protected HostProfileState resolveData(HostProfileView view) {
		return buildState(view);
	}

	protected void initView(HostProfileView view) {
		// The base attach has to happen before loadProfile, so the subscription is added for a
		// view that is already attached.
		super.onAttach(view);
		loadProfile(view);
	}

	private void loadProfile(HostProfileView view) {
		addSubscription(accountService.getAccount()
								.flatMap(AccountToProfileFunc.create(this, view))
								.subscribe(new Subscriber() {
									@Override
									public void onCompleted() {

									}

									@Override
									public void onError(Throwable e) {
										Toast.makeText(view.getActivity(), R.string.fetching_data_error, Toast.LENGTH_SHORT).show();
									}

									@Override
									public void onNext(Object o) {
										// The cast assumes each emitted item is a
										// HostProfileResponse.
										onProfileLoaded((HostProfileResponse) o);
									}

									public void onProfileLoaded(HostProfileResponse response) {
										view.showProfile(response.profile);
									}
								}));
	}

	Observable fetchFollowState(HostProfilePresenter.HostProfileView view, PersonalAccount account) {
		Observable profileObserable;
		// With no account only the host id is sent; with an account, its access token and
		// mValidUid go along, which means a signed-in account selects getHostProfileForUser.
		if (account == null) {
			profileObserable = service.getHostProfile(view.getHostId());
		} else {
			profileObserable = service.getHostProfileForUser(view.getHostId(), account.mAccessToken, account.mValidUid);
		}
		return profileObserable;
	}

	/**
	 * The FollowingManager Observable is returned unsubscribed, so the caller chooses when to
	 * subscribe and how to read the status code.
	 */
	public Observable<BaseResponse> unfollowHost(android.app.Activity activity, @NonNull HostProfile host) {
		return followService.unfollow(activity, host);
	}

	public Observable<BaseResponse> followHost(android.app.Activity activity, @NonNull HostProfile host) {
		return followService.follow(activity, host);
	}

	public interface HostProfileView extends View2<HostProfileState> {

		String getHostId();

		void showProfile(HostProfile host);

		android.app.Activity getActivity();

	}

	public interface HostProfileState {

	}
}
