/*
 * Binds the profile layout to the fragment. Five views are cast into the fragment's fields, and
 * seven get debounced click listeners that call its handlers. The avatar and both bind-account
 * frames are field and click target at once, so one required lookup serves both.
 */
package world.lil.android.user.account.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class UserProfileFragment$$ViewBinder<T extends UserProfileFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both uses, so a missing id reports the field and the method it was
    // needed for.
    view = finder.findRequiredView(source, R.id.avatar__profile_fragment, "field 'avatar' and method 'updateAvatar'");
    // castView checks the found view against the field's type, so a different widget under this id
    // fails at bind time.
    target.avatar = (ImageView) finder.castView(view, R.id.avatar__profile_fragment, "field 'avatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.updateAvatar();
      }
    });
    // The status labels are fields only, with no listener, and the fragment rewrites their text
    // when an account is shown.
    view = finder.findRequiredView(source, R.id.wechat_status, "field 'mWechatStatus'");
    target.mWechatStatus = (TextView) finder.castView(view, R.id.wechat_status, "field 'mWechatStatus'");
    view = finder.findRequiredView(source, R.id.bind_wechat_account, "field 'bindWechat' and method 'bindWechat'");
    target.bindWechat = (FrameLayout) finder.castView(view, R.id.bind_wechat_account, "field 'bindWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.bindWechat();
      }
    });
    view = finder.findRequiredView(source, R.id.weibo_status, "field 'mWeiboStatus'");
    target.mWeiboStatus = (TextView) finder.castView(view, R.id.weibo_status, "field 'mWeiboStatus'");
    view = finder.findRequiredView(source, R.id.bind_weibo_account, "field 'bindWeibo' and method 'bindWeibo'");
    target.bindWeibo = (FrameLayout) finder.castView(view, R.id.bind_weibo_account, "field 'bindWeibo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.bindWeibo();
      }
    });
    // Back, personal account and logout are click targets only, so nothing is stored for them.
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.personal_account, "method 'onPersonalAccountClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPersonalAccountClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.logout, "method 'logout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.logout();
      }
    });
  }

  /**
   * Clears exactly the five fields assigned in bind, which drops the fragment's view references.
   * The listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.avatar = null;
    target.mWechatStatus = null;
    target.bindWechat = null;
    target.mWeiboStatus = null;
    target.bindWeibo = null;
  }
}
