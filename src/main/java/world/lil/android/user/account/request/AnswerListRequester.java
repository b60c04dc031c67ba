/*
 * Hands page and perPage unchanged to the injected CommentManager's fetchUserAnswers and returns
 * its Observable of the answer-list response, with no paging math or caching in between.
 */
package world.lil.android.user.account.request;

import javax.inject.Inject;

import rx.Observable;

import world.lil.android.common.service.CommentManager;
import world.lil.android.data.response.GetUserAnswerListResponse;

public class AnswerListRequester {

  private final CommentManager service;

  @Inject
  public AnswerListRequester(CommentManager service) {
    this.service = service;
  }

  public Observable<GetUserAnswerListResponse> fetchAnswerList(int page, int perPage) {
    return service.fetchUserAnswers(page, perPage);
  }
}
