/*
 * Sets the presenter field of a HostDetailActivity from a Provider. The instance method throws
 * NullPointerException on a null activity, and the static injectFields does the same assignment
 * with a caller-supplied Provider and no such check.
 */
package world.lil.android.video.host.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import world.lil.android.video.host.presenter.HostProfilePresenter;

public final class HostDetailActivity_MembersInjector implements MembersInjector<HostDetailActivity> {
  private final Provider<HostProfilePresenter> presenterProvider;

  public HostDetailActivity_MembersInjector(Provider<HostProfilePresenter> presenterProvider) {  
    // The assert runs only when JVM assertions are enabled; otherwise a null Provider is stored
    // and fails with NullPointerException at the first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HostDetailActivity> create(Provider<HostProfilePresenter> presenterProvider) {
      return new HostDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HostDetailActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    instance.presenter = presenterProvider.get();
  }

  public static void injectFields(HostDetailActivity instance, Provider<HostProfilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
