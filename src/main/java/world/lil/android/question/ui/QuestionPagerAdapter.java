/*
 * Pager adapter over a list of fragments that the caller adds. The page count is the list size,
 * and each page is the stored fragment at that index.
 */
package world.lil.android.question.ui;

import android.app.Fragment;
import android.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class QuestionPagerAdapter extends android.support.v13.app.FragmentPagerAdapter {
  private List<Fragment> fragments = new ArrayList<>();

  public QuestionPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  /**
   * Returns the stored instance; a position outside the list throws IndexOutOfBoundsException from
   * the list.
   */
  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  public void addFragment(Fragment fragment) {
    fragments.add(fragment);
  }

  /**
   * Removes every page; like adding, it does not notify the pager.
   */
  public void clear() {
    fragments.clear();
  }
}
