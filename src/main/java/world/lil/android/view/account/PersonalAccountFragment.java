package world.lil.android.view.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import javax.inject.Inject;

import world.lil.android.R;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.presenter.AccountPresenter;
import world.lil.android.view.BaseFragment;
import world.lil.android.view.CollectedVideoListFragment;
import world.lil.android.view.ContactFragment;
import world.lil.android.view.UserCommentListFragment;

/**
 * Account hub screen; the presenter supplies the binding actions through setActions after
 * attachView.
 */
public class PersonalAccountFragment extends BaseFragment implements AccountPresenter.AccountView {

    @Inject
    AccountPresenter presenter;

    @Bind(R.id.wechat_status)
    TextView mWechatStatus;

    @Bind(R.id.icon_avatar)
    ImageView avatar;
    @Bind(R.id.bind_wechat_account)
    FrameLayout bindWechat;

    @Bind(R.id.current_version)
    TextView currentVersion;

    @Bind(R.id.weibo_status)
    TextView mWeiboStatus;

    @Bind(R.id.bind_weibo_account)
    FrameLayout bindWeibo;

    private AccountPresenter.BindingActions actions;

    @OnClick(R.id.close)
    void close() {
        getActivity().finish();
    }

    @OnClick(R.id.followings)
    void listFollowings() {
        showFragment(FollowingsListFragment.newInstance());
    }

    @OnClick(R.id.user_comments)
    void listUserComments() {
        showFragment(UserCommentListFragment.newInstance());
    }

    @OnClick(R.id.video_collections)
    void listVideoCollections() {
        showFragment(CollectedVideoListFragment.newInstance());
    }

    @OnClick(R.id.bind_wechat_account)
    void bindWechat() {
        // The actions field is null until the presenter calls setActions, so these clicks depend
        // on that having run.
        actions.bindWechat(getActivity()).b(new BindWechatSubscriber(this));
    }

    @OnClick(R.id.bind_weibo_account)
    void bindWeibo() {
        actions.bindWeibo(getActivity()).b(new BindWeiboSubscriber(this));
    }

    @OnClick(R.id.account_profile)
    void profile() {
        showFragment(UserProfileFragment.newInstance());
    }

    @OnClick(R.id.account_preference)
    void preference() {
        showFragment(PreferenceFragment.newInstance());
    }

    @OnClick(R.id.about_lilworld)
    void about() {
        showFragment(new world.lil.android.view.AboutFragment());
    }

    @OnClick(R.id.contact_us)
    void contact() {
        showFragment(new ContactFragment());
    }

    @OnClick(R.id.logout)
    void logout() {
        // The activity is closed right after logout, leaving no screen that still shows the old
        // account.
        accountManager.logout(getActivity());

        getActivity().finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_account;
    }

    @Override
    @android.support.a.z
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Injection and attach happen before the view is built, so actions are available by the
        // time onViewCreated uses them.
        getComponent().inject(this);
        presenter.attachView(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Detach precedes super so the presenter stops calling into the view before the fragment
        // is torn down.
        presenter.detachView(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        actions.getAccount(getActivity()).g(this::showAccount);
    }

    private void showAccount(PersonalAccount account) {

        // The version text is set even when no account is present.
        currentVersion.setText(String.format(getString(R.string.version), "1.0.6"));

        // With no account, the binding rows keep their layout defaults.
        if (account != null) {
            if (!TextUtils.isEmpty(account.mProfile.weiboUsername)) {
                mWeiboStatus.setEnabled(true);
                mWeiboStatus.setText(account.mProfile.weiboUsername);
                // A bound account disables its bind row so it cannot be bound twice.
                bindWeibo.setEnabled(false);
            } else {
                bindWeibo.setEnabled(true);
            }

            if (!TextUtils.isEmpty(account.mProfile.wechatUsername)) {
                mWechatStatus.setEnabled(true);
                mWechatStatus.setText(account.mProfile.wechatUsername);
                bindWechat.setEnabled(false);
            } else {
                bindWechat.setEnabled(true);
            }

            com.b.a.m.a(getActivity()).a(account.mProfile.avatar)
                    .g()
                    .d(R.drawable.default_avatar__item_comment)
                    .j(R.drawable.default_avatar__item_comment)
                    .a(new com.b.a.d.g[]{new jp.a.a.a.d_2(getActivity())})
                    .a(avatar);

        }
    }

    public static PersonalAccountFragment newInstance() {
        return new PersonalAccountFragment();
    }

    @Override
    public void setActions(AccountPresenter.BindingActions actions) {
        this.actions = actions;
    }


}
