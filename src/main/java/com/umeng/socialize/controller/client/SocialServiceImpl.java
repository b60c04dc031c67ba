/*
 * Implements UMSocialService by passing most calls on to the BaseController superclass or to the
 * inherited shareService, configService and authService helpers, and by running a few requests
 * itself on SocializeAsyncTask background tasks. Each of those tasks follows one pattern:
 * onPreExecute calls the listener's onStart, doInBackground makes the request, and onPostExecute
 * reports a status code and result. Negative codes are used locally: -101 when no usable token is
 * stored, and -102 or -103 when the request produced no response. Setters write into the
 * SocializeEntity given to the constructor, while getConfig falls back to a static config shared
 * by all instances.
 */
package com.umeng.socialize.controller.client;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.umeng.socialize.bean.CallbackConfig.ICallbackListener;
import com.umeng.socialize.bean.MediaContent;
import com.umeng.socialize.bean.MultiShareContent;
import com.umeng.socialize.bean.MultiStatus;
import com.umeng.socialize.bean.PlatformToken;
import com.umeng.socialize.bean.ShareConfig;
import com.umeng.socialize.bean.ShareContent;
import com.umeng.socialize.bean.SharePlatform;
import com.umeng.socialize.bean.SnsAccount;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.SocializeUser;
import com.umeng.socialize.common.SocializeAsyncTask;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.FetchCommetsListener;
import com.umeng.socialize.controller.listener.SocializeListeners.FetchFriendsListener;
import com.umeng.socialize.controller.listener.SocializeListeners.FetchUserListener;
import com.umeng.socialize.controller.listener.SocializeListeners.MulStatusListener;
import com.umeng.socialize.controller.listener.SocializeListeners.PlatformConfigListener;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMShareBoardListener;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.ShareImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.net.ApiService;
import com.umeng.socialize.net.FetchFriendsResponse;
import com.umeng.socialize.net.FetchUserResponse;
import com.umeng.socialize.net.base.RequestParams;
import com.umeng.socialize.sso.SsoHandler;
import com.umeng.socialize.utils.LastLoginHelper;
import com.umeng.socialize.utils.ListenerUtils;
import com.umeng.socialize.utils.OauthHelper;
import com.umeng.socialize.utils.SocializeLog;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * {@link UMSocialService} 接口的实现。
 * 
 * @see UMSocialService
 */
public final class SocialServiceImpl extends BaseController implements UMSocialService {
	private static final String TAG = SocialServiceImpl.class.getName();

	/**
	 * Static, so it is shared by every instance; getConfig returns it only when the entity has no
	 * config of its own, and setSocializeConfig replaces it for all of them.
	 */
	private static SocializeConfig sDefaultConfig = SocializeConfig.getDefault();

	/**
	 * Static and public, so one map is shared across instances; volatile applies to the field
	 * reference, not to the map's contents.
	 */
	public static volatile Map<String, SocializeEntity> userCache = new HashMap<String, SocializeEntity>();

	/**
	 * The entity handed to the superclass is the one every setter below changes and every listener
	 * callback receives.
	 */
	public SocialServiceImpl(SocializeEntity controller) {
		super(controller);
	}

	@Override
	public void logout(final Context context, final SocializeClientListener listener) {
		// Device info is stored on RequestParams before the task starts, so the logout request
		// built in the background carries it.
		RequestParams.setDeviceInfo(SocializeUtils.getDeviceInfo(context));
		new SocializeAsyncTask<Integer>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				if (listener != null) {
					listener.onStart();
				}
			}

			@Override
			protected Integer doInBackground() {
				// The result is the status code of the logout request; 200 means success.
				return SocialServiceImpl.this.requestLogout(context);
			}

