/*
 * Adapts an untyped RxJava Action1 to a TextInputLayout, showing each emitted value as the
 * layout's error text.
 */
package world.lil.android.user.account.view;

import android.support.design.widget.TextInputLayout;

final class TextInputErrorAction implements rx.functions.Action1 {
  private final TextInputLayout layout;

  private TextInputErrorAction(TextInputLayout layout) {  
    this.layout = layout;
  }

  public static rx.functions.Action1 create(TextInputLayout layout) {
    return new TextInputErrorAction(layout);
  }

  private static rx.functions.Action1 createLegacy(TextInputLayout layout) {
    return new TextInputErrorAction(layout);
  }

  @Override
  public void call(Object message) {
    // Emitted values must be strings or null, because any other type throws ClassCastException.
    layout.setError((String) message);
  }
}
