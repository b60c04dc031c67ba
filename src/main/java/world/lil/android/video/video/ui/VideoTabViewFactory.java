/*
 * Implements SmartTabLayout's TabProvider by delegating to a VideoFragment. When the tab layout
 * builds its tabs, createTabView is called once per position with the container, the position and
 * the pager adapter, and the fragment's view is returned.
 */
package world.lil.android.video.video.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

final class VideoTabViewFactory
    implements SmartTabLayout.TabProvider
{
  /**
   * This is the fragment that builds every tab view. It is set once by create.
   */
  private final VideoFragment fragment;

  private VideoTabViewFactory(VideoFragment paramVideoFragment)
  {
    fragment = paramVideoFragment;
  }

  public static SmartTabLayout.TabProvider create(VideoFragment paramVideoFragment)
  {
    return new VideoTabViewFactory(paramVideoFragment);
  }

  private static SmartTabLayout.TabProvider newInstance(VideoFragment paramVideoFragment)
  {
    return new VideoTabViewFactory(paramVideoFragment);
  }

  @Override
  public View createTabView(ViewGroup paramViewGroup, int paramInt, PagerAdapter paramPagerAdapter)
  {
    // The returned view becomes the tab at that position, so the fragment must return a fresh view
    // for each call.
    return fragment.createTabView(paramViewGroup, paramInt, paramPagerAdapter);
  }
}
