/*
 * Tests the ways to sign in from the "me" tab: phone and password, WeChat or Weibo through the
 * chooser, registering with a phone verify code, and resetting a forgotten password. chooser and
 * loginScreen chain taps and follow calls to reach each screen. Each test checks the signed-in
 * state in services() and the name the main screen shows. resendCodeAfterSixtySeconds calls
 * useLooperClock first, then steps the looper clock to test the resend countdown.
 */
package world.lil.android.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import world.lil.android.R;
import world.lil.android.main.MainActivity;
import world.lil.android.user.account.view.ChooseAccountTypeActivity;
import world.lil.android.user.account.view.LoginActivity;
import world.lil.android.user.account.view.RegisterActivity;

/** Choosing how to sign in from the "me" tab: phone login, WeChat/Weibo, registration, forgotten password. */
public class SignInTest extends AccountHarness {

    /**
     * Signed out, the header__personal entry opens the screen for choosing how to sign in.
     */
    private ChooseAccountTypeActivity chooser(MainActivity main) {
        tap(main, R.id.header__personal);
        return follow(ChooseAccountTypeActivity.class);
    }

    private LoginActivity loginScreen(MainActivity main) {
        tap(chooser(main), R.id.use_existing_account);
        return follow(LoginActivity.class);
    }

    @Test
    public void logInWithPhoneAndPassword() {
        MainActivity main = meTab();
        tap(main, R.id.profile__personal);
        // Signed out, the profile entry leads to the chooser, not the profile.
        assertEquals(ChooseAccountTypeActivity.class.getName(), next().getComponent().getClassName());
        LoginActivity login = loginScreen(main);
        type(login, R.id.phone_number__login, "13800000001");
        type(login, R.id.password__login, "wrong1");
        tap(login, R.id.login);
        // The server refuses the wrong password; the error shows and the user stays signed out.
        waitFor(() -> shown(login).contains("Wrong password"));
        assertFalse(services().accounts().isLoggedIn());

        type(login, R.id.password__login, "");
        assertTrue(shown(login).contains("Password is empty"));
        // An empty password shows a message and disables the login button, so the server is never
        // asked.
        assertFalse(login.findViewById(R.id.login).isEnabled());

        type(login, R.id.password__login, "secret1");
        assertTrue(login.findViewById(R.id.login).isEnabled());
        tap(login, R.id.login);
        waitFor(login::isFinishing);
        assertTrue(services().accounts().isLoggedIn());
        // After login finishes, the main screen shows the account's nickname.
        waitFor(() -> shown(main).contains("lin"));
    }

    @Test
    public void weChatAndWeiboSignIn() {
        MainActivity main = meTab();
        ChooseAccountTypeActivity chooser = chooser(main);
        // No platform user is set (resetStatics cleared it), so neither tap signs in and the
        // chooser stays open.
        tap(chooser, R.id.login_with_wechat);
        tap(chooser, R.id.login_with_weibo);
        assertFalse(chooser.isFinishing());
        assertFalse(services().accounts().isLoggedIn());

        UMServiceFactory.setPlatformUser(SHARE_MEDIA.WEIXIN, platformUser("wx7", "WxSeven"));
        tap(chooser, R.id.login_with_wechat);
        waitFor(chooser::isFinishing);
        // The WeChat uid is sent to loginfromthird as tuin.
        assertEquals("wx7", server.lastParams("/account/loginfromthird").get("tuin"));
        waitFor(() -> shown(main).contains("WxSeven"));

        // Signs out, then opens a new chooser for the Weibo sign-in.
        services().accounts().signOut(app);
        UMServiceFactory.setPlatformUser(SHARE_MEDIA.SINA, platformUser("wb7", "WbSeven"));
        ChooseAccountTypeActivity again = chooser(main);
        tap(again, R.id.login_with_weibo);
        waitFor(again::isFinishing);
        // A Weibo sign-in is sent with ttype "sina".
        assertEquals("sina", server.lastParams("/account/loginfromthird").get("ttype"));
        waitFor(() -> shown(main).contains("WbSeven"));
    }

    @Test
    public void registerWithPhoneCodeAndPassword() {
        MainActivity main = meTab();
        tap(chooser(main), R.id.register_with_phone_number);
        RegisterActivity register = follow(RegisterActivity.class);
        type(register, R.id.phone_number, "13900000009");
        tap(register, R.id.get_verify_code);
        waitFor(() -> register.findViewById(R.id.verify_code) != null);
        assertTrue(shown(register).contains("13900000009"));
        // The code the server recorded for the phone is the correct one, so the flow moves on to
        // the username step.
        type(register, R.id.verify_code, server.lastVerifyCode("13900000009"));
        tap(register, R.id.check_verify_code);
        waitFor(() -> register.findViewById(R.id.username__register) != null);
        type(register, R.id.username__register, "newbie");
        type(register, R.id.password__register, "secret9");
        type(register, R.id.password_confirm__register, "secret9");
        tap(register, R.id.done__register);
        waitFor(register::isFinishing);
        waitFor(() -> shown(main).contains("newbie"));
        services().accounts().signOut(app);
        // Logging in again with the new credentials shows the server stored the account.
        login("13900000009", "secret9");
    }

    @Test
    public void resendCodeAfterSixtySeconds() throws Exception {
        // Called before the screens are built, so the countdown's Rx timer runs on the looper
        // clock.
        useLooperClock();
        MainActivity main = meTab();
        tap(chooser(main), R.id.register_with_phone_number);
        RegisterActivity register = follow(RegisterActivity.class);
        type(register, R.id.phone_number, "13900000008");
        tap(register, R.id.get_verify_code);
        waitFor(() -> register.findViewById(R.id.resend_verify_code) != null);
        String first = server.lastVerifyCode("13900000008");
        // After 30 of the clock's seconds, resend is still disabled and the countdown reads 31.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertFalse(register.findViewById(R.id.resend_verify_code).isEnabled());
        assertTrue(shown(register).contains("31\n"));
        // A further 32 seconds (62 in all) passes the 60-second mark, so resend enables.
        ShadowLooper.idleMainLooper(32, TimeUnit.SECONDS);
        assertTrue(register.findViewById(R.id.resend_verify_code).isEnabled());
        tap(register, R.id.resend_verify_code);
        // Resending makes the server record a new code for the same phone.
        waitFor(() -> !first.equals(server.lastVerifyCode("13900000008")));
        // The countdown starts again and disables resend.
        waitFor(() -> !register.findViewById(R.id.resend_verify_code).isEnabled());
    }

    @Test
    public void forgotPasswordThenLogIn() {
        LoginActivity login = loginScreen(meTab());
        tap(login, R.id.forget_password);
        type(login, R.id.phone_number, "13800000002");
        tap(login, R.id.get_verify_code);
        waitFor(() -> login.findViewById(R.id.verify_code) != null);
        // In the forgotten-password flow the code request carries opcode "1".
        assertEquals("1", server.lastParams("/account/requestsns").get("opcode"));
        type(login, R.id.verify_code, server.lastVerifyCode("13800000002"));
        tap(login, R.id.check_verify_code);
        waitFor(() -> login.findViewById(R.id.password__change_password) != null);
        type(login, R.id.password__change_password, "fresh22");
        type(login, R.id.password_confirm__change_password, "fresh22");
        tap(login, R.id.next__change_password);
        waitFor(login::isFinishing);
        // The new password works for a fresh login.
        login("13800000002", "fresh22");
    }
}
