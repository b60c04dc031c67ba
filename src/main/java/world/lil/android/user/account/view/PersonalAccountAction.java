/*
 * Adapts an untyped RxJava Action1 to the personal account fragment, so each value emitted on a
 * subscribed stream is displayed as the account.
 */
package world.lil.android.user.account.view;

import world.lil.android.data.account.PersonalAccount;

final class PersonalAccountAction implements rx.functions.Action1 {
  private final PersonalAccountFragment fragment;

  private PersonalAccountAction(PersonalAccountFragment fragment) {  
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(PersonalAccountFragment fragment) {
    return new PersonalAccountAction(fragment);
  }

  private static rx.functions.Action1 createLegacy(PersonalAccountFragment fragment) {
    return new PersonalAccountAction(fragment);
  }

  @Override
  public void call(Object accountObject) {
    // A value that is not a PersonalAccount throws ClassCastException here, while null passes
    // through the cast.
    fragment.showAccount((PersonalAccount) accountObject);
  }
}
