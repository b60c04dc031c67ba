/*
 * Connects a UserProfileFragment to its profile views without a parent binder. The avatar and the
 * password row are stored as fields and also get click listeners; the back button, nickname row
 * and phone row only get listeners, which call back, editUsername and editPhoneNumber. unbind
 * therefore nulls just the four stored fields.
 */
package world.lil.android.view.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class UserProfileFragment$$ViewBinder<T extends UserProfileFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the avatar field and its updateAvatar handler; findRequiredView fails
    // when the id is missing from the layout, naming the field and method in its message.
    view = finder.findRequiredView(source, R.id.avatar__profile_fragment, "field 'avatar' and method 'updateAvatar'");
    target.avatar = finder.castView(view, R.id.avatar__profile_fragment, "field 'avatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.updateAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.password_profile, "field 'passwordHolder' and method 'changePassword'");
    target.passwordHolder = finder.castView(view, R.id.password_profile, "field 'passwordHolder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changePassword();
      }
    });
    view = finder.findRequiredView(source, R.id.nickname_value_profile, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname_value_profile, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.phone_number_value_profile, "field 'phoneNumber'");
    target.phoneNumber = finder.castView(view, R.id.phone_number_value_profile, "field 'phoneNumber'");
    // This view and the next two are never kept on the target; they only get click listeners.
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.nickname_profile, "method 'editUsername'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.editUsername();
      }
    });
    view = finder.findRequiredView(source, R.id.phone_number_profile, "method 'editPhoneNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.editPhoneNumber();
      }
    });
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.passwordHolder = null;
    target.nickname = null;
    target.phoneNumber = null;
  }
}
