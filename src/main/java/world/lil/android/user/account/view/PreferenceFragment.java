/*
 * Shows the settings screen. Three switches write preference changes through SettingsActions, and
 * a text line reports how many bytes the lilworld folder on external storage holds. A clear-cache
 * button empties that folder. onViewCreated injects the SettingsPresenter and attaches this view.
 * setPresenter, initView and the three setChecked-style methods are how the presenter reaches back
 * into the screen.
 */
package world.lil.android.user.account.view;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.io.File;

import javax.inject.Inject;

import world.lil.android.R;
import world.lil.android.common.view.BaseFragment;
import world.lil.android.user.settings.SettingsPresenter;

public class PreferenceFragment extends BaseFragment implements SettingsPresenter.SettingsView {

    @Inject
    SettingsPresenter presenter;

    @Bind(R.id.cache_size)
    TextView cacheSize;

    @Bind(R.id.warn_if_not_in_wifi__preference)
    SwitchCompat warnIfNotInWifi;

    @Bind(R.id.push_notification__preference)
    SwitchCompat pushNotification;

    @Bind(R.id.auto_play__preference)
    SwitchCompat autoPlay;

    @OnClick(R.id.back)
    void back() {
        getFragmentManager().popBackStack();
    }

    @OnClick(R.id.clear_cache__preference)
    void clearCache() {
        // The result of clearCache is delivered to PreferenceFragmentAction.create(this).
        settings.clearCache().subscribe(PreferenceFragmentAction.create(this));
    }

    /**
     * Accepts and ignores one argument so it can serve as a one-argument callback, then recomputes
     * the size.
     */
    void refreshCacheSize(Object v){
        updateCacheSize();
    }

    @OnClick(R.id.warn_if_not_in_wifi__preference)
    void toggleWarn(SwitchCompat checkbox) {
        // The click has already flipped the switch, so isChecked is the new value being stored.
        settings.setWarnIfNotInWifi(checkbox.isChecked());
    }

    @OnClick(R.id.push_notification__preference)
    void togglePushNotification(SwitchCompat checkbox) {
        settings.setPushNotification(getActivity(), checkbox.isChecked());
    }

    @OnClick(R.id.auto_play__preference)
    void toggleAutoPlay(SwitchCompat checkbox) {
        settings.setAutoPlay(checkbox.isChecked());
    }

    @OnClick(R.id.notification_preference__preference)
    void notificationPreference() {
        replaceFragment(new NotificationPreferenceFragment());
    }

    @OnClick(R.id.about_lilworld)
    void about() {
        replaceFragment(new world.lil.android.user.ui.AboutFragment());
    }

    @OnClick(R.id.contact_us)
    void contact() {
        replaceFragment(new world.lil.android.user.ui.ContactFragment());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_preference;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection happens only after the view exists, so presenter callbacks that touch the
        // bound switches find them set.
        getMainComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void initView() {
        updateCacheSize();
    }

    public void updateCacheSize() {
        long size = computeDirSize(new File(Environment.getExternalStorageDirectory() + "/lilworld/"));

        // Zero covers both an empty folder and a failure inside computeDirSize, and both show the
        // empty-cache text.
        if (size == 0) {
            cacheSize.setText(R.string.cache_empty__preference);
        } else {
            // Bytes are shown in decimal megabytes. For example, 2,500,000 bytes becomes 2.5,
            // passed as a double to the cache_size format.
            cacheSize.setText(String.format(getString(R.string.cache_size), size / Math.pow(10, 6)));
        }
    }

    @Override
    public void setWarnIfNotInWifi(boolean b) {
        this.warnIfNotInWifi.setChecked(b);
    }

    @Override
    public void setAutoPlay(boolean b) {
        this.autoPlay.setChecked(b);
    }

    @Override
    public void setPushNotificationChecked(boolean b) {
        this.pushNotification.setChecked(b);
    }

    public static PreferenceFragment newInstance() {
        return new PreferenceFragment();
    }

    // Any failure while walking the directory reports the size as 0.
    public static long computeDirSize(final File dir) {
        long size = 0;
        try {
            // Recurses into every entry that is not a plain file. listFiles returns null when dir
            // is missing or unreadable, and iterating that null throws into the catch.
            for (final File file : dir.listFiles()) {
                if (file.isFile()) {
                    size += file.length();
                } else
                    size += computeDirSize(file);
            }
        } catch (final Exception e) {
            // This discards the bytes already counted at this level. A failure inside a nested
            // call is caught in that call, so only that subtree adds 0 and the parent keeps
            // counting.
            size = 0;
        }

        return size;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }


    /**
     * Null until setPresenter runs. The clear-cache handler and the three switch toggles read it.
     */
    private SettingsPresenter.SettingsActions settings;

    @Override
    public void setPresenter(SettingsPresenter.SettingsActions settings) {

        this.settings = settings;
    }
}
