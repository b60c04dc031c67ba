/*
 * Drives a notification settings screen. It reads a NotificationPreference from the view, copies
 * its general flag to the push registrar and the push switch, and sends each toggle through
 * NotificationPreferenceUpdater. onCreate waits for the account from AccountManager before doing
 * this, and turns on the detailed switches only when an account exists. The preference field is
 * filled in that account callback, so the set* methods depend on it having run first.
 */
package world.lil.android.user.account.presenter;

import rx.Subscriber;

import javax.inject.Inject;

import world.lil.android.common.presenter.BasePresenter;
import world.lil.android.common.service.AccountManager;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.item.NotificationPreference;
import world.lil.android.data.response.BaseResponse;
import world.lil.android.notification.push.PushRegistrar;
import world.lil.android.user.account.request.NotificationPreferenceUpdater;

public class NotificationPresenter extends BasePresenter<NotificationPresenter.NotificationView> {

    private final NotificationPreferenceUpdater preferenceUpdater;
    private final PushRegistrar pushManager;
    private final AccountManager accountService;
    /**
     * Filled from the view in the account callback and read by every set* method.
     */
    private NotificationPreference preference;

    @Inject
    public NotificationPresenter(NotificationPreferenceUpdater preferenceUpdater,
                                 PushRegistrar pushManager,
                                 AccountManager accountService) {
        this.preferenceUpdater = preferenceUpdater;
        this.pushManager = pushManager;
        this.accountService = accountService;
    }

    @Override
    public void onCreate() {
        // The base onCreate runs before the account subscription is added.
        super.onCreate();
        addSubscription(accountService.getAccount().subscribe(new Subscriber() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onNext(Object o) {
                handleAccount((PersonalAccount) o);
            }

            public void handleAccount(PersonalAccount account) {
                // The preference is read from the view again on each emitted account, so a later
                // emission replaces it.
                NotificationPresenter.this.preference = NotificationPresenter.this.getView().getPreference();
                // Push is enabled or disabled from the general flag whether or not an account
                // exists.
                pushManager.setPushEnabled(NotificationPresenter.this.preference.general());
                getView().showPushSwitch(NotificationPresenter.this.preference.general());
                // With an account, every detailed switch is filled from the preference. Without
                // one, the switches are only disabled and their displayed values are not touched.
                if (account != null) {
                    getView().setPreferenceEnabled(true);
                    getView().showGeneral(NotificationPresenter.this.preference.general());
                    getView().showRecommendation(NotificationPresenter.this.preference.recommendation());
                    getView().showNewEpisode(NotificationPresenter.this.preference.newEpisode());
                    getView().showUpvoted(NotificationPresenter.this.preference.upvoted());
                    getView().showCommented(NotificationPresenter.this.preference.commented());
                    getView().showMentioned(NotificationPresenter.this.preference.mentioned());
                    getView().showQuestionReply(NotificationPresenter.this.preference.questionReply());
                } else {
                    getView().setPreferenceEnabled(false);
                }
            }
        }));
    }

    /**
     * Unlike the other setters, this one updates its own switch and turns push on or off before
     * the save request is sent.
     */
    public void setGeneral(boolean checked) {
        getView().showGeneral(checked);
        pushManager.setPushEnabled(checked);
        savePreference(preference.generalChecked(checked));
    }

    /**
     * This setter and those below only send the change; none of them updates a switch on the view.
     */
    public void setRecommendation(boolean checked)
    {
        savePreference(preference.recommendationChecked(checked));
    }

    public void setNewEpisode(boolean checked)
    {
        savePreference(preference.newEpisodeChecked(checked));
    }

    public void setUpvoted(boolean checked)
    {
        savePreference(preference.upvotedChecked(checked));
    }

    public void setCommented(boolean checked)
    {
        savePreference(preference.commentedChecked(checked));
    }

    public void setMentioned(boolean checked)
    {
        savePreference(preference.mentionedChecked(checked));
    }

    public void setQuestionReply(boolean checked)
    {
        savePreference(preference.questionReplyChecked(checked));
    }

    /**
     * Each save opens its own subscription. The response goes to an empty handler and errors are
     * dropped, so the screen keeps the new state whatever the outcome.
     */
    private void savePreference(NotificationPreference preference) {
        addSubscription(preferenceUpdater.updatePreference(preference).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onNext(Object o) {
                handleResponse((BaseResponse) o);
            }

            public void handleResponse(BaseResponse response) {}
        }));
    }

    public interface NotificationView extends View2 {

        void showPushSwitch(boolean general);

        /**
         * Source of the preference the presenter works from; it is read once per emitted account.
         */
        NotificationPreference getPreference();

        void showRecommendation(boolean enabled);

        void showNewEpisode(boolean enabled);

        void showUpvoted(boolean enabled);

        void showCommented(boolean enabled);

        void showMentioned(boolean enabled);

        void showQuestionReply(boolean enabled);

        void showGeneral(boolean enabled);

        /**
         * false greys out the detailed switches when no account is present; the push switch is set
         * separately.
         */
        void setPreferenceEnabled(boolean enabled);
    }
}
