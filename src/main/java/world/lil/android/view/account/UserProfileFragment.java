/*
 * Profile screen that shows the signed-in account's nickname, phone number and avatar, and opens
 * editors for the avatar, password, nickname and phone number. onViewCreated restores a pending
 * camera file path and wires setAccount to the account from globalContext; setAccount then fills
 * the views through updateViews. Tapping the avatar builds a chooser over gallery and camera apps,
 * and onActivityResult loads the result into avatarTarget from either the returned uri or
 * avatarFile. avatarFile is kept in the instance state so a camera shot can still be found after
 * the fragment is recreated.
 */
package world.lil.android.view.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import world.lil.android.R;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.service.AvatarPathHelper;
import world.lil.android.view.BaseFragment;

public class UserProfileFragment extends BaseFragment {

	@Bind(R.id.avatar__profile_fragment)
	ImageView avatar;

	@Bind(R.id.password_profile)
	FrameLayout passwordHolder;

	@Bind(R.id.nickname_value_profile)
	TextView nickname;

	@Bind(R.id.phone_number_value_profile)
	TextView phoneNumber;

	@OnClick(R.id.back)
	void back() {
		getFragmentManager().popBackStack();
	}

	@OnClick(R.id.avatar__profile_fragment)
	void updateAvatar() {
		startActivityForResult(
				Intent.createChooser(createAvatarChooser(getActivity()), null),
				REQUEST_CODE_AVATAR
		);
	}

	@OnClick(R.id.password_profile)
	void changePassword() {
		pushFragment(ChangePasswordFragment.newInstance());
	}

	// Offers every gallery and camera app; a camera writes its picture to avatarFile
	public Intent createAvatarChooser(Context context) {
		// Stays null when no gallery or camera activity resolves on the device.
		Intent chooserIntent = null;
		List<Intent> intentList = new ArrayList<>();
		Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		cameraIntent.putExtra("return-data", true);
		// The camera's target path is fixed before the chooser is shown: external storage, then
		// lilworld, then a file name derived from the account's uid, so account must already be
		// set.
		avatarFile = new File(Environment.getExternalStorageDirectory() + "/lilworld/" + AvatarPathHelper.getAvatarFileName(account.mValidUid));
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(avatarFile));
		intentList = addIntentsToList(context, intentList, pickIntent);
		intentList = addIntentsToList(context, intentList, cameraIntent);
		if (intentList.size() > 0) {
			// The last collected intent becomes the chooser's main entry and is removed so it is
			// not listed twice. With two gallery apps and one camera app, the camera intent is the
			// main entry and both gallery intents are extras.
			chooserIntent = Intent.createChooser(intentList.remove(intentList.size() - 1), getString(R.string.change_avatar));
			chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[]{}));
		}
		return chooserIntent;
	}

	/**
	 * Adds one copy of the intent per resolving activity, each limited to that activity's package,
	 * and returns the same list it was given.
	 */
	private static List<Intent> addIntentsToList(Context context, List<Intent> list, Intent intent) {
		List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(intent, 0);
		for (ResolveInfo resolveInfo : resInfo) {
			String packageName = resolveInfo.activityInfo.packageName;
			Intent targetedIntent = new Intent(intent);
			targetedIntent.setPackage(packageName);
			list.add(targetedIntent);
		}
		return list;
	}

	@OnClick(R.id.nickname_profile)
	void editUsername() {
		pushFragment(EditUsernameFragment.newInstance());
	}

	@OnClick(R.id.phone_number_profile)
	void editPhoneNumber() {
		// No phone number on file means binding one; an existing number means updating it.
		pushFragment(RegisterWithPhoneNumberFragment.newInstance(
				TextUtils.isEmpty(account.mProfile.phoneNumber)
						? RegisterWithPhoneNumberFragment.PhoneNumberScenario.BIND_PHONE_NUMBER
						: RegisterWithPhoneNumberFragment.PhoneNumberScenario.UPDATE_PHONE_NUMBER)
		);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_profile;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (savedInstanceState != null && savedInstanceState.getString(KEY_AVATAR_FILE) != null) {
			avatarFile = new File(savedInstanceState.getString(KEY_AVATAR_FILE));
		}
		globalContext.getAccountOrShowLoginView(getActivity())
				.g(this::setAccount);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Created on the first result and reused afterwards, with the arguments this, 400 and 400.
		if (avatarTarget == null) {
			avatarTarget = new AvatarTarget(this, 400, 400);
		}
		if (requestCode == REQUEST_CODE_AVATAR && resultCode == Activity.RESULT_OK) {
			// A gallery pick returns a uri, a camera shot is found in avatarFile
			if (data != null && data.getData() != null && !TextUtils.isEmpty(data.getData().getPath())) {
				// A uri result wins, so the pending camera path is dropped.
				avatarFile = null;
				com.b.a.m.a(getActivity())
						.a(data.getData())
						.j()
						.f()
						.h()
						.b(avatarTarget);

			} else if (avatarFile != null && avatarFile.exists()) {
				com.b.a.m.a(getActivity())
						.a(avatarFile)
						.j()
						.f()
						.h()
						.b(avatarTarget);
			} else {
				avatarFile = null;
			}
		}
	}

	private com.b.a.h.b.j<Bitmap> avatarTarget = null;

	private static final int REQUEST_CODE_AVATAR = 1;

	/**
	 * Set by createAvatarChooser, saved in onSaveInstanceState and restored in onViewCreated;
	 * cleared after a uri pick or when the expected file is absent.
	 */
	private File avatarFile;

	private static final String KEY_AVATAR_FILE = "avatar_file";

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (avatarFile != null) {
			outState.putString(KEY_AVATAR_FILE, avatarFile.getPath());
		}
	}

	private void setAccount(PersonalAccount personalAccount) {
		// A null account is ignored and the views keep their current content.
		if (personalAccount != null) {
			this.account = personalAccount;
			updateViews();
		}
	}

	/**
	 * Null until setAccount runs; editPhoneNumber and createAvatarChooser read its fields, so they
	 * depend on it being set first.
	 */
	PersonalAccount account;

	public static UserProfileFragment newInstance() {
		return new UserProfileFragment();
	}

	final void updateViews() {
		// The password row is shown only when the account has a phone number.
		if (TextUtils.isEmpty(account.mProfile.phoneNumber)) {
			passwordHolder.setVisibility(View.GONE);
		} else {
			passwordHolder.setVisibility(View.VISIBLE);
		}

		nickname.setText(account.mProfile.username);
		if (!TextUtils.isEmpty(account.mProfile.phoneNumber)) {
			phoneNumber.setText(account.mProfile.phoneNumber);
		}
		// Skipped when the fragment is detached, since the image loader is given the activity.
		if (getActivity() != null) {
			com.b.a.m.a(getActivity())
					.a(account.mProfile.avatar)
					.d(R.drawable.defualt_avatar_174)
					.j(R.drawable.defualt_avatar_174)
					.a(new com.b.a.d.g[]{new jp.a.a.a.d_2(getActivity())})
					.g()
					.a(avatar);
		}
	}

}
