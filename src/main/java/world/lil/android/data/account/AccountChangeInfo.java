/*
 * Pairs a login or logout status with the account it concerns, as a value that cannot be changed.
 */
package world.lil.android.data.account;

public class AccountChangeInfo {
    public enum AccountStatus {
        LOGIN, LOGOUT
    }

    public final AccountStatus status;
    public final PersonalAccount account;

    public AccountChangeInfo(AccountStatus status, PersonalAccount account) {
        this.status = status;
        this.account = account;
    }
}
