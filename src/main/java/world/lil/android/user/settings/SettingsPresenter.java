/*
 * Backs a settings screen with three on/off switches, kept in the private SharedPreferences file
 * named "preference", and a cache-clearing action. onAttach loads the stored values into the view,
 * and any value never stored counts as true. resolveData gives the view a SettingsActions object
 * whose setters write the same keys back. clearCache runs on an IO thread: it wipes a folder on
 * external storage and the comment, following and collected-video stores, then emits once on the
 * main thread. The push setter also turns PushManager on or off.
 */
package world.lil.android.user.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.igexin.sdk.PushManager;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import world.lil.android.common.RxPresenter;
import world.lil.android.common.service.CollectedVideoManager;
import world.lil.android.common.service.CommentManager;
import world.lil.android.common.service.FollowingManager;

public class SettingsPresenter extends RxPresenter {

    /**
     * This key and the two below are shared by loadPreferences and the setters, so reads and
     * writes match only while all of them use these constants.
     */
    public static final String KEY_WARN_IF_NOT_IN_WIFI = "warn-if-not-in-wifi";

    public static final String KEY_PUSH_NOTIFICATION = "push-notification";

    public static final String KEY_AUTO_PLAY = "auto-play";

    final Context context;
    /**
     * The three managers are cleared by clearCache and are not read anywhere else in the
     * presenter.
     */
    final CommentManager commentManager;
    final FollowingManager followingManager;
    final CollectedVideoManager collectedVideoManager;

    @Override
    protected Object resolveData(View2 view) {
        return createCallbacks((SettingsView) view);
    }

    @Override
    protected void onAttach(View2 view) {
        // loadPreferences calls super.onAttach itself, so this override does not call it directly.
        loadPreferences((SettingsView) view);
    }

    @Inject
    public SettingsPresenter(Context context,
                             CommentManager commentManager,
                             FollowingManager followingManager,
                             CollectedVideoManager collectedVideoManager) {
        this.context = context;
        this.commentManager = commentManager;
        this.followingManager = followingManager;
        this.collectedVideoManager = collectedVideoManager;
    }

    /**
     * view is not read; every action works through the presenter's fields.
     */
    protected SettingsActions createCallbacks(SettingsView view){
        return new SettingsActions() {
            @Override
            public Observable<Object> clearCache() {
                // The clearing runs on the Schedulers.io() scheduler so disk work stays off the caller's
                // thread, and the result is observed on the AndroidSchedulers.mainThread() scheduler.
                return Observable.create((Subscriber<? super Object> subscriber) -> clearCacheAsync(subscriber)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }

            // Wipes the external app folder and the local stores, then notifies the subscriber.
            private void clearCacheAsync(Subscriber subscriber) {
                // The folder is deleted and then created again empty, so it still exists after
                // clearing.
                deleteRecursively(new File(Environment.getExternalStorageDirectory() + "/lilworld/"));
                new File(Environment.getExternalStorageDirectory() + "/lilworld/").mkdirs();
                commentManager.clearComments();
                followingManager.clear();
                collectedVideoManager.clearCollectedVideos();
                // The subscriber gets one empty-string item once clearing has finished;
                // onCompleted is not sent.
                subscriber.onNext("");
            }

            @Override
            public void setWarnIfNotInWifi(boolean checked) {
                // apply() stores the value in memory and writes it to disk in the background, so
                // the method returns before the write is done.
                context.getSharedPreferences("preference", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean(KEY_WARN_IF_NOT_IN_WIFI, checked)
                        .apply();
            }

            @Override
            public void setPushNotification(Activity activity, boolean checked) {
                context.getSharedPreferences("preference", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean(KEY_PUSH_NOTIFICATION, checked)
                        .apply();
                // The flag is stored before PushManager is switched, and PushManager receives the
                // activity's base context, not the presenter's context.
                if (checked) {
                    PushManager.getInstance().turnOnPush(activity.getBaseContext());
                } else {
                    PushManager.getInstance().turnOffPush(activity.getBaseContext());
                }
            }

            @Override
            public void setAutoPlay(boolean checked) {
                context.getSharedPreferences("preference", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean(KEY_AUTO_PLAY, checked)
                        .apply();

            }

            // Deletes depth-first because a directory can be deleted only once it is empty. For
            // example, a folder holding sub/x.txt loses x.txt, then sub, then the folder itself.
            // The return value is the result of the final dir.delete(): false for a missing dir,
            // and true without any deletion when listFiles returns null. Results of the nested
            // deletes are not checked.
            private boolean deleteRecursively(File dir) {
                if (dir.exists()) {
                    File[] children = dir.listFiles();
                    if (children == null) {
                        return true;
                    }
                    for (int i = 0; i < children.length; i++) {
                        if (children[i].isDirectory()) {
                            deleteRecursively(children[i]);
                        } else {
                            children[i].delete();
                        }
                    }
                }
                return dir.delete();
            }
        };
    }

    protected void loadPreferences(SettingsView view) {
        // The base attach runs first, then initView, then the three setters in that order.
        super.onAttach(view);
        view.initView();

        SharedPreferences preferences = context.getSharedPreferences("preference", Context.MODE_PRIVATE);
        // The switches default to on when nothing has been stored.
        view.setWarnIfNotInWifi(preferences.getBoolean(KEY_WARN_IF_NOT_IN_WIFI, true));
        view.setAutoPlay(preferences.getBoolean(KEY_AUTO_PLAY, true));
        view.setPushNotificationChecked(preferences.getBoolean(KEY_PUSH_NOTIFICATION, true));
    }

    /**
     * The view receives values through these setters and gets its SettingsActions from
     * resolveData.
     */
    public interface SettingsView extends View2<SettingsActions> {
        void setWarnIfNotInWifi(boolean checked);

        void setPushNotificationChecked(boolean checked);

        void setAutoPlay(boolean checked);

        void initView();
    }

    public interface SettingsActions {

        Observable<Object> clearCache();

        void setPushNotification(Activity activity, boolean checked);

        void setWarnIfNotInWifi(boolean checked);

        void setAutoPlay(boolean checked);
    }
}
