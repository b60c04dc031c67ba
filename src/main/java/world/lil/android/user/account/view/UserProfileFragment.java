/*
 * Shows and edits the signed-in user's profile. The presenter pushes an account into showAccount,
 * which fills the social binding labels and loads a circular avatar. Tapping the avatar opens a
 * chooser over gallery-pick and camera-capture apps. onActivityResult decodes the result through
 * Glide into a 400 by 400 target, whose callback uploads the bitmap and then saves and redisplays
 * the returned profile. The capture path survives recreation through the instance state, because a
 * captured photo is read back from that file.
 */
package world.lil.android.user.account.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import rx.Subscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import world.lil.android.R;
import world.lil.android.common.presenter.InjectField;
import world.lil.android.common.navigation.NavigationModule;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.view.BaseFragment;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.response.UserProfileResponse;
import world.lil.android.user.account.presenter.UserPresenter;

public class UserProfileFragment extends BaseFragment implements UserPresenter.UserView {

    @Bind(R.id.avatar__profile_fragment)
    ImageView avatar;

    @Bind(R.id.wechat_status)
    TextView mWechatStatus;

    @Bind(R.id.bind_wechat_account)
    FrameLayout bindWechat;

    @Bind(R.id.weibo_status)
    TextView mWeiboStatus;

    @Bind(R.id.bind_weibo_account)
    FrameLayout bindWeibo;
    private static final int REQUEST_CODE_PICK_IMAGE = 1;
    /**
     * This is the path the camera is asked to write to. It is set when the chooser intent is built
     * and saved in the instance state. It is cleared when a gallery image is used or no capture
     * file exists.
     */
    private java.io.File imageFile;

    private static final String KEY_IMAGE_FILE = "image_file";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the capture path after recreation, so a photo taken meanwhile can still be
        // found in onActivityResult.
        if (savedInstanceState != null && savedInstanceState.getString(KEY_IMAGE_FILE) != null) {
            imageFile = new java.io.File(savedInstanceState.getString(KEY_IMAGE_FILE));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (imageFile != null) {
            outState.putString(KEY_IMAGE_FILE, imageFile.getPath());
        }
    }

    @OnClick(R.id.back)
    void back() {
        getActivity().finish();
    }

    @OnClick(R.id.avatar__profile_fragment)
    void updateAvatar() {
        startActivityForResult(Intent.createChooser(createAvatarChooserIntent(getActivity()), null), REQUEST_CODE_PICK_IMAGE);
    }

    @OnClick(R.id.personal_account)
    void onPersonalAccountClicked() {
        presenter.openPersonalAccount();
    }

