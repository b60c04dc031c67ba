/*
 * Routes clicks on a view to loadAccount on a PersonalVideoListFragment, passing the clicked view
 * along. The listener holds only the fragment and can be attached to several views.
 */
package world.lil.android.video.video.ui;

import android.view.View;

final class PersonalVideoListClickListener
    implements View.OnClickListener
{
  /**
   * This is the fragment that performs the account load. It is set once by create.
   */
  private final PersonalVideoListFragment fragment;

  private PersonalVideoListClickListener(PersonalVideoListFragment paramPersonalVideoListFragment)
  {
    fragment = paramPersonalVideoListFragment;
  }

  public static View.OnClickListener create(PersonalVideoListFragment paramPersonalVideoListFragment)
  {
    return new PersonalVideoListClickListener(paramPersonalVideoListFragment);
  }

  private static View.OnClickListener newInstance(PersonalVideoListFragment paramPersonalVideoListFragment)
  {
    return new PersonalVideoListClickListener(paramPersonalVideoListFragment);
  }

  @Override
  public void onClick(View view)
  {
    // The clicked view is forwarded unchanged, so loadAccount can tell which view fired.
    fragment.loadAccount(view);
  }
}
