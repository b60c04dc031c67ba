/*
 * Loads the users who commented, filters them by name on the device, and hands a clicked user to
 * the reply presenter as a mention. loadUsers fetches users for the stored page and keyword and
 * sets both the full list and the shown list. search filters the full list through UserNameMatcher
 * and replaces only the shown list. onUserClicked indexes the shown list, so a click position
 * refers to the last list given to the view.
 */
package world.lil.android.question.presenter;

import rx.Observable;
import rx.Subscriber;

import java.util.List;

import javax.inject.Inject;

import world.lil.android.common.presenter.BasePresenter;
import world.lil.android.data.item.CommentItem;
import world.lil.android.question.comment.QuestionCommentLoader;

public class AtUserPresenter extends BasePresenter<AtUserPresenter.AtUserView> {
	private final QuestionCommentLoader repository;
	private final CommentReplyPresenter router;
	private List<CommentItem.SimpleUser> users = java.util.Collections.emptyList();
	/**
	 * Both start as the same empty list; shown may later point to a filtered subset of users.
	 */
	private List<CommentItem.SimpleUser> shown = users;
	private String keyword;
	/**
	 * Defaults to 0; setPage must be called before loadUsers for another page to be requested.
	 */
	private int page;

	@Inject
	public AtUserPresenter(QuestionCommentLoader repository, CommentReplyPresenter router) {
		this.repository = repository;
		this.router = router;
	}

	public void loadUsers(String keyword) {
		this.keyword = keyword;
		//获取所有评论人
		addSubscription(repository.loadComments(page, this.keyword)
				.subscribe(new Subscriber<List<CommentItem.SimpleUser>>() {
					@Override public void onCompleted() {

					}

					// A failed load leaves both lists and the view unchanged.
					@Override public void onError(Throwable e) {

					}

					@Override public void onNext(List<CommentItem.SimpleUser> users) {
						handleUsers(users);
					}

					public void handleUsers(List<CommentItem.SimpleUser> users) {
						// The full result is kept so search can work on it.
						AtUserPresenter.this.users = shown = users;
						getView().showUsers(AtUserPresenter.this.users);
					}
				}));
	}

	public void setPage(int page) {
		this.page = page;
	}

	/**
	 * Filters the cached users instead of asking the server; before loadUsers has delivered (the
	 * text box reports its first, empty state at once), there are none.
	 */
	public void search(final String keyword) {
		addSubscription(Observable.from(users)
				.filter(UserNameMatcher.forKeyword(keyword))
				.toList()
				.subscribe(new Subscriber<List<CommentItem.SimpleUser>>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
					}

					@Override
					public void onNext(List<CommentItem.SimpleUser> users) {
						handleUsers(users);
					}

					public void handleUsers(List<CommentItem.SimpleUser> users) {
						// The filtered result is what onUserClicked indexes.
						getView().showUsers(shown = users);
					}
				}));
	}

	/**
	 * Case-insensitive substring test: keyword "an" matches "Ann" and "JOAN", an empty keyword
	 * matches every named user, and a user with a null name never matches.
	 */
	static Boolean matchesKeyword(String keyword, CommentItem.SimpleUser user) {
		return user.name != null
				&& user.name.toLowerCase().contains(keyword.toLowerCase());
	}

	/**
	 * A position outside the shown list throws IndexOutOfBoundsException.
	 */
	public void onUserClicked(int position) {
		router.addMention(shown.get(position));
	}

	public interface AtUserView extends BasePresenter.View2 {
		void showUsers(List<CommentItem.SimpleUser> users);
	}
}
