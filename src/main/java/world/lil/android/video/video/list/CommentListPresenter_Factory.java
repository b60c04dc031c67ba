/*
 * Builds a CommentListPresenter for Dagger. Each get() constructs a new presenter from the current
 * values of the CommentManager and AccountManager Providers, then runs the MembersInjector on it
 * before returning it.
 */
package world.lil.android.video.video.list;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.CommentManager;

public final class CommentListPresenter_Factory implements Factory {
  /**
   * Applied after construction, so the fields it sets are not yet filled while the constructor
   * runs.
   */
  private final MembersInjector<CommentListPresenter> membersInjector;
  private final Provider<CommentManager> commentServiceProvider;
  private final Provider<AccountManager> accountServiceProvider;

  public CommentListPresenter_Factory(MembersInjector<CommentListPresenter> membersInjector,    Provider<CommentManager> commentServiceProvider,    Provider<AccountManager> accountServiceProvider) {  
    // These asserts run only when JVM assertions are enabled; otherwise a null argument surfaces
    // at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert commentServiceProvider != null;
    this.commentServiceProvider = commentServiceProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public CommentListPresenter createPresenter() {  
    return MembersInjectors.injectMembers(membersInjector, new CommentListPresenter(commentServiceProvider.get(), accountServiceProvider.get()));
  }

  /**
   * Only wraps the constructor and returns the result as a typed Factory.
   */
  public static Factory<CommentListPresenter> create(MembersInjector<CommentListPresenter> membersInjector, Provider<CommentManager> commentServiceProvider, Provider<AccountManager> accountServiceProvider) {  
      return new CommentListPresenter_Factory(membersInjector, commentServiceProvider, accountServiceProvider);
  }
}
