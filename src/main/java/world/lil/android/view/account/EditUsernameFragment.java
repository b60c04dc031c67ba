/*
 * Screen for changing the username. On view creation it fills the input from the current account
 * and attaches a UsernameWatcher, and update sends the typed name through
 * accountManager.updateUsername. updateButtonState enables the update button according to a tag on
 * the holder, and stopping the fragment hides the soft keyboard.
 */
package world.lil.android.view.account;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import world.lil.android.R;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.view.BaseFragment;

public class EditUsernameFragment extends BaseFragment {

    @Bind(R.id.username_holder__edit_username)
    TextInputLayout usernameHolder;

    @Bind(R.id.username_value__edit_username)
    EditText usernameValue;

    @Bind(R.id.update_username)
    TextView updateUsername;

    @OnClick(R.id.back)
    void back() {
        getFragmentManager().popBackStack();
    }

    @OnClick(R.id.update_username)
    void update() {
        // Sends the text exactly as typed, with no trimming or checks in this method; an
        // UpdateUsernameSubscriber holding this fragment is passed to the returned object.
        accountManager.updateUsername(getActivity(), usernameValue.getText().toString())
         .b(new UpdateUsernameSubscriber(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_edit_username;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        accountManager.getAccountOrShowLoginView(getActivity()).g(this::showAccount);
        usernameValue.addTextChangedListener(new UsernameWatcher(this));
    }

    private void showAccount(final PersonalAccount account) {
        usernameValue.setText(account.mProfile.username);
    }

    final void updateButtonState() {
        // A non-null tag on usernameHolder disables the button. Code that marks the name invalid
        // must set the tag, and clear it to null to enable the button again.
        updateUsername.setEnabled(usernameHolder.getTag() == null);
    }

    public static EditUsernameFragment newInstance() {
        return new EditUsernameFragment();
    }

    @Override
    public void onStop() {
        super.onStop();
        // getView() is null when no view was created, and the window token for hiding the keyboard
        // comes from that view.
        if (getView() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }
}
