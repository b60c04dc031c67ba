/*
 * Drives a paged comment list for one answer. refresh and loadMore request pages of PAGE_SIZE
 * comments from CommentListRepository. mapRefresh and mapLoadMore, reached through the mapper
 * Func1s, merge each page into the shared comments list and chain a request for the users list,
 * which the subscribers then hand to the view together with the comments. The loading and
 * noMorePages flags gate loadMore, targetCommentId narrows the display to one comment, and replies
 * pushed by ReplyRepository are inserted at the top. loadCommentsFor must run first so commentId
 * is set, and setQuestionId must run before the users list or the reply screens are used.
 */
package world.lil.android.question.presenter;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import world.lil.android.common.navigation.Navigator;
import world.lil.android.common.presenter.BasePresenter;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.item.CommentItem;
import world.lil.android.data.response.CommentListResponse;
import world.lil.android.question.comment.CommentListRepository;
import world.lil.android.question.comment.PersonalAccountLoader;
import world.lil.android.question.comment.QuestionCommentLoader;
import world.lil.android.question.comment.ReplyRepository;

public class CommentListPresenter extends BasePresenter<CommentListPresenter.CommentListView> {
  /**
   * Page size for every request. A page shorter than this is taken as the last one; for example,
   * 13 comments returned for 20 requested sets noMorePages.
   */
  private static int PAGE_SIZE = 20;
  private final Navigator session;
  private final CommentListRepository commentRepository;
  private final ReplyRepository commentStore;
  private final PersonalAccountLoader accountRepository;
  private final QuestionCommentLoader replyRepository;
  /**
   * Comments loaded so far, with pushed replies prepended. loadMore reads the last entry's id as
   * its paging cursor.
   */
  private List<CommentItem> comments = new ArrayList<>();
  /**
   * Id of the answer whose comments are shown. It stays empty until loadCommentsFor sets it, and
   * it is sent with every page request and every users-list request.
   */
  private String commentId = "";
  /**
   * Set once a short page arrives and cleared by refresh; while it is true, loadMore does nothing.
   */
  private boolean noMorePages = false;
  /**
   * True while a page request is in flight, so a second loadMore is ignored until the current one
   * finishes or fails.
   */
  private boolean loading = false;
  private int questionId;
  /**
   * When non-null, only the comment whose id, written as a string, equals this value is shown.
   * Null shows every comment.
   */
  private String targetCommentId;

  @Inject
  public CommentListPresenter(
      Navigator session,
      CommentListRepository commentRepository,
      ReplyRepository commentStore,
      PersonalAccountLoader accountRepository,
      QuestionCommentLoader replyRepository) {
    this.session = session;
    this.commentRepository = commentRepository;
    this.commentStore = commentStore;
    this.accountRepository = accountRepository;
    this.replyRepository = replyRepository;
  }

  /**
   * Sets the answer's comment id before refresh, because refresh reads commentId when it builds the
   * request.
   */
  public void loadCommentsFor(String commentId) {
    this.commentId = commentId;
    refresh();
    // Replies published elsewhere arrive through ReplyRepository and are put at index 0 of the
    // list. The view is not notified here; the list passed to the next showComments will include
    // them.
    addSubscription(
        commentStore
            .observeReplies()
            .subscribe(
                new Subscriber<CommentItem>() {
                  @Override
                  public void onNext(CommentItem commentItem) {
                    handleReply(commentItem);
                  }

                  public void handleReply(CommentItem commentItem) {
                    if (commentItem != null) {
                      comments.add(0, commentItem);
                    }
                  }

                  @Override
                  public void onCompleted() {
                  }

                  @Override
                  public void onError(Throwable throwable) {
                    throwable.printStackTrace();
                  }
                }));
  }

