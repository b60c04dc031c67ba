/*
 * Lets the user choose how to sign in. The existing-account and phone-registration buttons start
 * LoginActivity or RegisterActivity and close this screen. The two social buttons subscribe to
 * userService calls and save an account whose response has status 0. On resume it loads the stored
 * account through ChooseAccountTypeAction, which reports back to onAccountLoaded, and on detach it
 * saves a null account if userService still reports no login.
 */
package world.lil.android.user.account.view;

import butterknife.OnClick;

import rx.Subscriber;

import world.lil.android.R;
import world.lil.android.common.view.BaseFragment;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.response.AccountInfoResponse;

public class ChooseAccountTypeFragment extends BaseFragment {

  @OnClick(R.id.use_existing_account)
  void useExistingAccount() {
    startActivityOf(LoginActivity.class);
    getActivity().finish();
  }

  @OnClick(R.id.back) void onBackClicked() {
    getActivity().finish();
  }

  @OnClick(R.id.login_with_wechat) void onLoginWithWechatClicked() {
    // Only a statusCode of 0 leads to saving the account. Other codes, and any errors, end without
    // effect and leave the screen open.
    subscribe(userService.fetchAccountInfo(getActivity())
        .subscribe(new Subscriber<AccountInfoResponse>() {

          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(AccountInfoResponse accountInfoResponse) {
            onResponse(accountInfoResponse);
          }

          public void onResponse(AccountInfoResponse response) {
            if (response.statusCode == 0) {
              onAccountInfoReceived(response);
            }
          }
        }));
  }

  @OnClick(R.id.login_with_weibo) void onLoginWithWeiboClicked() {
    subscribe(userService.bindSina(getActivity())
        .subscribe(new Subscriber<AccountInfoResponse>() {

          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(AccountInfoResponse accountInfoResponse) {
            onResponse(accountInfoResponse);
          }

          public void onResponse(AccountInfoResponse accountInfoResponse) {
            if (accountInfoResponse.statusCode == 0) {
              onAccountInfoReceived(accountInfoResponse);
            }
          }
        }));
  }

  @OnClick(R.id.register_with_phone_number)
  void onRegisterWithPhoneNumberClicked() {
    startActivityOf(RegisterActivity.class);
    getActivity().finish();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_choose_account_type;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    if (!userService.isLoggedIn()) {
      // The cast selects the saveAccount overload that takes AccountInfoResponse for the null
      // argument.
      userService.saveAccount((AccountInfoResponse) null);
    }
  }

  public static ChooseAccountTypeFragment newInstance() {
    return new ChooseAccountTypeFragment();
  }

  /**
   * This overrides the base version with the order reversed, so the account is saved before the
   * activity finishes.
   */
  protected void onAccountInfoReceived(AccountInfoResponse response) {
    if (getFragmentManager() != null) {
      userService.saveAccount(response);
      getActivity().finish();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Subscribing in onResume means every return to this screen starts a new account check.
    subscribe(userService.getAccount()
        .subscribe(ChooseAccountTypeAction.create(this)));
  }

  /**
   * A loaded account pops the top back-stack entry, and null leaves the screen as it is.
   */
  void onAccountLoaded(PersonalAccount pa) {
    if (pa != null) {
      getFragmentManager().popBackStack();
    }
  }
}
