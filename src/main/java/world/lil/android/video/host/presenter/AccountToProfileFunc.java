/*
 * Adapts HostProfilePresenter.fetchFollowState into an RxJava Func1 so it can be handed to
 * flatMap: each account emitted by the account stream becomes a profile request for the view
 * captured at creation. Instances come only from create, because the constructor is private.
 */
package world.lil.android.video.host.presenter;

import rx.functions.Func1;
import rx.Observable;

import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.response.HostProfileResponse;

final class AccountToProfileFunc implements Func1<PersonalAccount, Observable<HostProfileResponse>> {

	private final HostProfilePresenter presenter;
	private final HostProfilePresenter.HostProfileView view;

	private AccountToProfileFunc(HostProfilePresenter presenter, HostProfilePresenter.HostProfileView view) {
		this.presenter = presenter;
		this.view = view;
	}

	public static Func1<PersonalAccount, Observable<HostProfileResponse>> create(HostProfilePresenter presenter, HostProfilePresenter.HostProfileView view) {
		return new AccountToProfileFunc(presenter, view);
	}

	@Override
	public Observable<HostProfileResponse> call(PersonalAccount account) {
		// A null account is passed through, and fetchFollowState then sends the request that
		// carries no credentials.
		return presenter.fetchFollowState(view, account);
	}
}
