/*
 * Asks the server whether a newer app build exists and, if so, shows a dialog that either
 * postpones the next check by a day or downloads the APK through the system DownloadManager. The
 * next allowed check time is kept in the "update-prefs" SharedPreferences, and isCheckDue gates
 * the request on that time and on a Wi-Fi connection. downloadApk stores the download's file name
 * and queue id in the same preferences under the two public keys.
 */
package world.lil.android.common.service;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import rx.Subscriber;

import world.lil.android.R;
import world.lil.android.data.response.CheckUpdateResponse;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppUpdater {
    final Context context;
    private final ApiClient repository;

    public static final String FILE_NAME_KEY = "file-name-pref-key";
    public static final String DOWNLOAD_TASK_ID_KEY = "download-task-id-pref-key";

    /**
     * Holds an absolute time in epoch milliseconds before which no check runs, not the time of the
     * last check.
     */
    private static final String LAST_UPDATE_LATER_TIME_KEY = "last-update-later-chosed-time-pref-key";

    @Inject
    public AppUpdater(Context context, ApiClient repository) {
        this.context = context;
        this.repository = repository;
    }

    public void checkForUpdate(final Activity activity) {
        if (isCheckDue()) {
            repository.checkUpdate().subscribe(new Subscriber<CheckUpdateResponse>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(CheckUpdateResponse response) {
                    // Only a zero status is acted on; any other status, and any error, leaves the
                    // stored time unchanged, so the next call checks again.
                    if (response.statusCode == 0) {
                        if (response.needUpdate) {
                            handleUpdate(activity, response);
                        } else {
                            // suggestedCheckInterval is in hours: a value of 3 stores now +
                            // 10,800,000 ms. A negative value stores nothing.
                            if (response.suggestedCheckInterval >= 0) {
                                putLongPref(LAST_UPDATE_LATER_TIME_KEY, System.currentTimeMillis()
                                        + 1000L * 60 * 60 * response.suggestedCheckInterval);
                            }
                        }
                    }
                }
            });
        }
    }

    private void handleUpdate(final Activity activity, final CheckUpdateResponse response) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View container = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null);
        builder.setView(container);

        TextView titleText = ButterKnife.findById(container, R.id.title__update_dialog);
        titleText.setText(String.format(context.getString(R.string.title__update_dialog),
                response.versionNumber));

        final Dialog dialog = builder.create();
        // A color of 0 is fully transparent, so only the inflated layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
        // Keep the dialog open when touching outside of it.
        dialog.setCanceledOnTouchOutside(false);

        // take(1) makes each button react only to its first click; both handlers dismiss the
        // dialog.
        com.jakewharton.rxbinding.view.RxView.clicks(container.findViewById(R.id.later__update_dialog)).take(1)
                .subscribe(aVoid -> {
                    onLaterClicked(dialog, aVoid);
                });
        com.jakewharton.rxbinding.view.RxView.clicks(container.findViewById(R.id.ok__update_dialog)).take(1)
                .subscribe(aVoid -> {
                    onOkClicked(dialog, response, aVoid);
                });

        ((TextView)container.findViewById(R.id.content__update_dialog))
                .setText(response.description);
    }

    final void onLaterClicked(Dialog dialog, Void aVoid) {
        // Postpones the next check by 24 hours, that is now + 86,400,000 ms, which isCheckDue
        // compares against.
        putLongPref(LAST_UPDATE_LATER_TIME_KEY, System.currentTimeMillis() + 24 * 60 * 60 * 1000);
        dialog.dismiss();
    }

    final void onOkClicked(Dialog dialog, CheckUpdateResponse response, Void aVoid) {
        dialog.dismiss();
        downloadApk(response.url);
    }

    private boolean isCheckDue() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("update-prefs",
                Context.MODE_PRIVATE);
        // The default -1 means no time was ever stored, so the check is due at once.
        long lastCheckTime = sharedPreferences.getLong(LAST_UPDATE_LATER_TIME_KEY, -1);
        ConnectivityManager connManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        // A check needs an active network that is Wi-Fi, and either no stored time or a stored
        // time already reached; a null NetworkInfo means no connection.
        return networkInfo != null && (lastCheckTime < 0 ||
                System.currentTimeMillis() >= lastCheckTime)
                && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The file name keeps its leading slash, so a path ending "a/b/app.apk" yields "/app.apk". A
     * url without any slash makes lastIndexOf return -1, and substring then throws before anything
     * is enqueued.
     */
    public void downloadApk(String url) {
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);

        // Use the last part of the url, starting at its last slash, as the file name.
        String fileName = url.substring(url.lastIndexOf("/"), url.length());
        // Save the file name.
        putStringPref(FILE_NAME_KEY, fileName);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                fileName);
        request.setMimeType("application/vnd.android.package-archive");
        // The notification stays visible while downloading and after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        DownloadManager manager = (DownloadManager) context.getSystemService(
                Context.DOWNLOAD_SERVICE);

        long downloadId = manager.enqueue(request);
        // Save the download id.
        putLongPref(DOWNLOAD_TASK_ID_KEY, downloadId);
    }

    private void putStringPref(String key, String value) {
        SharedPreferences pref = context.getSharedPreferences("update-prefs", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the value is stored before the method returns.
        pref.edit().putString(key, value).commit();
    }

    private void putLongPref(String key, long value) {
        SharedPreferences pref = context.getSharedPreferences("update-prefs", Context.MODE_PRIVATE);
        pref.edit().putLong(key, value).commit();
    }
}
