/*
 * Action1 that hands each collect response to the presenter's onCollectResult, so the cached
 * detail's collected flag is set as a side effect while the response still flows on to
 * subscribers.
 */
package world.lil.android.video.video.list;

import rx.functions.Action1;

import world.lil.android.data.response.BaseResponse;

final class CollectResultAction implements Action1 {
    private final VideoDetailPresenter presenter;

    private CollectResultAction(VideoDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(VideoDetailPresenter presenter) {
        return new CollectResultAction(presenter);
    }

    public final void call(Object obj) {
        presenter.onCollectResult((BaseResponse) obj);
    }
}
