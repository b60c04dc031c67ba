/*
 * Builds SettingsPresenter instances for Dagger. Each get() takes a Context and three storage
 * managers from their providers, passes them to the constructor in its parameter order, then
 * applies the members injector to the new presenter.
 */
package world.lil.android.user.settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import android.content.Context;

import javax.inject.Provider;

import world.lil.android.common.service.CollectedVideoManager;
import world.lil.android.common.service.CommentManager;
import world.lil.android.common.service.FollowingManager;

public final class SettingsPresenterFactory implements Factory<SettingsPresenter> {
  private final MembersInjector<SettingsPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  /**
   * The field names do not follow their types: accountProvider supplies CommentManager,
   * fileProvider supplies FollowingManager, and storageProvider supplies CollectedVideoManager.
   */
  private final Provider<CommentManager> accountProvider;
  private final Provider<FollowingManager> fileProvider;
  private final Provider<CollectedVideoManager> storageProvider;

  public SettingsPresenterFactory(
      MembersInjector<SettingsPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<CommentManager> accountProvider,
      Provider<FollowingManager> fileProvider,
      Provider<CollectedVideoManager> storageProvider) {
    // All five null checks run only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert fileProvider != null;
    this.fileProvider = fileProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public SettingsPresenter get() {
    // The arguments go in constructor order: context, comment manager, following manager,
    // collected-video manager. Member injection follows construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SettingsPresenter(
            contextProvider.get(),
            accountProvider.get(),
            fileProvider.get(),
            storageProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor, with the same parameter order and
   * the same mismatched provider names.
   */
  public static Factory<SettingsPresenter> create(
      MembersInjector<SettingsPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<CommentManager> accountProvider,
      Provider<FollowingManager> fileProvider,
      Provider<CollectedVideoManager> storageProvider) {
    return new SettingsPresenterFactory(
        membersInjector, contextProvider, accountProvider, fileProvider, storageProvider);
  }
}
