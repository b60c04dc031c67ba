/*
 * Shows the user's account screen. When the view is created it asks the presenter's actions for a
 * cached account and fills in the avatar, the version line and the two social-binding rows. Its
 * click handlers either swap in sub-screens through replaceFragment, start a binding flow, sign
 * out, or finish the activity. onCreateView injects dependencies and attaches this view to the
 * presenter before delegating to the base class, and onDestroy detaches it. The actions field is
 * shared by onViewCreated and both binding handlers, so it has to be set before onViewCreated
 * runs.
 */
package world.lil.android.user.account.view;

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
import world.lil.android.common.view.BaseFragment;
import world.lil.android.user.settings.LoginPresenter;
import world.lil.android.user.ui.ContactFragment;
import world.lil.android.video.video.ui.CollectedVideoListFragment;

/**
 * Account hub screen; the presenter supplies the binding actions through setPresenter after
 * attachView.
 */
public class PersonalAccountFragment extends BaseFragment implements LoginPresenter.LoginBinder {

    @Inject
    LoginPresenter presenter;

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

    /**
     * Assigned only in setPresenter. It is read by onViewCreated, bindWechat and bindWeibo.
     */
    private LoginPresenter.LoginActions actions;

    @OnClick(R.id.close)
    void close() {
        getActivity().finish();
    }

    @OnClick(R.id.followings)
    void listFollowings() {
        replaceFragment(FollowingsListFragment.newInstance());
    }

    @OnClick(R.id.user_comments)
    void listUserComments() {
        replaceFragment(UserCommentListFragment.newInstance());
    }

    @OnClick(R.id.video_collections)
    void listVideoCollections() {
        replaceFragment(CollectedVideoListFragment.newInstance());
    }

    @OnClick(R.id.bind_wechat_account)
    void bindWechat() {
        // The actions field is null until the presenter calls setPresenter, so these clicks depend
        // on that having run.
        actions.fetchAccount(getActivity()).subscribe(PersonalAccountAction.create(this), e -> {});
    }

    @OnClick(R.id.bind_weibo_account)
    void bindWeibo() {
        // On success PersonalAccountAction.create(this) handles the emitted value. Errors go to an
        // empty handler, so a failed fetch leaves the screen unchanged.
        actions.fetchAccountByCode(getActivity()).subscribe(PersonalAccountAction.create(this), e -> {});
    }

    @OnClick(R.id.account_profile)
    void profile() {
        replaceFragment(UserProfileFragment.newInstance());
    }

    @OnClick(R.id.account_preference)
    void preference() {
        replaceFragment(PreferenceFragment.newInstance());
    }

    @OnClick(R.id.about_lilworld)
    void about() {
        replaceFragment(new world.lil.android.user.ui.AboutFragment());
    }

    @OnClick(R.id.contact_us)
    void contact() {
        replaceFragment(new ContactFragment());
    }

    @OnClick(R.id.logout)
    void logout() {
        // userService is not declared here and comes from BaseFragment. Sign-out is handed the
        // activity before that activity is finished.
        userService.signOut(getActivity());

        getActivity().finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_personal_account;
    }

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Injection must come first because presenter stays null until inject fills it. attachView
        // is the step that leads to setPresenter, and onViewCreated depends on that having
        // happened.
        getMainComponent().inject(this);
        presenter.attachView(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Pairs with the attachView call in onCreateView.
        presenter.detachView(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the cached account. showAccount accepts a null account and then sets only the
        // version text.
        actions.fetchAccountCached(getActivity()).subscribe(this::showAccount, e -> {});
    }

    void showAccount(PersonalAccount account) {

        // The version text is set before the null check, so it appears even when no account is
        // cached. R.string.version is used as a format string with one string argument.
        currentVersion.setText(String.format(getString(R.string.version), "1.0.6"));

        if (account != null) {
            // A non-empty username means this account is already bound. The status text shows the
            // name and is enabled, and the bind row is disabled so it cannot start binding again.
            // An empty or null name leaves the row enabled.
            if (!TextUtils.isEmpty(account.mProfile.weiboUsername)) {
                mWeiboStatus.setEnabled(true);
                mWeiboStatus.setText(account.mProfile.weiboUsername);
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

            // Loads the avatar URL with Glide as a circle-cropped image, reusing bitmaps from
            // Glide's shared pool. The default avatar shows while loading and on failure, and
            // dontAnimate skips the fade-in.
            com.bumptech.glide.Glide.with(getActivity()).load(account.mProfile.avatar)
                    .dontAnimate()
                    .placeholder(R.drawable.default_avatar__item_comment)
                    .error(R.drawable.default_avatar__item_comment)
                    .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(com.bumptech.glide.Glide.get(getActivity()).getBitmapPool())})
                    .into(avatar);

        }
    }

    public static PersonalAccountFragment newInstance() {
        return new PersonalAccountFragment();
    }

    @Override
    public void setPresenter(LoginPresenter.LoginActions actions) {
        // Stores the actions handed over by the presenter. A later call replaces the earlier
        // value.
        this.actions = actions;
    }


}
