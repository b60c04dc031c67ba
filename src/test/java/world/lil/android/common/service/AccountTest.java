/*
 * Checks AccountManager and ApiClient against the test server: registration with an SMS code,
 * password login, logout, expiry of a stored token, how failures become toasts, and sign-in or
 * binding through WeChat and Sina. Each test records every status published on
 * observeAccountChanges in changes, and some assert the exact sequence. Third-party sign-in
 * depends on the platform user set through UMServiceFactory; the @After method clears it so it
 * does not leak into the next test.
 */
package world.lil.android.common.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static world.lil.android.data.account.AccountChangeInfo.AccountStatus.LOGIN;
import static world.lil.android.data.account.AccountChangeInfo.AccountStatus.LOGOUT;

import android.app.Activity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import world.lil.android.R;
import world.lil.android.data.account.AccountChangeInfo;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.response.AccountInfoResponse;
import world.lil.android.data.signing.Md5Util;
import world.lil.android.user.account.view.ChooseAccountTypeActivity;

public class AccountTest extends ServiceTestBase {
    /**
     * Filled in publication order, so a test can assert exactly which LOGIN and LOGOUT events its
     * steps produced.
     */
    private final List<AccountChangeInfo.AccountStatus> changes = new ArrayList<>();

    @Before
    public void setUp() {
        init();
        // Subscribing before any test step means every change the test causes is recorded.
        s.accounts().observeAccountChanges().subscribe(info -> changes.add(info.status));
    }

    @After
    public void clearPlatformUsers() {
        // Without this reset, a platform user set by the third-party test would make later
        // sign-ins succeed without the null answer that test starts from.
        UMServiceFactory.setPlatformUser(SHARE_MEDIA.WEIXIN, null);
        UMServiceFactory.setPlatformUser(SHARE_MEDIA.SINA, null);
    }

    @Test
    public void registerWithSmsCodeRefusesAWrongCode() {
        String mobile = "13900000009";
        assertEquals(0, await(s.api().requestVerifyCode(mobile, "0")).statusCode);
        // The server keeps the last code it issued for each number, so the test can send the right
        // code and also a wrong one.
        String code = server.lastVerifyCode(mobile);
        // The wrong code is chosen to differ from the real one: "1" if the issued code happens to
        // be "000000", otherwise "000000".
        assertNotEquals(0, await(s.api().checkVerifyCode(code.equals("000000") ? "1" : "000000", mobile)).statusCode);
        waitFor(() -> "wrong verify code".equals(toast()));
        assertEquals(0, await(s.api().checkVerifyCode(code, mobile)).statusCode);
        // Only saveAccount publishes a change; the register call by itself does not.
        s.accounts().saveAccount(await(s.api().register("newbie", "pass9", mobile)));
        assertEquals("newbie", await(s.accounts().getAccount()).mProfile.username);
        assertEquals(0, await(s.api().login(mobile, Md5Util.md5("pass9"))).statusCode);
        // Exactly one LOGIN, from the save above; the login call on the previous line is never
        // saved, so it publishes nothing.
        assertEquals(Arrays.asList(LOGIN), changes);
    }

