/*
 * Tests the account page reached from the "me" tab after signing in. They check the nickname and
 * phone it shows, renaming, changing the phone through a verify code, and changing the password.
 * They also cover a social account with no phone: after binding a phone it can set a password.
 * Results are checked from the request parameters the server recorded, from the shown text, and by
 * signing out and logging in again with the new credentials.
 */
package world.lil.android.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import org.junit.Test;
import world.lil.android.R;
import world.lil.android.common.service.AccountManager;
import world.lil.android.user.account.view.AccountInfoActivity;

/** The account page from the "me" tab: nickname and phone, renaming, the phone's code flow, the password. */
public class AccountInfoTest extends AccountHarness {

    /**
     * Needs a signed-in user; the account__personal row on the "me" tab opens AccountInfoActivity.
     */
    private AccountInfoActivity accountPage() {
        tap(meTab(), R.id.account__personal);
        return follow(AccountInfoActivity.class);
    }

    /**
     * Reads the code the server generated for that phone, so the check always gets the correct
     * code; callers wait for the result themselves.
     */
    private void enterCode(AccountInfoActivity page, String phone) {
        tap(page, R.id.phone_number_profile);
        type(page, R.id.phone_number, phone);
        tap(page, R.id.get_verify_code);
        waitFor(() -> page.findViewById(R.id.verify_code) != null);
        type(page, R.id.verify_code, server.lastVerifyCode(phone));
        tap(page, R.id.check_verify_code);
    }

    @Test
    public void showsNicknameAndPhoneAndRenames() {
        login("13800000001", "secret1");
        AccountInfoActivity page = accountPage();
        // Nickname and phone appear on consecutive lines of the shown text.
        assertTrue(shown(page).contains("lin\n13800000001\n"));
        tap(page, R.id.nickname_profile);
        waitFor(() -> shown(page).contains("lin\n"));
        type(page, R.id.username_value__edit_username, "linwei");
        tap(page, R.id.update_username);
        // The edit form closing is the sign that the rename request finished.
        waitFor(() -> page.findViewById(R.id.update_username) == null);
        assertEquals("linwei", server.lastParams("/account/updateusername").get("newusername"));
        assertTrue(shown(page).contains("linwei\n13800000001\n"));
    }

    @Test
    public void changesPhoneThroughCode() {
        login("13800000001", "secret1");
        AccountInfoActivity page = accountPage();
        enterCode(page, "13900000007");
        waitFor(() -> page.findViewById(R.id.verify_code) == null);
        assertEquals("13900000007", server.lastParams("/account/updatemobile").get("newmobile"));
        assertTrue(shown(page).contains("13900000007"));
        // Logging in with the new phone after signing out shows the server moved the account, not
        // only the page text.
        services().accounts().signOut(app);
        login("13900000007", "secret1");
    }

    @Test
    public void changesPassword() {
        login("13800000001", "secret1");
        AccountInfoActivity page = accountPage();
        tap(page, R.id.password_profile);
        type(page, R.id.password__change_password, "newpass1");
        type(page, R.id.password_confirm__change_password, "newpass1");
        tap(page, R.id.next__change_password);
        waitFor(() -> page.findViewById(R.id.password__change_password) == null);
        services().accounts().signOut(app);
        login("13800000001", "newpass1");
    }

    @Test
    public void bindsPhoneToSocialAccountThenSetsPassword() {
        AccountManager.ThirdPartyUser user = new AccountManager.ThirdPartyUser("wechat", "wx3", "WxThree", "");
        // Signs in through the API with no UI; saving is asynchronous, hence the wait that
        // follows.
        services().api().loginFromThird(user).subscribe(services().accounts()::saveAccount);
        waitFor(() -> services().accounts().isLoggedIn());
        AccountInfoActivity page = accountPage();
        // An account from a social sign-in has no password row until a phone is bound.
        assertEquals(View.GONE, page.findViewById(R.id.password_profile).getVisibility());
        enterCode(page, "13900000006");
        // After the code is checked, a social account goes straight to the password form.
        waitFor(() -> page.findViewById(R.id.password__change_password) != null);
        type(page, R.id.password__change_password, "bound66");
        type(page, R.id.password_confirm__change_password, "bound66");
        tap(page, R.id.next__change_password);
        waitFor(() -> page.findViewById(R.id.password__change_password) == null);
        assertTrue(shown(page).contains("WxThree\n13900000006\n"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.password_profile).getVisibility());
        services().accounts().signOut(app);
        login("13900000006", "bound66");
        // The page stays open after the bind and the sign-out.
        assertFalse(page.isFinishing());
    }
}
