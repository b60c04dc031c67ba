/*
 * Screen where the signed-in user changes their username. When the view is created it requests the
 * account info and passes the result to EditUsernameAction, and showAccount puts a username into
 * the input. A text watcher checks every edit and records the current error message in the
 * holder's tag. updateSubmitState enables the submit view only while that tag is null. Submitting
 * sends the typed text to userService, returns to the previous screen on status 0 and shows a
 * toast on a network error. onStop hides the keyboard if the view still exists.
 */
package world.lil.android.user.account.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import rx.Subscriber;

import world.lil.android.R;
import world.lil.android.common.view.BaseFragment;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.response.BaseResponse;

public class EditUsernameFragment extends BaseFragment {

    @Bind(R.id.username_holder__edit_username) TextInputLayout usernameHolder;
    @Bind(R.id.username_value__edit_username) EditText usernameValue;

    @Bind(R.id.update_username)
    TextView updateUsername;

    @OnClick(R.id.back)
    void back() {
        getFragmentManager().popBackStack();
    }

    @OnClick(R.id.update_username)
    void update() {
        // The raw Subscriber receives Object, so onNext casts to BaseResponse, and a response of
        // any other type would throw ClassCastException.
        subscribe(userService.updateUsername(getActivity(), usernameValue.getText().toString()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object response) {
                handleResponse((BaseResponse) response);
            }

            @Override public void onCompleted() {}
            @Override public void onError(Throwable e) {
                // On failure the screen stays open with the typed text kept, so the user can tap
                // submit again.
                Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
            }

            public void handleResponse(BaseResponse response) {
                // Only status 0 leaves the screen, and any other status keeps the user here
                // without a message.
                if (response.statusCode == 0) getFragmentManager().popBackStack();
            }
        }));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_edit_username;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the account arrives after the watcher below is added, the setText in showAccount also
        // runs that validation.
        subscribe(userService.getAccountInfo(getActivity())
            .subscribe(EditUsernameAction.create(this)));

        usernameValue.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // the holder's tag carries the current validation error, if any
                if (TextUtils.isEmpty(s)) {
                    usernameHolder.setError(getString(R.string.username_null_error__register));
                    usernameHolder.setTag(getString(R.string.username_null_error__register));
                    updateSubmitState();
                } else if (s.length() < 2 || s.length() > 10) {
                    usernameHolder.setError(getString(R.string.username_invalid_length_error__register));
                    usernameHolder.setTag(getString(R.string.username_invalid_length_error__register));
                    updateSubmitState();
                } else {
                    // Error and tag are cleared together, so updateSubmitState sees a null tag and
                    // enables submit.
                    if (!TextUtils.isEmpty(usernameHolder.getError())) {
                        usernameHolder.setError(null);
                        usernameHolder.setTag(null);
                    }
                    updateSubmitState();
                }
            }

            @Override public void afterTextChanged(Editable s) {}
        });
    }

    void showAccount(PersonalAccount account) {
        usernameValue.setText(account.mProfile.username);
    }

    // help make submitButton's state
    private void updateSubmitState() {
        // Example: after typing "a" the tag holds the length message and submit is disabled; after
        // "abc" the tag is null and submit is enabled. Before any edit the tag is null, so submit
        // starts enabled.
        updateUsername.setEnabled(usernameHolder.getTag() == null);
    }

    /**
     * Needs no arguments, because the username is loaded from the account after the view is
     * created.
     */
    public static EditUsernameFragment newInstance() {
        return new EditUsernameFragment();
    }

    @Override
    public void onStop() {
        super.onStop();
        // hide keyboard
        if (getView() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }
}
