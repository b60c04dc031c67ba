/*
 * Adapts the presenter's onDetailLoaded to an RxJava Action1 so it can sit in a doOnNext step. It
 * holds the presenter and view given at creation and forwards each emitted item to them.
 */
package world.lil.android.video.video.list;

import rx.functions.Action1;

import world.lil.android.data.response.VideoDetailResponse;

final class ApplyDetailAction implements Action1
{
    private final VideoDetailPresenter presenter;
    private final VideoDetailPresenter.VideoDetailView view;

    private ApplyDetailAction(VideoDetailPresenter presenter, VideoDetailPresenter.VideoDetailView view)
    {
        this.presenter = presenter;
        this.view = view;
    }

    public static Action1 create(VideoDetailPresenter presenter, VideoDetailPresenter.VideoDetailView view)
    {
        return new ApplyDetailAction(presenter, view);
    }

    public final void call(Object obj)
    {
        // The cast throws ClassCastException if the stream emits anything other than a
        // VideoDetailResponse.
        presenter.onDetailLoaded(view, (VideoDetailResponse)obj);
    }
}
