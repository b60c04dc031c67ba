/*
 * RxJava callback that passes each emitted account to EditUsernameFragment.showAccount. It holds
 * the fragment reference for the lifetime of the subscription.
 */
package world.lil.android.user.account.view;

import rx.functions.Action1;
import world.lil.android.data.account.PersonalAccount;

final class EditUsernameAction implements Action1 {

    private final EditUsernameFragment fragment;

    private EditUsernameAction(EditUsernameFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(EditUsernameFragment fragment) {
        return new EditUsernameAction(fragment);
    }

    private static Action1 createInternal(EditUsernameFragment fragment) {
        return new EditUsernameAction(fragment);
    }

    @Override
    public void call(Object personalAccount) {
        // The cast requires every emitted item to be a PersonalAccount.
        fragment.showAccount((PersonalAccount) personalAccount);
    }

}
