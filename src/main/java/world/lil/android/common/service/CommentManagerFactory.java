package world.lil.android.common.service;

import android.content.Context;

import javax.inject.Provider;

public final class CommentManagerFactory implements a.a.e_2 {
  private final Provider<ApiService> repositoryProvider;

  private final Provider<AccountManager> accountProvider;

  private final Provider<Context> contextProvider;

  @Override
  public Object a() {
    return newCommentManager();
  }

  
public CommentManagerFactory(
      Provider<ApiService> repositoryProvider,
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
    return new CommentManager(repositoryProvider.a(), accountProvider.a(), contextProvider.a());
  }

  public static a.a.e_2<CommentManager> create(
      Provider<ApiService> repositoryProvider,
      Provider<AccountManager> accountProvider,
      Provider<Context> contextProvider) {  
    return new CommentManagerFactory(repositoryProvider, accountProvider, contextProvider);
  }
}
