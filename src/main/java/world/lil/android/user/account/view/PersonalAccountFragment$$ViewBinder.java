/*
 * Connects PersonalAccountFragment to its inflated layout. bind looks up each id in source through
 * the Finder and stores the six widget fields on the target. It then attaches debounced click
 * listeners that call the target's handler methods. Every lookup and cast passes a description
 * naming the field or method, which the Finder uses in its error text. unbind clears only the
 * stored fields and leaves the listeners on the views.
 */
package world.lil.android.user.account.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class PersonalAccountFragment$$ViewBinder<T extends PersonalAccountFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * target is declared final because the anonymous listeners below capture it. Each castView must
   * read the view found on the line just before it, since the single view variable is reused for
   * every id.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from source, so
    // every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.wechat_status, "field 'mWechatStatus'");
    target.mWechatStatus = finder.castView(view, R.id.wechat_status, "field 'mWechatStatus'");
    view = finder.findRequiredView(source, R.id.icon_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.icon_avatar, "field 'avatar'");
    // This view becomes the bindWechat field and also receives a click listener, so its
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.bind_wechat_account, "field 'bindWechat' and method 'bindWechat'");
    target.bindWechat = finder.castView(view, R.id.bind_wechat_account, "field 'bindWechat'");
    // DebouncingOnClickListener sends the click to doClick and suppresses rapid repeat clicks, so
    // a quick double tap starts bindWechat only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.bindWechat();
      }
    });
    view = finder.findRequiredView(source, R.id.current_version, "field 'currentVersion'");
    target.currentVersion = finder.castView(view, R.id.current_version, "field 'currentVersion'");
    view = finder.findRequiredView(source, R.id.weibo_status, "field 'mWeiboStatus'");
    target.mWeiboStatus = finder.castView(view, R.id.weibo_status, "field 'mWeiboStatus'");
    view = finder.findRequiredView(source, R.id.bind_weibo_account, "field 'bindWeibo' and method 'bindWeibo'");
    target.bindWeibo = finder.castView(view, R.id.bind_weibo_account, "field 'bindWeibo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.bindWeibo();
      }
    });
    // From here on the ids have only a click handler and no field, so each view is found but never
    // cast or stored.
    view = finder.findRequiredView(source, R.id.close, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.close();
      }
    });
    view = finder.findRequiredView(source, R.id.followings, "method 'listFollowings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.listFollowings();
      }
    });
    view = finder.findRequiredView(source, R.id.user_comments, "method 'listUserComments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.listUserComments();
      }
    });
    view = finder.findRequiredView(source, R.id.video_collections, "method 'listVideoCollections'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.listVideoCollections();
      }
    });
    view = finder.findRequiredView(source, R.id.account_profile, "method 'profile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.profile();
      }
    });
    view = finder.findRequiredView(source, R.id.account_preference, "method 'preference'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.preference();
      }
    });
    view = finder.findRequiredView(source, R.id.about_lilworld, "method 'about'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.about();
      }
    });
    view = finder.findRequiredView(source, R.id.contact_us, "method 'contact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.contact();
      }
    });
    view = finder.findRequiredView(source, R.id.logout, "method 'logout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.logout();
      }
    });
  }

  /**
   * Only the six fields assigned in bind are nulled. Method-only views have nothing to clear, and
   * their listeners are not removed.
   */
  @Override public void unbind(T target) {
    target.mWechatStatus = null;
    target.avatar = null;
    target.bindWechat = null;
    target.currentVersion = null;
    target.mWeiboStatus = null;
    target.bindWeibo = null;
  }
}
