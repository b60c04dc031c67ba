/*
 * Shows the signed-in account in the personal tab and passes taps on to the injected
 * AccountInfoPresenter. onPreSetup() injects the presenter through the hosting MainActivity's
 * component. onViewCreated() then looks up the views and wires the click listeners, most of which
 * call into that presenter. showAccount(), the AccountInfoView callback, fills in the name and
 * avatar. setNotificationBadge() records the badge state in a field, so a call made before the
 * view exists still takes effect once the view is created.
 */
package world.lil.android.user.account.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import world.lil.android.R;
import world.lil.android.common.presenter.InjectField;
import world.lil.android.common.view.BaseFragment;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.main.MainActivity;
import world.lil.android.notification.ui.NotificationActivity;
import world.lil.android.user.account.presenter.AccountInfoPresenter;

/**
 * The "me" tab: the signed-in user's name and avatar, links to login or the user page, the
 * account page, the profile, settings and notifications, and the unread-notification badge that
 * MainActivity sets.
 */
public class PersonalFragment extends BaseFragment implements AccountInfoPresenter.AccountInfoView {
    @Inject
    @InjectField
    AccountInfoPresenter presenter;

    ImageView avatar;

    TextView username;

    View notificationBadge;

    // MainActivity may set the badge before this fragment has a view; the view takes it up later.
    private boolean badgeVisible;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        avatar = (ImageView) view.findViewById(R.id.avatar__personal);
        username = (TextView) view.findViewById(R.id.username__personal);
        notificationBadge = view.findViewById(R.id.notification_badge__personal);
        // Each row's click goes to the presenter; only the notifications row opens its screen
        // directly.
        view.findViewById(R.id.header__personal).setOnClickListener(v -> presenter.openLoginOrProfile());
        view.findViewById(R.id.account__personal).setOnClickListener(v -> presenter.openAccountPage());
        view.findViewById(R.id.profile__personal).setOnClickListener(v -> presenter.openProfile());
        view.findViewById(R.id.settings__personal).setOnClickListener(v -> presenter.openSettings());
        view.findViewById(R.id.notifications__personal).setOnClickListener(
                v -> NotificationActivity.start(getActivity()));
        // Applies any badge state set before the view existed; notificationBadge was null until it
        // was looked up above.
        setNotificationBadge(badgeVisible);
    }

    /**
     * The cast throws ClassCastException if this fragment is attached to any activity other than
     * MainActivity.
     */
    @Override
    protected void onPreSetup() {
        ((MainActivity) getActivity()).getComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_personal;
    }

    @Override
    public void showAccount(PersonalAccount account) {
        // A null account means no one is signed in: show the login prompt and the default avatar,
        // and skip Glide entirely.
        if (account == null) {
            username.setText(R.string.login__personal);
            avatar.setImageResource(R.drawable.defualt_avatar_174);
            return;
        }
        username.setText(account.mProfile.username);
        // Glide shows the default avatar while loading and on failure, and crops the loaded image
        // to a circle using Glide's shared bitmap pool.
        Glide.with(getActivity()).load(account.mProfile.avatar)
                .placeholder(R.drawable.defualt_avatar_174)
                .error(R.drawable.defualt_avatar_174)
                .bitmapTransform(new CropCircleTransformation(Glide.get(getActivity()).getBitmapPool()))
                .into(avatar);
    }

    public void setNotificationBadge(boolean visible) {
        badgeVisible = visible;
        // Before onViewCreated() the view is null, so only the flag is stored for later.
        if (notificationBadge != null) {
            notificationBadge.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
