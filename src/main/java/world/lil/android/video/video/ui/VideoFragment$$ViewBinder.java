/*
 * Butter Knife binder for the video home fragment: bind finds the search view, the tab strip and
 * the view pager in the inflated layout, and unbind clears all three.
 */
package world.lil.android.video.video.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import world.lil.android.R;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class VideoFragment$$ViewBinder<T extends world.lil.android.video.video.ui.VideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws an error naming the field instead of leaving it null.
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    // search is declared as a plain View, so it is assigned without castView.
    target.search = view;
    view = finder.findRequiredView(source, R.id.main_tab_layout, "field 'mTabsLayout'");
    target.mTabsLayout = finder.castView(view, R.id.main_tab_layout, "field 'mTabsLayout'");
    view = finder.findRequiredView(source, R.id.view_pager__activity_main, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager__activity_main, "field 'mViewPager'");
  }

  // Clearing the references keeps the fragment from holding the old views after its view is torn
  // down.
  @Override public void unbind(final T target) {
    target.search = null;
    target.mTabsLayout = null;
    target.mViewPager = null;
  }
}