    @Test
    public void loginRefusesAWrongPasswordAndLogoutIsPublished() {
        Activity activity = activity();
        List<PersonalAccount> required = new ArrayList<>();
        // While signed out, requireAccount opens ChooseAccountTypeActivity and emits nothing until
        // an account is saved.
        s.accounts().requireAccount(activity).subscribe(required::add);
        assertEquals(ChooseAccountTypeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        AccountInfoResponse refused = await(s.api().login("13800000001", Md5Util.md5("nope")));
        // Saving a refused response does not sign the user in, and it does not complete the
        // pending requireAccount either.
        s.accounts().saveAccount(refused);
        assertFalse(s.accounts().isLoggedIn());
        waitFor(() -> "wrong number or password".equals(toast()));
        assertTrue(required.isEmpty());

        signIn("13800000001", "secret1");
        // The pending requireAccount subscriber receives the account once signIn saves it.
        assertEquals("13800000001", required.get(0).mValidUid);
        assertEquals("lin", await(s.accounts().getAccount()).mProfile.username);
        s.accounts().signOut(app);
        assertNull(await(s.accounts().getAccount()));
        // The failed login added no event; the sequence holds only the successful sign-in and the
        // sign-out.
        assertEquals(Arrays.asList(LOGIN, LOGOUT), changes);
    }

    @Test
    public void invalidTokenSignsOutWithAMessage() {
        signIn("13800000001", "secret1");
        AccountInfoResponse stale = new AccountInfoResponse();
        stale.accessToken = "expired";
        stale.validUid = "13800000001";
        // The stale account reuses the real profile, so only its token differs from the signed-in
        // state.
        stale.profile = await(s.accounts().getAccount()).mProfile;
        s.accounts().saveAccount(stale);
        // getAccountInfo still hands out the stored token; the sign-out caused by the invalid
        // token happens afterwards, which is why the next line waits for it.
        assertEquals("expired", await(s.accounts().getAccountInfo(activity())).mAccessToken);
        waitFor(() -> !s.accounts().isLoggedIn());
        assertEquals(app.getString(R.string.invalid_token), toast());
        assertEquals(LOGOUT, changes.get(changes.size() - 1));
    }

    @Test
    public void failuresShowTheServersTextOrTheNetworkError() {
        signIn("13800000001", "secret1");
        // A wrong verify code gives a non-zero status; the server's own message is shown as the
        // toast, and the stored number stays unchanged.
        assertNotEquals(0, await(s.accounts().updatePhoneNumber(activity(), "123456", "13800000002")).statusCode);
        waitFor(() -> ShadowToast.showedToast("wrong verify code"));
        assertEquals("13800000001", await(s.accounts().getAccount()).mValidUid);

        // With the server stopped, the next request fails at the network level instead of
        // returning an error status.
        server.stop();
        List<String> told = new ArrayList<>();
        s.api().getUnreadCount("t", "13800000001").subscribe(new ServiceSubscriber<Object>(app) {
            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onError(Throwable e) {
                // The toast is read after the base onError has run, because that call is what
                // shows the message.
                super.onError(e);
                told.add(toast());
            }
        });
        waitFor(() -> !told.isEmpty());
        assertEquals(app.getString(R.string.network_error), told.get(0));
        // A network failure leaves the user signed in, unlike the invalid-token case.
        assertTrue(s.accounts().isLoggedIn());
    }

    @Test
    public void thirdPartySignInIsCancelledUnlessThePlatformAnswers() {
        Activity activity = activity();
        // With no platform user set, both calls end without an item, await returns null, and no
        // third-party login request reaches the server.
        assertNull(await(s.accounts().fetchAccountInfo(activity)));
        assertNull(await(s.accounts().loginWithSina(activity)));
        assertFalse(s.accounts().isLoggedIn());
        assertFalse(server.requests().contains("/account/loginfromthird"));

        Map<String, Object> user = new HashMap<>();
        user.put("uid", "wx-42");
        user.put("screen_name", "Wechatter");
        user.put("profile_image_url", "http://img/wx.png");
        UMServiceFactory.setPlatformUser(SHARE_MEDIA.WEIXIN, user);
        assertEquals("Wechatter", await(s.accounts().loginWithWeixin(activity)).mProfile.username);
        assertTrue(s.accounts().isLoggedIn());
        Map<String, String> sent = server.lastParams("/account/loginfromthird");
        // tuin carries the platform's uid and ttype the platform constant, as the server received
        // them.
        assertEquals("wx-42", sent.get("tuin"));
        assertEquals(AccountManager.PLATFORM_WECHAT, sent.get("ttype"));

        // The same map is changed and then registered for Sina, so the bind call sends the Sina
        // uid.
        user.put("uid", "wb-7");
        user.put("screen_name", "Weiboer");
        UMServiceFactory.setPlatformUser(SHARE_MEDIA.SINA, user);
        assertEquals(0, await(s.accounts().bindSina(activity)).statusCode);
        assertEquals("wb-7", server.lastParams("/account/bindthirdaccount").get("tuin"));
        // Binding stores the platform's screen_name as the account's weiboUsername.
        assertEquals("Weiboer", await(s.accounts().getAccount()).mProfile.weiboUsername);
    }
}
