/*
 * Tests the form rules on the registration, login, rename and change-password screens. Each step
 * types a value, then checks the field message and whether the submit button is enabled. Rejected
 * codes must not advance a flow, and the stored phone must not change. Wrong codes come from
 * wrong(), which yields a well-formed code that differs from the one the server issued, so the
 * check button enables and only the server rejects it.
 */
package world.lil.android.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import world.lil.android.R;
import world.lil.android.user.account.view.AccountInfoActivity;
import world.lil.android.user.account.view.ChooseAccountTypeActivity;
import world.lil.android.user.account.view.LoginActivity;
import world.lil.android.user.account.view.RegisterActivity;

/** The rules the forms rest on: field messages, when buttons enable, wrong verify codes. */
public class ValidationRulesTest extends AccountHarness {

    /**
     * A six-digit code different from the issued one: "000000" gives "111111", and any other code
     * gives "000000".
     */
    private static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }

    @Test
    public void registerCodeAndFormRules() {
        tap(meTab(), R.id.header__personal);
        ChooseAccountTypeActivity chooser = follow(ChooseAccountTypeActivity.class);
        tap(chooser, R.id.register_with_phone_number);
        RegisterActivity r = follow(RegisterActivity.class);
        type(r, R.id.phone_number, "1390000000");
        // Ten digits leave the get-code button disabled; eleven enable it.
        assertFalse(r.findViewById(R.id.get_verify_code).isEnabled());
        type(r, R.id.phone_number, "13900000005");
        assertTrue(r.findViewById(R.id.get_verify_code).isEnabled());
        tap(r, R.id.get_verify_code);
        waitFor(() -> r.findViewById(R.id.verify_code) != null);

        type(r, R.id.verify_code, "12345");
        // A five-digit code keeps check disabled; a six-digit wrong code enables it.
        assertFalse(r.findViewById(R.id.check_verify_code).isEnabled());
        type(r, R.id.verify_code, wrong(server.lastVerifyCode("13900000005")));
        assertTrue(r.findViewById(R.id.check_verify_code).isEnabled());
        tap(r, R.id.check_verify_code);
        waitFor(() -> shown(r).contains("Verify code error"));
        // A rejected code leaves the flow on the code step with no username field.
        assertNull(r.findViewById(R.id.username__register));

        type(r, R.id.verify_code, server.lastVerifyCode("13900000005"));
        tap(r, R.id.check_verify_code);
        waitFor(() -> r.findViewById(R.id.username__register) != null);
        type(r, R.id.username__register, "a");
        // "a" is too short, and an empty name gets its own message.
        assertTrue(shown(r).contains("Username invalid length error"));
        type(r, R.id.username__register, "");
        assertTrue(shown(r).contains("Username null error"));
        type(r, R.id.username__register, "newbie");
        type(r, R.id.password__register, "12345");
        // "12345" is too short, and the confirm "12345x" does not match it.
        assertTrue(shown(r).contains("Password length error"));
        type(r, R.id.password_confirm__register, "12345x");
        assertTrue(shown(r).contains("Password not match error"));
        assertFalse(r.findViewById(R.id.done__register).isEnabled());
        // Changing the password to match the confirm clears every message and enables done.
        type(r, R.id.password__register, "12345x");
        assertFalse(shown(r).contains("error"));
        assertTrue(r.findViewById(R.id.done__register).isEnabled());
    }

    @Test
    public void loginAndUsernameRules() {
        tap(meTab(), R.id.header__personal);
        tap(follow(ChooseAccountTypeActivity.class), R.id.use_existing_account);
        LoginActivity login = follow(LoginActivity.class);
        type(login, R.id.phone_number__login, "1380000000");
        type(login, R.id.password__login, "secret1");
        // A ten-digit phone gives a format error and keeps login disabled even with a password
        // typed.
        assertTrue(shown(login).contains("Phone number format error"));
        assertFalse(login.findViewById(R.id.login).isEnabled());
        type(login, R.id.phone_number__login, "13800000001");
        assertFalse(shown(login).contains("error"));

        login("13800000001", "secret1");
        tap(meTab(), R.id.account__personal);
        AccountInfoActivity page = follow(AccountInfoActivity.class);
        tap(page, R.id.nickname_profile);
        waitFor(() -> shown(page).contains("lin\n"));
        type(page, R.id.username_value__edit_username, "");
        assertTrue(shown(page).contains("Username null error"));
        assertFalse(page.findViewById(R.id.update_username).isEnabled());
        // "abcdefghijk" (11 letters) is too long.
        type(page, R.id.username_value__edit_username, "abcdefghijk");
        assertTrue(shown(page).contains("Username invalid length error"));
        type(page, R.id.username_value__edit_username, "linwei");
        assertFalse(shown(page).contains("error"));
        assertTrue(page.findViewById(R.id.update_username).isEnabled());
    }

    @Test
    public void passwordFormAndPhoneCodeRules() {
        login("13800000001", "secret1");
        tap(meTab(), R.id.account__personal);
        AccountInfoActivity page = follow(AccountInfoActivity.class);
        tap(page, R.id.password_profile);
        type(page, R.id.password__change_password, "12345");
        assertTrue(shown(page).contains("Password length error"));
        type(page, R.id.password__change_password, "123456");
        type(page, R.id.password_confirm__change_password, "123457");
        assertTrue(shown(page).contains("Password not match error"));
        // Mismatched but six-character passwords still keep next disabled; matching them enables
        // it.
        assertFalse(page.findViewById(R.id.next__change_password).isEnabled());
        type(page, R.id.password_confirm__change_password, "123456");
        assertTrue(page.findViewById(R.id.next__change_password).isEnabled());
        // Leaves the password form so the phone flow starts from the account page.
        tap(page, R.id.back);

        tap(page, R.id.phone_number_profile);
        type(page, R.id.phone_number, "13900000004");
        tap(page, R.id.get_verify_code);
        waitFor(() -> page.findViewById(R.id.verify_code) != null);
        type(page, R.id.verify_code, wrong(server.lastVerifyCode("13900000004")));
        tap(page, R.id.check_verify_code);
        waitFor(() -> shown(page).contains("Verify code error"));
        // The rejected code never led to an updatemobile request.
        assertNull(server.lastParams("/account/updatemobile"));
        // The stored phone is still the original one.
        assertEquals("13800000001", services().accounts().getAccount().toBlocking().first().mProfile.phoneNumber);
    }
}
