/*
 * Turns navigation requests into screen changes for the single activity given at construction.
 * Most methods forward ids to another activity's static start helper, while the personal account,
 * settings and the four notification lists become fragments swapped into that activity's
 * container. Several methods only delegate to another (showLogin, the numbered sections), so
 * changing one target changes each alias too. The fragment routes need the activity to have a view
 * with the container id.
 */
package world.lil.android.common.navigation;

import android.app.Activity;
import android.app.Fragment;

import world.lil.android.R;
import world.lil.android.data.item.Notification;
import world.lil.android.notification.ui.UserNotificationFragment;
import world.lil.android.question.ui.QuestionInputActivity;
import world.lil.android.question.ui.QuestionReplyListActivity;
import world.lil.android.question.ui.SingleQuestionActivity;
import world.lil.android.user.account.view.AccountInfoActivity;
import world.lil.android.user.account.view.ChooseAccountTypeActivity;
import world.lil.android.user.account.view.PersonalAccountFragment;
import world.lil.android.user.account.view.PreferenceFragment;
import world.lil.android.user.account.view.UserDataActivity;
import world.lil.android.user.account.view.UserProfileActivity;
import world.lil.android.video.host.ui.HostDetailActivity;
import world.lil.android.video.video.ui.VideoDetailActivity;

/**
 * Opens the app's screens from one activity: other activities through their static start
 * helpers, and the screens without an activity of their own in the activity's container, on the
 * back stack.
 */
public class Navigator {
    /**
     * Every intent and fragment transaction starts from this activity, so this navigator acts only
     * within that activity's task and fragment manager.
     */
    private final Activity activity;

    public Navigator(Activity activity) {
        this.activity = activity;
    }

    public void openVideo(long videoId) {
        VideoDetailActivity.start(activity, videoId);
    }

    public void openHost(String hostId) {
        HostDetailActivity.start(activity, hostId);
    }

    public void openQuestion(int questionId) {
        SingleQuestionActivity.start(activity, questionId);
    }

    /**
     * Opens the answer input for the question (the caller has checked the login).
     */
    public void openAnswerInput(int questionId) {
        QuestionInputActivity.startComment(activity, questionId);
    }

    /**
     * Opens the reply input for the answer commentId of the question; an empty uid and name reply
     * to the answer itself, otherwise to that user.
     */
    public void openReply(int questionId, String commentId, String uid, String name) {
        QuestionInputActivity.startReplyToComment(activity, questionId, uid, name, commentId);
    }

    /**
     * Opens the reply list of the answer; the numeric comment id is passed as its decimal string,
     * so 42 becomes "42".
     */
    public void openAnswer(int questionId, long commentId) {
        QuestionReplyListActivity.start(activity, questionId, String.valueOf(commentId));
    }

    /**
     * Opens the same reply list as openAnswer, with the same arguments.
     */
    public void openCommentOptions(int questionId, long commentId) {
        QuestionReplyListActivity.start(activity, questionId, String.valueOf(commentId));
    }

    /**
     * Also opens the same reply list as openAnswer, with the same arguments.
     */
    public void openReport(int questionId, long commentId) {
        QuestionReplyListActivity.start(activity, questionId, String.valueOf(commentId));
    }

    /**
     * Opens the reply list of answer toCommentId and passes commentId on as the new comment; both
     * ids are converted to decimal strings.
     */
    public void openQuestionComment(int qaId, long toCommentId, long commentId) {
        QuestionReplyListActivity.startActivityWithNewComment(activity, qaId, String.valueOf(toCommentId), String.valueOf(commentId));
    }

    /**
     * Opens the personal account screen (account, bindings and the user's lists).
     */
    public void openPersonalAccount() {
        showFragment(PersonalAccountFragment.newInstance());
    }

    public void openLogin() {
        ChooseAccountTypeActivity.start(activity);
    }

    public void showLogin() {
        openLogin();
    }

    public void openAccount() {
        AccountInfoActivity.start(activity);
    }

    public void openUserPage() {
        UserDataActivity.start(activity);
    }

    public void openProfile() {
        UserProfileActivity.start(activity);
    }

    public void openSettings() {
        showFragment(PreferenceFragment.newInstance());
    }

    /**
     * The type constant picks which notification list the fragment shows, and the localized title
     * is read from the activity's resources at call time.
     */
    public void openReplyNotifications() {
        showFragment(UserNotificationFragment.newInstance(Notification.REPLY, activity.getString(R.string.notifications_reply__navigator)));
    }

    public void openUpvotedNotifications() {
        showFragment(UserNotificationFragment.newInstance(Notification.UPVOTE, activity.getString(R.string.notifications_upvoted__navigator)));
    }

    public void openMentionedNotifications() {
        showFragment(UserNotificationFragment.newInstance(Notification.MENTIONED, activity.getString(R.string.notifications_mentioned__navigator)));
    }

    public void openOfficialNotifications() {
        showFragment(UserNotificationFragment.newInstance(Notification.OFFICIAL, activity.getString(R.string.notifications_official__navigator)));
    }

    /**
     * The numbered sections map one-to-one onto the notification lists: one is reply, two upvoted,
     * three mentioned and four official.
     */
    public void openSectionOne() {
        openReplyNotifications();
    }

    public void openSectionTwo() {
        openUpvotedNotifications();
    }

    public void openSectionThree() {
        openMentionedNotifications();
    }

    public void openSectionFour() {
        openOfficialNotifications();
    }

    /**
     * replace removes whatever fragment sits in the container, the back-stack entry is named after
     * the fragment's class simple name, and commit only schedules the transaction, so the new
     * fragment appears after the current main-thread message finishes.
     */
    private void showFragment(Fragment fragment) {
        // Back pops the fragment and returns to the screen underneath.
        activity.getFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }
}
