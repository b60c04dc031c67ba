/*
 * Shows push notification settings as one master switch plus six category switches. Each toggle is
 * forwarded to NotificationPresenter, which in turn calls the show methods here to set the switch
 * states. The presenter is injected in onPreSetup, the category switches are collected in
 * onViewCreated, and the change listeners are attached in onActivityCreated. showGeneral enables
 * or disables the six category switches together and dims their container, and
 * setPreferenceEnabled hides the whole group.
 */
package world.lil.android.user.account.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import world.lil.android.R;
import world.lil.android.common.presenter.InjectField;
import world.lil.android.common.view.BaseFragment;
import world.lil.android.data.item.NotificationPreference;
import world.lil.android.user.account.presenter.NotificationPresenter;

public class NotificationPreferenceFragment extends BaseFragment
        implements NotificationPresenter.NotificationView {

    @Bind(R.id.general_notification) SwitchCompat general;
    @Bind(R.id.notification_group_container) FrameLayout groupContainer;
    @Bind(R.id.recommendation_notification_switch) SwitchCompat recommendation;
    @Bind(R.id.new_episode_notification) SwitchCompat newEpisode;
    @Bind(R.id.reply_upvoted_notification) SwitchCompat upvoted;
    @Bind(R.id.reply_commented_notification) SwitchCompat commented;
    @Bind(R.id.mentioned_notification) SwitchCompat mentioned;
    @Bind(R.id.new_question_reply) SwitchCompat questionReply;

    /**
     * Holds the six category switches but not the master one, so that showGeneral can enable or
     * disable them as a group. It is cleared and refilled each time the view is created, so a
     * recreated view does not keep switches from an earlier view.
     */
    List<SwitchCompat> switches = new LinkedList<>();

    @InjectField @Inject NotificationPresenter presenter;

    @OnClick(R.id.back) void back() {
        getFragmentManager().popBackStack();
    }

    @Override protected int getLayoutResId() {
        return R.layout.fragment_notification_preference;
    }

    @Override public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);

        switches.clear();
        switches.add(recommendation);
        switches.add(newEpisode);
        switches.add(upvoted);
        switches.add(commented);
        switches.add(mentioned);
        switches.add(questionReply);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Once these listeners are attached, any setChecked call that changes a switch's state
        // also reaches the matching presenter setter, including calls from the show methods.
        general.setOnCheckedChangeListener(this::onGeneralToggled);
        recommendation.setOnCheckedChangeListener(this::onRecommendationToggled);
        newEpisode.setOnCheckedChangeListener(this::onNewEpisodeToggled);
        upvoted.setOnCheckedChangeListener(this::onUpvotedToggled);
        commented.setOnCheckedChangeListener(this::onCommentedToggled);
        mentioned.setOnCheckedChangeListener(this::onMentionedToggled);
        questionReply.setOnCheckedChangeListener(
                this::onQuestionReplyToggled);
    }

    final void onQuestionReplyToggled(CompoundButton buttonView, boolean isChecked) {
        presenter.setQuestionReply(isChecked);
    }

    final void onMentionedToggled(CompoundButton buttonView, boolean isChecked) {
        presenter.setMentioned(isChecked);
    }

    final void onCommentedToggled(CompoundButton buttonView, boolean isChecked) {
        presenter.setCommented(isChecked);
    }

    final void onUpvotedToggled(CompoundButton buttonView, boolean isChecked) {
        presenter.setUpvoted(isChecked);
    }

    final void onNewEpisodeToggled(CompoundButton buttonView, boolean isChecked) {
        presenter.setNewEpisode(isChecked);
    }

    final void onRecommendationToggled(CompoundButton buttonView, boolean isChecked) {
        presenter.setRecommendation(isChecked);
    }

    final void onGeneralToggled(CompoundButton buttonView, boolean isChecked) {
        presenter.setGeneral(isChecked);
    }

    @Override protected void onPreSetup() {
        super.onPreSetup();
        // Injection happens here rather than in onViewCreated. The presenter must be set before
        // any listener or view callback uses it.
        getMainComponent().inject(this);
    }

    /**
     * Gives the presenter a NotificationPreference built from the current activity, so the
     * fragment must be attached when this is called.
     */
    @Override public NotificationPreference getPreference() {
        return NotificationPreference.from(getActivity());
    }

    @Override public void showPushSwitch(boolean isChecked) {
        general.setChecked(isChecked);
    }

    @Override public void showRecommendation(boolean checked) {
        recommendation.setChecked(checked);
    }

    @Override public void showNewEpisode(boolean checked) {
        newEpisode.setChecked(checked);
    }

    @Override public void showUpvoted(boolean checked) {
        upvoted.setChecked(checked);
    }

    @Override public void showCommented(boolean checked) {
        commented.setChecked(checked);
    }

    @Override public void showMentioned(boolean checked) {
        mentioned.setChecked(checked);
    }

    @Override public void showQuestionReply(boolean checked) {
        questionReply.setChecked(checked);
    }

    /**
     * Turning the master setting off lays a translucent white foreground over the category group
     * and disables all six switches. Turning it on clears the overlay and enables them again.
     * Neither case changes their checked states.
     */
    @Override public void showGeneral(boolean checked) {
        if (checked) {
            groupContainer.setForeground(new ColorDrawable(Color.TRANSPARENT));
        } else {
            groupContainer.setForeground(new ColorDrawable(0x99FFFFFF));
        }
        for (SwitchCompat s : switches) {
            s.setEnabled(checked);
        }
    }

    @Override public void setPreferenceEnabled(boolean enabled) {
        // GONE also frees the group's space in the layout, unlike INVISIBLE.
        groupContainer.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

}
