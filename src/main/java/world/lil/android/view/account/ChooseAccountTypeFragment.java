/*
 * Lets a user choose how to get an account: open LoginActivity or RegisterActivity, or start a
 * WeChat or Weibo login through accountManager. onAccountResponse pops this fragment and records a
 * response. onResume also pops it whenever accountManager reports an existing account, and on
 * detach any recorded response is cleared if no account exists.
 */
package world.lil.android.view.account;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.OnClick;

import world.lil.android.R;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.response.AccountInfoResponse;
import world.lil.android.view.BaseFragment;

public class ChooseAccountTypeFragment extends BaseFragment {

    @OnClick(R.id.use_existing_account)
    void useExistingAccount() {
        openActivity(LoginActivity.class);
    }

    @OnClick(R.id.back)
    void onBackClicked() {
        getActivity().getFragmentManager().popBackStack();
    }

    @OnClick(R.id.login_with_wechat)
    void onLoginWithWechatClicked() {
        // A WechatLoginSubscriber holding this fragment is passed to the object returned by
        // loginWithWechat; the Weibo handler below does the same with its own subscriber.
        accountManager.loginWithWechat(getActivity())
         .b(new WechatLoginSubscriber(this));
    }

    @OnClick(R.id.login_with_weibo)
    void onLoginWithWeiboClicked() {
        accountManager.loginWithWeibo(getActivity())
         .b(new WeiboLoginSubscriber(this));
    }

    @OnClick(R.id.register_with_phone_number)
    void onRegisterWithPhoneNumberClicked() {
        openActivity(RegisterActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_choose_account_type;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Leaving without an account discards any response recorded while this screen was open.
        if (!accountManager.hasAccount()) {
            accountManager.setAccountResponse(null);
        }
    }

    public static ChooseAccountTypeFragment newInstance() {
        return new ChooseAccountTypeFragment();
    }

    protected void onAccountResponse(final AccountInfoResponse response) {

        // getFragmentManager() is null once the fragment is detached, so a late response is
        // dropped instead of popping or being recorded.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
            accountManager.setAccountResponse(response);
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // API 21 and up only: new FrameLayout params that fill the parent replace the view's own,
        // with a top margin of the status bar height (a 63-pixel bar gives a 63-pixel margin).
        if (Build.VERSION.SDK_INT >= 21) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, getStatusBarHeight(), 0, 0);
            view.setLayoutParams(params);
            view.requestLayout();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from LoginActivity or RegisterActivity with an
        // account closes this screen.
        accountManager.getAccount().g(this::onAccountLoaded);
    }

    private void onAccountLoaded(final PersonalAccount account) {
        // A null account leaves the screen open.
        if (account != null) {
            getFragmentManager().popBackStack();
        }
    }
}
