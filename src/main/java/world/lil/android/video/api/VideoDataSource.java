/*
 * Exposes comment deletion as an Observable of the server's BaseResponse, passing the comment id
 * unchanged to the injected CommentManager.
 */
package world.lil.android.video.api;

import rx.Observable;

import javax.inject.Inject;

import world.lil.android.common.service.CommentManager;
import world.lil.android.data.response.BaseResponse;

public class VideoDataSource {


	private final CommentManager service;

	@Inject
	public VideoDataSource(CommentManager service) {

		this.service = service;
	}


	public Observable<BaseResponse> deleteComment(String commentId) {
		return service.deleteComment(commentId);
	}


}
