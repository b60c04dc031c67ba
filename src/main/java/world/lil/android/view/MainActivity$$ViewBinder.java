/*
 * Looks up the toolbar, the account and score views, the tab strip and the pager of a MainActivity
 * layout by id and stores them in its fields. It casts where a field's type is narrower than View.
 * unbind sets all five fields back to null.
 */
package world.lil.android.view;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import world.lil.android.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.account, "field 'account'");
    // account and score are kept as plain Views, so they need no cast.
    target.account = view;
    view = finder.findRequiredView(source, R.id.score, "field 'score'");
    target.score = view;
    view = finder.findRequiredView(source, R.id.main_tab_layout, "field 'mTabsLayout'");
    target.mTabsLayout = finder.castView(view, R.id.main_tab_layout, "field 'mTabsLayout'");
    view = finder.findRequiredView(source, R.id.view_pager__activity_main, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager__activity_main, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.account = null;
    target.score = null;
    target.mTabsLayout = null;
    target.mViewPager = null;
  }
}
