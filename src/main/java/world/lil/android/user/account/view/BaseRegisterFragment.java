/*
 * Base for register and password screens: back finishes the activity or pops one fragment, onStop
 * hides the soft keyboard, and a received account is saved after the activity is told to finish.
 */
package world.lil.android.user.account.view;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import butterknife.OnClick;

import world.lil.android.R;
import world.lil.android.common.view.BaseFragment;
import world.lil.android.data.response.AccountInfoResponse;

public abstract class BaseRegisterFragment extends BaseFragment {

  protected static final String PHONE_NUMBER_KEY = "phone-number";

  @OnClick(R.id.back) void onBackClicked() {
    // For example, with zero back-stack entries the whole activity closes, and with one entry only
    // the top fragment is popped.
    if (getActivity().getFragmentManager().getBackStackEntryCount() == 0) {
      getActivity().finish();
    } else {
      getActivity().getFragmentManager().popBackStack();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // Hide the soft keyboard when the screen goes away.
    if (getView() != null) {
      InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }
  }

  protected void onAccountInfoReceived(AccountInfoResponse response) {
    // A null fragment manager means the fragment is not attached, and then the response is dropped
    // without being saved.
    if (getFragmentManager() != null) {
      getActivity().finish();
      userService.saveAccount(response);
    }
  }
}
