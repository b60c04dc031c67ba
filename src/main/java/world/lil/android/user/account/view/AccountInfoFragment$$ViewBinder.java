/*
 * ButterKnife binder for AccountInfoFragment. bind finds each required view in the source, stores
 * the nickname, phone-number and password-row views on the fragment, and attaches debounced click
 * listeners that call back, editUsername, editPhoneNumber and changePassword. unbind clears only
 * the three stored fields, and the listeners stay on their views.
 */
package world.lil.android.user.account.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AccountInfoFragment$$ViewBinder<T extends AccountInfoFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is missing, so the layout
    // must contain every id used here.
    view = (View) finder.findRequiredView(source,
        world.lil.android.R.id.nickname_value_profile,"field 'nickname'");
    target.nickname = (TextView) finder.castView(view,
        world.lil.android.R.id.nickname_value_profile,"field 'nickname'");
    view = (View) finder.findRequiredView(source,
        world.lil.android.R.id.phone_number_value_profile,"field 'phoneNumber'");
    target.phoneNumber = (TextView) finder.castView(view,
        world.lil.android.R.id.phone_number_value_profile,"field 'phoneNumber'");
    view = (View) finder.findRequiredView(source,
        world.lil.android.R.id.password_profile,"field 'passwordHolder' and method 'changePassword'");
    target.passwordHolder = (FrameLayout) finder.castView(view,
        world.lil.android.R.id.password_profile,"field 'passwordHolder'");
    // The listener goes on the same view that was just stored as passwordHolder, so a tap on the
    // password row calls changePassword.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    // The view variable is reused here. Views bound only for clicks are never kept on the target.
    view = (View) finder.findRequiredView(source,
        world.lil.android.R.id.back,"method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = (View) finder.findRequiredView(source,
        world.lil.android.R.id.nickname_profile,"method 'editUsername'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editUsername();
      }
    });
    view = (View) finder.findRequiredView(source,
        world.lil.android.R.id.phone_number_profile,"method 'editPhoneNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editPhoneNumber();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.nickname = null;
    target.phoneNumber = null;
    target.passwordHolder = null;
  }
}
