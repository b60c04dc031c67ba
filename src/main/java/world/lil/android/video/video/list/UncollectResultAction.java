/*
 * Action1 that forwards each uncollect response to the presenter's onUncollectResult in a doOnNext
 * step, so the cached detail's collected flag is updated before subscribers receive the response.
 */
package world.lil.android.video.video.list;

import rx.functions.Action1;

import world.lil.android.data.response.BaseResponse;

final class UncollectResultAction implements Action1
{
    private final VideoDetailPresenter presenter;

    private UncollectResultAction(VideoDetailPresenter presenter)
    {
        this.presenter = presenter;
    }

    public static Action1 create(VideoDetailPresenter presenter)
    {
        return new UncollectResultAction(presenter);
    }

    public final void call(Object obj)
    {
        presenter.onUncollectResult((BaseResponse)obj);
    }
}
