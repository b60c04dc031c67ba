/*
 * Action1 adapter used in the signed-in detail request: each VideoDetailResponse passed to call
 * goes to the presenter's onDetailUpdated, together with the view captured at creation.
 */
package world.lil.android.video.video.list;

import rx.functions.Action1;

import world.lil.android.data.response.VideoDetailResponse;

final class ApplyDetailUpdateAction implements Action1
{

    private final VideoDetailPresenter presenter;
    private final VideoDetailPresenter.VideoDetailView view;

    private ApplyDetailUpdateAction(VideoDetailPresenter presenter, VideoDetailPresenter.VideoDetailView view)
    {
        this.presenter = presenter;
        this.view = view;
    }

    /**
     * Returns a new instance on every call; nothing is cached or shared between instances.
     */
    public static Action1 create(VideoDetailPresenter presenter, VideoDetailPresenter.VideoDetailView view)
    {
        return new ApplyDetailUpdateAction(presenter, view);
    }

    public final void call(Object obj)
    {
        presenter.onDetailUpdated(view, (VideoDetailResponse)obj);
    }
}
