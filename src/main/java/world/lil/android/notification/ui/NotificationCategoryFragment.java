/*
 * Category screen for notifications, with a back button, three rows showing unread badges, and an
 * official row that previews the latest official notification. onPreSetup injects a
 * NotificationHeaderPresenter through a subcomponent that has a NotificationModule fixed to the
 * OFFICIAL type. The presenter calls back into showCount and showLatestNotification, and each row
 * tap hands off to one of the presenter's open methods.
 */
package world.lil.android.notification.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import javax.inject.Inject;

import world.lil.android.R;
import world.lil.android.common.navigation.NavigationModule;
import world.lil.android.common.presenter.InjectField;
import world.lil.android.common.view.BaseFragment;
import world.lil.android.data.item.Notification;
import world.lil.android.data.item.NotificationCount;
import world.lil.android.notification.di.NotificationModule;
import world.lil.android.notification.presenter.NotificationHeaderPresenter;

public class NotificationCategoryFragment extends BaseFragment
        implements NotificationHeaderPresenter.NotificationHeaderView {
    @Inject @InjectField
    NotificationHeaderPresenter presenter;

    @Bind(R.id.reply_count__fragment_notification) TextView replyCount;
    @Bind(R.id.mentioned_count__fragment_notification) TextView mentionedCount;
    @Bind(R.id.upvoted_count__fragment_notification) TextView upvotedCount;
    @Bind(R.id.official__fragment_notification) View officialNotificationPreview;

    /**
     * Finishes the whole activity rather than popping a fragment.
     */
    @OnClick(R.id.back) void back() {
        getActivity().finish();
    }

    /**
     * The mapping does not follow row order: replies opens section one, upvoted section two,
     * mentioned section three and official section four.
     */
    @OnClick(R.id.reply__fragment_notification) void replies() {
        presenter.openSectionOne();
    }

    @OnClick(R.id.mentioned__fragment_notification) void mentioned() {
        presenter.openSectionThree();
    }

    @OnClick(R.id.upvoted__fragment_notification) void upvoted() {
        presenter.openSectionTwo();
    }

    @OnClick(R.id.official__fragment_notification) void official() {
        presenter.openSectionFour();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_notification;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The official row stays hidden until showLatestNotification receives a non-null
        // notification.
        officialNotificationPreview.setVisibility(View.GONE);
    }

    @Override
    protected void onPreSetup() {
        super.onPreSetup();
        // The NotificationModule type is fixed to OFFICIAL for this screen, which sets what the
        // header presenter gets injected with.
        getMainComponent()
                .plus(new NavigationModule(getActivity()))
                .plus(new NotificationModule(Notification.OFFICIAL))
                .inject(this);
    }

    public static NotificationCategoryFragment newInstance() {
        return new NotificationCategoryFragment();
    }

    @Override public void showCount(NotificationCount count) {
        // A null count leaves every badge as it was. Each badge is shown only for a positive value
        // and hidden for zero or less.
        if (count != null) {
            if (count.replyCount > 0) {
                replyCount.setVisibility(View.VISIBLE);
                replyCount.setText(formatCount(count.replyCount));
            } else {
                replyCount.setVisibility(View.GONE);
            }

            if (count.mentionedCount > 0) {
                mentionedCount.setVisibility(View.VISIBLE);
                mentionedCount.setText(formatCount(count.mentionedCount));
            } else {
                mentionedCount.setVisibility(View.GONE);
            }

            if (count.upvotedCount > 0) {
                upvotedCount.setVisibility(View.VISIBLE);
                upvotedCount.setText(formatCount(count.upvotedCount));
            } else {
                upvotedCount.setVisibility(View.GONE);
            }
        }
    }

    @Override public void showLatestNotification(Notification notification) {
        if (notification != null) {
            // Reuses the list row holder on the preview view with a null adapter, so it renders
            // the item but attaches no row listeners. The preview layout must contain the avatar,
            // content, to_comment and time ids, or bind fails on a null view.
            NotificationAdapter.NotificationViewHolder holder = new NotificationAdapter.NotificationViewHolder(getActivity().getBaseContext(), officialNotificationPreview, null);
            holder.bind(notification);
            officialNotificationPreview.setVisibility(View.VISIBLE);
        } else {
            officialNotificationPreview.setVisibility(View.GONE);
        }
    }

    private String formatCount(int count) {
        // Values of 100 or more are capped: 120 shows "99+", and 99 shows "99".
        return count >= 100 ? "99+" : count + "";
    }
}
