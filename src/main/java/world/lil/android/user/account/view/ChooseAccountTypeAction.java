/*
 * RxJava callback that forwards each emitted account to ChooseAccountTypeFragment.onAccountLoaded.
 * It keeps a reference to the fragment for as long as the action lives.
 */
package world.lil.android.user.account.view;

import rx.functions.Action1;
import world.lil.android.data.account.PersonalAccount;

final class ChooseAccountTypeAction implements Action1 {

    private final ChooseAccountTypeFragment fragment;

    private ChooseAccountTypeAction(ChooseAccountTypeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ChooseAccountTypeFragment fragment) {
        return new ChooseAccountTypeAction(fragment);
    }

    private static Action1 createInternal(ChooseAccountTypeFragment fragment) {
        return new ChooseAccountTypeAction(fragment);
    }

    @Override
    public void call(Object o) {
        // Each item is cast to PersonalAccount, so the source it subscribes to must emit only
        // accounts.
        fragment.onAccountLoaded((PersonalAccount) o);
    }

}