    /**
     * Builds one explicit intent per activity that handles gallery pick or image capture. The last
     * intent becomes the chooser's main target and the rest are passed as initial intents. Returns
     * null when no app handles either action. Setting imageFile here is what lets onActivityResult
     * find a capture.
     */
    public Intent createAvatarChooserIntent(Context activity) {
        final List<Intent> intents = new ArrayList<Intent>();

        Intent pickIntent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        captureIntent.putExtra("return-data", true);

        // The file name is built from the user's uid through ApiClient.buildSignedKey, so
        // personalAccount must already be set by showAccount.
        imageFile = new java.io.File(Environment.getExternalStorageDirectory() + "/lilworld/" + ApiClient.buildSignedKey(personalAccount.mValidUid));

        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));

        // Pick apps are added first and capture apps last. For example, intents [gallery, camera]
        // leave camera as the main target and [gallery] as extras, because remove(size-1) takes
        // the last one out so it is not listed twice.
        addResolveInfoIntents(activity, intents, pickIntent);
        addResolveInfoIntents(activity, intents, captureIntent);

        Intent chooseIntent = null;
        if (intents.size() > 0) {
            chooseIntent = Intent.createChooser(intents.remove(intents.size()-1), getString(R.string.change_avatar));
            chooseIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    intents.toArray(new Parcelable[]{}));
        }
        return chooseIntent;
    }

    /**
     * Copies baseIntent once per resolving activity, pins each copy to that activity's package,
     * appends it to intents and returns the same list. Two activities from one package yield two
     * identical copies.
     */
    private static List<Intent> addResolveInfoIntents(Context c,
                                                      List<Intent> intents,
                                                      Intent baseIntent) {
        PackageManager packageManager = c.getPackageManager();

        List<ResolveInfo> resInfo = packageManager.queryIntentActivities(baseIntent, 0);
        for (ResolveInfo resolveInfo : resInfo) {
            String packageName = resolveInfo.activityInfo.packageName;
            Intent intent = new Intent(baseIntent);
            intent.setPackage(packageName);
            intents.add(intent);
        }

        return intents;
    }

    @OnClick(R.id.bind_weibo_account)
    void bindWeibo () {
        presenter.loginWithSina(getActivity());
    }

    @OnClick(R.id.bind_wechat_account)
    void bindWechat() {
        presenter.loginWithWeixin(getActivity());
    }

    @OnClick(R.id.logout)
    void logout() {
        userService.signOut(getActivity());
        getActivity().finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_profile;
    }

    @Override
    protected void onPreSetup() {
        getMainComponent().plus(new NavigationModule(getActivity())).inject(this);
    }

    public static UserProfileFragment newInstance() {
        return new UserProfileFragment();
    }

    private com.bumptech.glide.request.target.SimpleTarget<Bitmap> avatarTarget = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Created once per fragment instance and reused, so every later image goes through the
        // same upload callback. The 400 by 400 size makes Glide decode the center-cropped bitmap
        // at that size before upload.
        if (avatarTarget == null) {
            avatarTarget = new com.bumptech.glide.request.target.SimpleTarget<Bitmap>(400, 400) {
                @Override
                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                    subscribe(
                            service.uploadAvatar(personalAccount.mAccessToken, personalAccount.mValidUid, resource)
                                .subscribe(new Subscriber() {
                                    @Override
                                    public void onNext(Object userProfileResponse) {
                                        onProfileLoaded((UserProfileResponse) userProfileResponse);
                                    }

                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // The fragment may be detached when the upload fails, so
                                        // the toast uses the application context and is skipped
                                        // without an activity.
                                        if (getActivity() != null) {
                                            Toast.makeText(getActivity().getApplicationContext(),R.string.network_error,Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    public void onProfileLoaded(UserProfileResponse resp) {
                                        // Only a non-null response with status code 0 updates the
                                        // account, and anything else is ignored.
                                        if (resp != null && resp.statusCode == 0) {
                                            // Rebuilds the account with the returned profile,
                                            // persists it and redisplays it, which reloads the
                                            // avatar from the new profile.
                                            personalAccount = personalAccount.newBuilder().profile(resp.profile.newBuilder()).build();
                                            personalAccount.save(getActivity());
                                            showAccount(personalAccount);
                                        }
                                    }
                                })
                    );
                }
            };
        }

        // A non-empty data URI is a gallery pick, so the capture path is dropped and the URI is
        // loaded. Otherwise an existing capture file is loaded, and failing that the path is
        // cleared. Cancelled results and other request codes leave imageFile as it was.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getData() != null &&
                    !TextUtils.isEmpty(data.getData().getPath())){
                imageFile = null;
                com.bumptech.glide.Glide.with(getActivity()).load(
                        data.getData()).asBitmap().centerCrop().dontAnimate().into(avatarTarget);
            }else if (imageFile != null && imageFile.exists()){
                com.bumptech.glide.Glide.with(getActivity()).load(
                        imageFile).asBitmap().centerCrop().dontAnimate().into(avatarTarget);
            }else {
                imageFile = null;
            }
        }
    }

    /**
     * This holds the last account shown or rebuilt after an upload, and both the chooser and the
     * upload read its uid.
     */
    private PersonalAccount personalAccount;

    @Override
    public void showAccount(PersonalAccount account) {
        // Calls arriving while the fragment is detached are ignored, so they touch no views.
        if (getActivity()!=null) {
            personalAccount = account;
            if (personalAccount == null || account == null) {
                return;
            }
            // A bound weibo name is shown and its bind button is disabled. An empty name
            // re-enables binding but leaves the label's earlier text and state.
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

            // Loads the avatar cropped to a circle, using the default drawable while loading and
            // on error.
            com.bumptech.glide.Glide.with(getActivity()).load(personalAccount.mProfile.avatar).placeholder(R.drawable.defualt_avatar_174).
                    error(R.drawable.defualt_avatar_174).bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(com.bumptech.glide.Glide.get(getActivity()).getBitmapPool())}).
                    dontAnimate().into(avatar);
        }
    }

    @Override
    public void showError() {
        Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Filled by the injection in onPreSetup, and the personal account and social binding handlers
     * delegate to it.
     */
    @Inject
    @InjectField
    UserPresenter presenter;
}
