/*
 * Shows the account's nickname and phone number and sends taps on those rows and on the password
 * row to replacement fragments. The injected AccountPresenter delivers data through showAccount,
 * which also caches the account that editPhoneNumber reads later. onPreSetup injects the presenter
 * through the main component.
 */
package world.lil.android.user.account.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import javax.inject.Inject;

import world.lil.android.R;
import world.lil.android.common.presenter.InjectField;
import world.lil.android.common.view.BaseFragment;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.user.account.presenter.AccountPresenter;

public class AccountInfoFragment extends BaseFragment implements AccountPresenter.AccountView {

  @InjectField
  @Inject AccountPresenter presenter;

  @Bind(R.id.nickname_value_profile)
  TextView nickname;
  @Bind(R.id.phone_number_value_profile)
  TextView phoneNumber;
  @Bind(R.id.password_profile)
  FrameLayout passwordHolder;
  private PersonalAccount account;

  @OnClick(R.id.back) void back() {
    getActivity().finish();
  }

  @OnClick(R.id.nickname_profile)
  void editUsername() {
    replaceFragment(EditUsernameFragment.newInstance());
  }

  @OnClick(R.id.phone_number_profile)
  void editPhoneNumber() {
    // Chooses the flow from the cached account: an empty or null phone number opens the bind flow,
    // and any other value opens the update flow. It relies on showAccount having run first,
    // because the account field starts out null.
    replaceFragment(
        RegisterWithPhoneNumberFragment.newInstance(
            TextUtils.isEmpty(account.mProfile.phoneNumber)
                ? RegisterWithPhoneNumberFragment.VerifyCodeType.BIND_PHONE_NUMBER
                : RegisterWithPhoneNumberFragment.VerifyCodeType.UPDATE_PHONE_NUMBER));
  }

  @OnClick(R.id.password_profile) void changePassword() {
    replaceFragment(AccountPasswordFragment.newInstance());
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_account_info;
  }

  @Override
  protected void onPreSetup() {
    super.onPreSetup();
    getMainComponent().inject(this);
  }

  @Override
  public void showAccount(PersonalAccount account) {
    this.account = account;
    // Password change is only offered to accounts with a phone number.
    if (TextUtils.isEmpty(account.mProfile.phoneNumber)) {
      passwordHolder.setVisibility(View.GONE);
    } else {
      passwordHolder.setVisibility(View.VISIBLE);
    }
    nickname.setText(account.mProfile.username);
    // When the number is empty the old text is left in place rather than cleared.
    if (!TextUtils.isEmpty(account.mProfile.phoneNumber)) {
      phoneNumber.setText(account.mProfile.phoneNumber);
    }
  }
}