  public void loadMore() {
    // Skips the request while another is in flight or after the last page has been seen.
    if (!noMorePages && !loading) {
      loading = true;
      // Requests the page after the last loaded comment. concatMap then runs mapLoadMore, which
      // appends the page and returns the users-list request, whose result reaches onNext.
      addSubscription(
          commentRepository
              .loadComments(commentId, comments.get(comments.size() - 1).id, PAGE_SIZE)
              .concatMap(CommentLoadMoreMapper.create(this))
              .subscribe(
                  new Subscriber<List<CommentItem.SimpleUser>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                      // Only clears the flag, so a later loadMore can retry; the view is left
                      // unchanged.
                      loading = false;
                    }

                    @Override
                    public void onNext(List<CommentItem.SimpleUser> likeUsers) {
                      handleMore(likeUsers);
                    }

                    public void handleMore(List<CommentItem.SimpleUser> likeUsers) {
                      // When the users list is null nothing is shown, but loading is still cleared
                      // below.
                      if (likeUsers != null) {
                        // With a target comment set, only that comment is shown
                        if (targetCommentId != null) {
                          List<CommentItem> targetCommentList = new ArrayList<>();
                          for (CommentItem commentItem : comments) {
                            // Ids are compared as strings; for example, id 42 matches a
                            // targetCommentId of "42".
                            if (targetCommentId.equals("" + commentItem.id)) {
                              targetCommentList.add(commentItem);
                            }
                          }
                          getView().showComments(targetCommentList, likeUsers);
                        } else {
                          getView().showComments(comments, likeUsers);
                        }
                      }
                      loading = false;
                    }
                  }));
    }
  }

  /**
   * Called by CommentLoadMoreMapper for each page. On status 0 it appends the comments, marks the
   * end when fewer than PAGE_SIZE came back, and returns the users-list request for this question
   * and answer. On any other status it returns null and leaves the list as it was.
   */
  rx.Observable mapLoadMore(CommentListResponse commentListResponse) {
    rx.Observable<List<CommentItem.SimpleUser>> likeList = null;
    if (commentListResponse.statusCode == 0) {
      comments.addAll(commentListResponse.comments);
      if (commentListResponse.comments.size() < PAGE_SIZE) {
        noMorePages = true;
      }
      likeList = replyRepository.loadComments(questionId, commentId);
    }
    return likeList;
  }

  @Override
  public void onStart() {
    super.onStart();
    getView().onCommentsChanged();
  }

  /**
   * Reloads from the start. It passes -1 as the cursor instead of a comment id, resets noMorePages
   * so paging can resume, and lets mapRefresh replace the list.
   */
  public void refresh() {
    loading = true;
    noMorePages = false;
    addSubscription(
        commentRepository
            .loadComments(commentId, -1L, PAGE_SIZE)
            .concatMap(CommentRefreshMapper.create(this))
            .subscribe(
                new Subscriber<List<CommentItem.SimpleUser>>() {
                  @Override
                  public void onCompleted() {
                  }

                  @Override
                  public void onError(Throwable throwable) {
                    // A failed refresh shows the empty state and stops the spinner, but keeps the
                    // comments already held.
                    loading = false;
                    getView().setEmpty(true);
                    getView().setLoading(false);
                  }

                  @Override
                  public void onNext(List<CommentItem.SimpleUser> likeUsers) {
                    handleRefresh(likeUsers);
                  }

                  public void handleRefresh(List<CommentItem.SimpleUser> likeUsers) {
                    if (likeUsers != null) {
                      // With a target comment set, only that comment is shown
                      if (targetCommentId != null) {
                        List<CommentItem> targetCommentList = new ArrayList<>();
                        for (CommentItem commentItem : comments) {
                          if (targetCommentId.equals("" + commentItem.id)) {
                            targetCommentList.add(commentItem);
                          }
                        }
                        getView().showComments(targetCommentList, likeUsers);
                      } else {
                        getView().showComments(comments, likeUsers);
                      }
                      // The empty state follows the whole list, not the filtered one. A target id
                      // that matches nothing therefore shows an empty filtered list while the
                      // screen still reports non-empty.
                      getView().setEmpty(comments.isEmpty());
                    } else {
                      // A null users list is shown as an empty screen.
                      getView().setEmpty(true);
                    }
                    getView().setLoading(false);
                    loading = false;
                  }
                }));
  }

  /**
   * Works like mapLoadMore, but clears the list first so the first page replaces earlier comments.
   * On a non-zero status the old comments stay.
   */
  rx.Observable mapRefresh(CommentListResponse commentListResponse) {
    rx.Observable<List<CommentItem.SimpleUser>> likeList = null;
    if (commentListResponse.statusCode == 0) {
      comments.clear();
      comments.addAll(commentListResponse.comments);
      if (commentListResponse.comments.size() < PAGE_SIZE) {
        noMorePages = true;
      }
      likeList = replyRepository.loadComments(questionId, commentId);
    }
    return likeList;
  }

  /**
   * Opens the login screen when the account loader emits null. Otherwise it opens the reply screen
   * for the answer itself, with an empty uid and name meaning there is no comment being replied
   * to. Errors from the account load are ignored.
   */
  public void replyToQuestion() {
    addSubscription(
        accountRepository
            .loadAccount()
            .subscribe(
                new Subscriber<PersonalAccount>() {
                  @Override public void onNext(PersonalAccount personalAccount) {
                    handleAccount(personalAccount);
                  }

                  public void handleAccount(PersonalAccount personalAccount) {
                    if (personalAccount == null) {
                      session.showLogin();
                    } else {
                      session.openReply(questionId, commentId, "", "");
                    }
                  }

                  @Override public void onCompleted() {}

                  @Override public void onError(Throwable throwable) {}
                }));
  }

  public void setQuestionId(int questionId) {
    this.questionId = questionId;
  }

  /**
   * Works like replyToQuestion, but passes the chosen comment's uid and name to the reply screen.
   */
  public void replyToComment(CommentItem content) {
    addSubscription(
        accountRepository
            .loadAccount()
            .subscribe(
                new Subscriber<PersonalAccount>() {
                  @Override public void onNext(PersonalAccount personalAccount) {
                    handleAccount(personalAccount);
                  }

                  public void handleAccount(PersonalAccount personalAccount) {
                    if (personalAccount == null) {
                      session.showLogin();
                    } else {
                      session.openReply(questionId, commentId, content.uid, content.name);
                    }
                  }

                  @Override public void onCompleted() {}

                  @Override public void onError(Throwable throwable) {}
                }));
  }

  public void setTargetCommentId(String targetCommentId) {
    this.targetCommentId = targetCommentId;
  }

  /**
   * Drops the single-comment filter and reloads, so every comment is shown again.
   */
  public void showFullComments() {
    this.targetCommentId = null;
    refresh();
  }

  public void reportComment() {
    // Throws NumberFormatException if no answer is loaded, because commentId starts out as an
    // empty string.
    session.openReport(questionId, Long.parseLong(commentId));
  }

  public void removeComment(int commentPosition) {
    // Positions at or past the end are ignored, and the view is not notified of the removal.
    if (commentPosition < comments.size()) comments.remove(commentPosition);
  }

  /**
   * Implemented by the screen. showComments receives either every comment or only the target
   * comment, together with the users list.
   */
  public interface CommentListView extends BasePresenter.View2 {
    void onCommentsChanged();

    void showComments(
        List<CommentItem> comments, List<CommentItem.SimpleUser> likeUsers);

    void setLoading(boolean loading);

    void setEmpty(boolean empty);
  }
}
