/*
 * Abstract two-field password form. It checks the password and its confirmation as the user types,
 * shows the resulting errors on the wrapping TextInputLayouts, and passes the password text to
 * submitPassword when next is tapped. onViewCreated builds Rx chains from the text-change streams,
 * and mapper classes turn each text into an error string or null by calling back into the
 * validation methods here. The two result streams are then combined to drive the done button.
 */
package world.lil.android.user.account.view;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import rx.Observable;

import world.lil.android.R;
import world.lil.android.common.util.EditTextValidator;

public abstract class BasePasswordFragment extends BaseRegisterFragment {

  @Bind(R.id.password_holder__change_password)
  TextInputLayout passwordHolder;
  @Bind(R.id.password__change_password)
  EditText password;

  @Bind(R.id.password_confirm_holder__change_password)
  TextInputLayout passwordConfirmHolder;
  @Bind(R.id.password_confirm__change_password)
  EditText passwordConfirm;

  @Bind(R.id.next__change_password)
  TextView done;

  @OnClick(R.id.next__change_password)
  void next() {
    submitPassword(password.getText().toString());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    Observable<String> passwordValid = EditTextValidator.textChanges(password)
        .map(PasswordStringMapper.create(this));
    // skip(1) drops the first emitted value, so the password error appears only from the second
    // value on. distinctUntilChanged stops the same error from being set again on every keystroke.
    passwordValid.skip(1).distinctUntilChanged()
        .subscribe(PasswordLayoutErrorAction.create(passwordHolder));

    // Confirm errors are recomputed when either field changes, so editing the password after the
    // confirmation also refreshes the mismatch state.
    Observable<String> confirmValid = Observable.merge(EditTextValidator.textChanges(
        passwordConfirm).map(PasswordHintMapper.create(this)), EditTextValidator.textChanges(password)
        .map(PasswordErrorMapper.create(this)));
    confirmValid.distinctUntilChanged()
        .subscribe(PhoneLayoutErrorAction.create(passwordConfirmHolder));

    // combineLatest emits only after both streams have emitted at least once. Only this
    // subscription is passed to the fragment's subscribe.
    subscribe(Observable.combineLatest(passwordValid, confirmValid, PasswordCombineFunction.getInstance())
        .subscribe(PasswordViewEnableAction.create(done)));
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_change_password;
  }

  final String validatePassword(String it) {
    if (TextUtils.isEmpty(it)) {
      return getString(R.string.passsword_empty_error__register);
    }

    // For example, "abc12" (5 characters) gets the length error, while "abc123" passes and returns
    // null.
    if (it.length() < 6) {
      return getString(R.string.password_length_error__register);
    }
    return null;
  }

  /**
   * The argument is ignored. Both fields are read directly, so the result reflects their current
   * texts rather than the emitted value.
   */
  final String passwordMismatchError(String it) {
    if (!TextUtils.equals(passwordConfirm.getText().toString(), password.getText().toString())) {
      return getString(R.string.password_not_match_error__register);
    }
    return null;
  }

  private String confirmMismatchError(String it) {
    if (!TextUtils.equals(passwordConfirm.getText().toString(), password.getText().toString())) {
      return getString(R.string.password_not_match_error__register);
    }
    return null;
  }

  /**
   * Returns true only when both strings are null or empty. For example, ("", null) gives true and
   * ("", "a") gives false.
   */
  static Boolean bothEmpty(String it1, String it2) {
    if (TextUtils.isEmpty(it1) && TextUtils.isEmpty(it2)) {
      return true;
    }
    return false;
  }

  protected abstract void submitPassword(String password);
}
