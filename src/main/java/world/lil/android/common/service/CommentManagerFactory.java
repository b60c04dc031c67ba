/*
 * Constructs a new CommentManager from its three providers on each get or newCommentManager call.
 * The constructor asserts that the providers are non-null, which only takes effect when assertions
 * are enabled. Because CommentManager subscribes to account changes in its constructor, each
 * instance built here starts its own logout listener.
 */
package world.lil.android.common.service;

import android.content.Context;

import javax.inject.Provider;

public final class CommentManagerFactory implements dagger.internal.Factory {
  private final Provider<ApiClient> repositoryProvider;

  private final Provider<AccountManager> accountProvider;

  private final Provider<Context> contextProvider;

  @Override
  public Object get() {
    return newCommentManager();
  }

  
public CommentManagerFactory(
      Provider<ApiClient> repositoryProvider,
      Provider<AccountManager> accountProvider,
      Provider<Context> contextProvider) {    
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;    
    assert accountProvider != null;
    this.accountProvider = accountProvider;    
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public CommentManager newCommentManager() {        
    return new CommentManager(repositoryProvider.get(), accountProvider.get(), contextProvider.get());
  }

  public static dagger.internal.Factory<CommentManager> create(
      Provider<ApiClient> repositoryProvider,
      Provider<AccountManager> accountProvider,
      Provider<Context> contextProvider) {  
    return new CommentManagerFactory(repositoryProvider, accountProvider, contextProvider);
  }
}
