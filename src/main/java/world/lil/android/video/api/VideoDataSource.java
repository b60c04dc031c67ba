package world.lil.android.video.api;

import f.d_2;

import javax.inject.Inject;

import world.lil.android.common.service.CommentManager;
import world.lil.android.data.response.BaseResponse;

/**
 * Thin wrapper that forwards one CommentManager call. VideoDataSourceFactory builds it from an
 * injected provider.
 */
public class VideoDataSource {


	private final CommentManager service;

	@Inject
	public VideoDataSource(CommentManager service) {

		this.service = service;
	}


	public d_2<BaseResponse> loadVideo(String commentRowId) {
		return service.deleteComment(commentRowId);
	}


}