			@Override
			protected void onPostExecute(Integer result) {
				super.onPostExecute(result);
				// Any code other than 200 goes to handleStatusCode with a null platform, because
				// logout is not tied to one platform; the listener still gets the same code
				// afterwards.
				if (200 != result) {
					SocializeUtils.handleStatusCode(context, null, result);
				}
				if (listener != null) {
					listener.onComplete(result, entity);
				}
			}
		}.execute();
	}

	@Override
	public void login(final Context context, final SocializeClientListener listener) {
		super.login(context, listener);
	}

	@Override
	public void getPlatformInfo(final Context context, final SocializeClientListener listener) {
		super.getPlatformInfo(context, listener);
	}

	@Override
	public void postShareContent(final Context context, final ShareContent share, final SocializeClientListener listener) {
		super.shareContent(context, share, listener);
	}

	@Override
	public void cancelAuthorization(final Context context, final SocializeClientListener listener) {
		super.cancelAuthorization(context, listener);
	}

	@Override
	@SuppressWarnings("deprecation")
	public void fetchComments(final Context context, final FetchCommetsListener listener, final long pageIndex) {
		// The interface passes pageIndex last, but the superclass method takes it second, so the
		// order is swapped here.
		super.fetchComments(context, pageIndex, listener);
	}

	@Override
	public void fetchData(Context context, UMDataListener listener) {
		super.fetchData(context, listener);
	}

	@Override
	public void deleteOauth(Context context, final SharePlatform platform, final SocializeClientListener listener) {
		// deleteOauth maps onto removeOauth in the superclass; only the name differs.
		super.removeOauth(context, platform, listener);
	}

	@Override
	@SuppressWarnings("deprecation")
	public void postShare(final Context context, final SnsAccount share, final SocializeClientListener listener) {
		super.sendShare(context, share, listener);
	}

	@Override
	public void clearOauth(Context context, final SocializeClientListener listener) {
		super.clearAllOauth(context, listener);
	}

	@Override
	public void postToPlatforms(final Context context, final MultiShareContent share, final MulStatusListener listener, final SharePlatform... platforms) {
		super.postToPlatforms(context, share, listener, platforms);
	}

	@Override
	public void fetchUserProfile(final Context context, final FetchUserListener listener) {
		new SocializeAsyncTask<FetchUserResponse>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				if (listener != null) {
					listener.onStart();
				}
			}

			@Override
			protected FetchUserResponse doInBackground() {
				// Holds the response despite its name; it stays null if requestUserProfile throws,
				// and onPostExecute then reports -102.
				FetchUserResponse empty = null;
				try {
					empty = SocialServiceImpl.this.requestUserProfile(context);
					if (empty != null) {
						try {
							// Syncing runs only when a profile came back and the active config
							// enables user-center sync; a sync failure is logged and the response
							// is still returned.
							if (empty.profile != null && SocialServiceImpl.this.getConfig().isSyncUserCenter()) {
								syncPlatforms(context, empty.profile);
							}
						} catch (Exception e) {
							SocializeLog.error(TAG, "Sync user center failed..", e);
						}
					}
				} catch (SocializeException e) {
					SocializeLog.debug(TAG, e.toString());
				}
				return empty;
			}

			// Makes local auth records match the server's account list, then updates the stored
			// last-login platform from profile.loginAccount.
			private void syncPlatforms(Context context, SocializeUser profile) {
				if (profile.accounts != null) {
					// Starts as every platform authorized locally; each platform the server
					// reports with a non-empty account id is removed, so what remains exists only
					// locally. Example: local {SINA, QQ}, server reports SINA, so only QQ's token
					// and account id are deleted.
					Map<SharePlatform, String> localRecord = OauthHelper.getAuthorizedPlatforms(context);
					for (SnsAccount ret : profile.accounts) {
						try {
							if (!TextUtils.isEmpty(ret.getAccountId())) {
								final SharePlatform platform = SharePlatform.fromString(ret.getPlatform());
								// The server's account id is saved only when the platform is not
								// already authorized locally, so existing local records are not
								// overwritten.
								if (platform != null && !OauthHelper.isAuthorized(context, platform)) {
									OauthHelper.saveAccountId(context, platform, ret.getAccountId());
								}
								if (platform != null && localRecord.containsKey(platform)) {
									localRecord.remove(platform);
								}
							}
						} catch (Exception e) {
							// A bad account entry is logged and skipped; the loop goes on with the
							// next account.
							SocializeLog.error(TAG, "Sync user center failed..", e);
						}
					}
					if (localRecord.size() > 0) {
						for (SharePlatform p : localRecord.keySet()) {
							OauthHelper.removeToken(context, p);
							OauthHelper.removeAccountId(context, p);
						}
					}

				}
				// lastlogin
				if (profile.loginAccount != null) {
					// fromString can return null for a platform name it does not recognise.
					final SharePlatform p = SharePlatform.fromString(profile.loginAccount.getPlatform());
					boolean needUpdate = false;
					// An update is needed when no last login is stored, or when the server's
					// platform is known and differs from the stored one.
					if (!LastLoginHelper.hasLastLogin(context)) {
						needUpdate = true;
					} else {
						SharePlatform cache = LastLoginHelper.getLastLogin(context);
						if (p != null && p != cache) {
							needUpdate = true;
						}
					}
					if (needUpdate) {
						LastLoginHelper.saveLastLogin(context, p.toString());
					}

				}
			}

			@Override
			protected void onPostExecute(FetchUserResponse result) {
				super.onPostExecute(result);
				if (listener != null) {
					if (result != null) {
						listener.onComplete(result.statusCode, result.profile);
					} else {
						// A null response, from a failed or thrown request, is reported as -102
						// with no profile.
						listener.onComplete(-102, null);
					}
				}
			}

		}.execute();
	}

	@Override
	public void init(Context context) {
		shareService.init(context);
	}

	@Override
	public void release(Context context) {
		shareService.release(context);
	}

	@Override
	public void deletePost(Context context, SharePlatform platform, SnsPostListener listener) {
		shareService.deletePost(context, platform, listener);
	}

	@Override
	public void post(Context context, SharePlatform platform, SnsPostListener listener) {
		shareService.post(context, platform, listener);
	}

	@Override
	public void postWithText(Context context, String text, SharePlatform platform, SnsPostListener listener) {
		shareService.postWithText(context, text, platform, listener);
	}

	@Override
	public void postWithMedia(Context context, String text, String target_url, MediaContent media, SnsPostListener listener) {
		shareService.postWithMedia(context, text, target_url, media, listener);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void postWithImages(final Context context, final SharePlatform platform, final MulStatusListener listener, final String... paths) {
		// Without a valid token no task is started; onStart and onComplete with -101 are called at
		// once on the calling thread.
		if (!OauthHelper.isTokenValid(context, platform)) {
			if (listener != null) {
				listener.onStart();
				listener.onComplete(new MultiStatus(-101), -101, entity);
			}

		} else {
			String token = OauthHelper.getToken(context, platform);
			// The platform name and its stored token are bundled into the request that
			// uploadImages sends in the background.
			final PlatformToken request = new PlatformToken(platform.toString(), token);

			new SocializeAsyncTask<MultiStatus>() {
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					if (listener != null) {
						listener.onStart();
					}
				}

				@Override
				protected MultiStatus doInBackground() {

					return uploadImages(context, request, paths);
				}

				@Override
				protected void onPostExecute(MultiStatus result) {
					super.onPostExecute(result);
					// Non-200 codes are handled here with the platform known, unlike logout,
					// before the listener gets the MultiStatus.
					if (200 != result.getStatusCode()) {
						SocializeUtils.handleStatusCode(context, platform, result.getStatusCode());
					}
					if (listener != null) {
						listener.onComplete(result, result.getStatusCode(), entity);
					}
				}
			}.execute();
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	@Deprecated
	public void postWithImageData(Activity activity, SharePlatform type, String content, byte[] dataArray) {
		shareService.postWithImageData(activity, type, content, dataArray);

	}

	@SuppressWarnings("deprecation")
	@Override
	@Deprecated
	public void postWithImageBytes(Activity activity, String content, byte[] dataArray) {
		shareService.postWithImageBytes(activity, content, dataArray);

	}

	@Override
	public void postToAll(Context context, MulStatusListener listener, SharePlatform... platforms) {
		shareService.postToAll(context, listener, platforms);

	}

	@Override
	public void postWithTitle(Context context, String title, String content, SharePlatform platform, SnsPostListener listener) {
		shareService.postWithTitle(context, title, content, platform, listener);

	}

	@Override
	public void fetchFriends(final Context context, final FetchFriendsListener listener, final SharePlatform platform) {
		// An empty or missing token ends the call at once with -101 and no friend list, without
		// starting a background task.
		final String token = OauthHelper.getToken(context, platform);
		if (TextUtils.isEmpty(token)) {
			if (listener != null) {
				listener.onStart();
			}
			if (listener != null) {
				listener.onComplete(-101, null);
			}
			return;
		}
		new SocializeAsyncTask<FetchFriendsResponse>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				if (listener != null) {
					listener.onStart();
				}
			}

			protected FetchFriendsResponse doInBackground() {
				FetchFriendsResponse result = null;
				try {
					result = requestFriends(context, platform, token);
				} catch (NullPointerException e) {
					SocializeLog.debug(TAG, e.toString());
				} catch (SocializeException e) {
					SocializeLog.debug(TAG, e.toString());
				}
				return result;
			}

			@Override
			protected void onPostExecute(FetchFriendsResponse result) {
				super.onPostExecute(result);
				if (listener != null) {
					if (result != null) {
						listener.onComplete(result.statusCode, result.friends);
					} else {
						listener.onComplete(-102, null);
					}
				}
			}
		}.execute();
	}

	@Override
	public void authorize(final Context context, final SharePlatform platform, final SocializeClientListener listener) {
		super.authorize(context, platform, listener);
	}

	@Override
	public void setShareConfig(ShareConfig config) {
		entity.setShareConfig(config);
	}

	@Override
	public void setShareText(String text) {
		entity.setShareText(text);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void setShareImage(ShareImage umImage) {
		entity.setShareImage(umImage);
	}

	@Override
	public boolean setShareMedia(UMediaObject image) {
		// Passing null clears the media and counts as success; unsupported media is rejected with
		// false and the previous media stays in place.
		if (image == null) {
			entity.setShareMedia(null);
		} else if (image.isSupported()) {
			entity.setShareMedia(image);
		} else {
			SocializeLog.error(TAG, "unable set share media.type is no support.");
			return false;
		}
		return true;
	}

	@Override
	public void setConfig(SocializeConfig config) {
		// A null config is ignored, so this cannot reset the entity to the shared default.
		if (config != null) {
			entity.setConfig(config);
		}

	}

	@Override
	public void setAppSecret(String appSecret) {
		entity.appSecret = appSecret;
	}

	@Override
	public void setSocializeConfig(SocializeConfig config) {
		if (config != null) {
			// Null is ignored; a non-null config becomes the fallback for every instance whose
			// entity has no config.
			sDefaultConfig = config;
		}
	}

	/**
	 * 返回UMSocialService中SocializeConfig
	 * 
	 * @return Config 当设置了Config使用用户设置的Config, 否则使用默认配置 {@link SocializeConfig#getDefault()}
	 */
	@Override
	public SocializeConfig getConfig() {
		// The entity's own config wins; otherwise the static default is used, fetched again from
		// SocializeConfig.getDefault() if it is null.
		if (entity.getConfig() == null) {
			if (sDefaultConfig == null) {
				sDefaultConfig = SocializeConfig.getDefault();
			}
			return sDefaultConfig;
		}
		return entity.getConfig();

	}

	@Override
	public boolean isSessionValid() {
		// A session counts as valid whenever one is present on the entity; nothing else about it
		// is checked.
		return entity != null && entity.getSession() != null;
	}

	@Override
	public boolean isAppInfoSet() {
		return entity != null && !TextUtils.isEmpty(entity.getAppKey());
	}
	
	@Override
	public void setSsoEnabled(Activity activity, boolean flag) {
		shareService.setSsoEnabled(activity, flag);
	}


	@Override
	public void postFromActivity(Activity activity, SnsPostListener listener) {
		shareService.postFromActivity(activity, listener);
	}

	@Override
	public void setLogEnabled(Context context, boolean showLog) {
		super.setLogEnabled(context, showLog);
	}

	@Override
	public void setPlatformOrder(Context context, int... sequence) {
		configService.setPlatformOrder(context, sequence);
	}

	@Override
	public void setPlatformConfig(Context context, PlatformConfigListener builder) {
		configService.setPlatformConfig(context, builder);
	}

	@Override
	public void oauthVerify(Context context, SharePlatform platform, final UMAuthListener listener) {
		authService.oauthVerify(context, platform, listener);
	}
	
	@Override
	public void setCustomId(String customId) {
		entity.setCustomId(customId);
	}

	@Override
	public void fetchPlatformData(Context context, final SharePlatform platform, UMDataListener listener) {
		// A null listener is replaced with an empty one, so the code below can call callback
		// without null checks.
		final UMDataListener callback = listener == null ? ListenerUtils.createEmptyDataListener() : listener;
		// Facebook skips the local authorization check; every other platform must be authorized,
		// or the call ends at once with -101.
		if (OauthHelper.isAuthorized(context, platform) || platform == SharePlatform.FACEBOOK) {
			// These four platforms fetch user info through the SSO handler registered for the
			// platform's request code, not through a server request.
			if (platform == SharePlatform.WEIXIN || platform == SharePlatform.WEIXIN_CIRCLE || platform == SharePlatform.QQ
			        || platform == SharePlatform.FACEBOOK) {
				SsoHandler handler = this.getConfig().getSsoHandler(platform.getRequestCode());
				if (handler == null) {
					// When no handler is registered only an error is logged, and the callback gets
					// neither onStart nor onComplete.
					SocializeLog.error("", "请添加" + platform.toString() + "平台");
				} else {
					handler.fetchUserInfo(callback);
				}
			} else {
				// Other platforms send their stored token to the server in the background; a null
				// result is reported as -103.
				String token = OauthHelper.getToken(context, platform);
				final PlatformToken request = new PlatformToken(platform.toString(), token);
				new SocializeAsyncTask<ApiService>() {
					@Override
					protected void onPreExecute() {
						super.onPreExecute();
						callback.onStart();
					}

					@Override
					protected ApiService doInBackground() {
						return requestPlatformData(context, request);
					}

					@Override
					protected void onPostExecute(ApiService result) {
						super.onPostExecute(result);
						if (result != null) {
							callback.onComplete(result.statusCode, result.data);
						} else {
							callback.onComplete(-103, null);
						}
					}
				}.execute();
			}
		} else {
			callback.onStart();
			callback.onComplete(-101, null);
		}
	}

	@Override
	public void fetchDataForPlatforms(Context context, SharePlatform[] platforms, UMDataListener listener) {
		super.fetchDataForPlatforms(context, platforms, listener);		
	}

	@Override
	public void setShareBoardListener(UMShareBoardListener shareBoardListener) {
		shareService.setShareBoardListener(shareBoardListener);
	}

	@Override
	public void onDestroy() {
		shareService.onDestroy();
	}

	@Override
	public boolean isBoardShowing() {
		return shareService.isBoardShowing();
	}

	@Override
	public boolean handleCallback(ICallbackListener listener, int timeout) throws SocializeException {
		// Same as registerCallback, but passes the timeout on to the active config's
		// registerListener.
		return getConfig().registerListener(listener, timeout);
	}

	@Override
	public boolean registerCallback(ICallbackListener listener) throws SocializeException {
		return getConfig().registerListener(listener);
	}

	@Override
	public boolean unregisterCallback(ICallbackListener listener) {
		return getConfig().unregisterListener(listener);
	}

	@Override
	public void setCustomPlatformKey(String key){
		// Custom platform keys are stored under SharePlatform.GENERIC.
		setPlatformKey(SharePlatform.GENERIC,key);
	}

	@Override
	public void setPlatformKey(SharePlatform platform, String key){
		// The key is set through a static method on SocializeEntity, so it is not tied to this
		// instance's entity.
		SocializeEntity.setPlatformKey(platform, key);
	}
}
