/*
 * Fills the presenter field of a HostCommentListFragment with a value from the Provider given at
 * construction. injectMembers rejects a null fragment, while the static injectFragment takes its
 * own Provider and does no null check.
 */
package world.lil.android.video.host.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import world.lil.android.video.host.presenter.CommentListPresenter;

public final class HostCommentListFragment_MembersInjector implements MembersInjector<HostCommentListFragment> {
  /**
   * Queried again on every injection, so each call sets whatever the Provider hands out at that
   * moment.
   */
  private final Provider<CommentListPresenter> presenterProvider;

  public HostCommentListFragment_MembersInjector(Provider<CommentListPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HostCommentListFragment> create(Provider<CommentListPresenter> presenterProvider) {
      return new HostCommentListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HostCommentListFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    instance.presenter = presenterProvider.get();
  }

  public static void injectFragment(HostCommentListFragment instance, Provider<CommentListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
