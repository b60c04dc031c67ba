/*
 * Adapts an untyped RxJava Action1 to the preference fragment, handing each emitted value
 * unchanged to the fragment's cache-size refresh.
 */
package world.lil.android.user.account.view;

final class PreferenceFragmentAction implements rx.functions.Action1 {
  private final PreferenceFragment fragment;

  private PreferenceFragmentAction(PreferenceFragment fragment) {  
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(PreferenceFragment fragment) {
    return new PreferenceFragmentAction(fragment);
  }

  private static rx.functions.Action1 createLegacy(PreferenceFragment fragment) {
    return new PreferenceFragmentAction(fragment);
  }

  @Override
  public void call(Object unusedT) {
    // There is no cast, so any emitted type is accepted and passed on.
    fragment.refreshCacheSize(unusedT);
  }
}
