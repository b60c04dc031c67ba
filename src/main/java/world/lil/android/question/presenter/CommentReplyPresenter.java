/*
 * Publishes a reply and tracks the users mentioned in it. addMention stores a user and asks the
 * view to show it; removeMention and findMentionLength search that list by name. publishReply
 * sends the text and the whole selected list through ReplyRepository, and reports success to the
 * view on status 0 or failure on a request error.
 */
package world.lil.android.question.presenter;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import world.lil.android.common.presenter.BasePresenter;
import world.lil.android.data.item.CommentItem;
import world.lil.android.data.response.PublishReplyResponse;
import world.lil.android.question.comment.ReplyRepository;
import world.lil.android.question.inject.scope.FragmentScope;

@FragmentScope
public class CommentReplyPresenter extends BasePresenter<CommentReplyPresenter.ReplyView> {
  private final ReplyRepository replyRepository;
  /**
   * Mentioned users in the order they were added. Duplicates are allowed, and the list is kept
   * across publishes.
   */
  private final List<CommentItem.SimpleUser> selectedUsers = new ArrayList<>();

  @Inject
  public CommentReplyPresenter(
      ReplyRepository replyRepository) {
    this.replyRepository = replyRepository;
  }

  /**
   * Status 0 closes the input; a failed request tells the view, and any other status leaves the
   * text in place (ApiClient has shown the server's status text).
   */
  public void publishReply(int questionPosition, String prefilledText, String replyUid, String replyName) {
    addSubscription(
        replyRepository.publishReply(questionPosition, prefilledText, replyUid, replyName, selectedUsers)
            .subscribe(
                new Subscriber<PublishReplyResponse>() {
                  @Override
                  public void onCompleted() {
                  }

                  @Override
                  public void onError(Throwable throwable) {
                    getView().onReplyFailed();
                  }

                  @Override
                  public void onNext(PublishReplyResponse publishReplyResponse) {
                    handlePublished(publishReplyResponse);
                  }

                  public void handlePublished(PublishReplyResponse replyResponse) {
                    if (replyResponse.statusCode == 0) {
                      getView().onReplySuccess();
                    }
                  }
                }));
  }

  public void addMention(CommentItem.SimpleUser user) {
    selectedUsers.add(user);
    getView().showMention (user);
  }

  /**
   * Removes only the first user whose name equals the mention exactly, then returns true.
   * Returning straight after the removal keeps the for-each loop from continuing over a modified
   * list.
   */
  public boolean removeMention(String mention) {
    for (CommentItem.SimpleUser user : selectedUsers) {
      if (user.name.equals(mention)) {
        selectedUsers.remove(user);
        return true;
      }
    }
    return false;
  }
  /**
   * Returns the length of the first stored name the query starts with; for example, the query "Ann
   * hi" with user "Ann" gives 3. It returns -1 when no name matches, and with both "Ann" and
   * "Anna" stored, whichever was added first wins.
   */
  public int findMentionLength (String query) {
    for (CommentItem.SimpleUser user : selectedUsers) {
      if (query.startsWith(user.name)) {
        return user.name.length();
      }
    }
    return -1;
  }
  public interface ReplyView extends BasePresenter.View2 {
    void showMention(CommentItem.SimpleUser user);
    void onReplySuccess();
    void onReplyFailed();
  }
}
