/*
 * Func1 used as a flatMap step after an anonymous detail request; call swaps each
 * VideoDetailResponse for the presenter's comments Observable, fetched with no token or uid.
 */
package world.lil.android.video.video.list;

import rx.functions.Func1;

import world.lil.android.data.response.VideoDetailResponse;

final class FetchCommentsFunc implements Func1
{
    private final VideoDetailPresenter presenter;

    private FetchCommentsFunc(VideoDetailPresenter presenter)
    {
        this.presenter = presenter;
    }

    public static Func1 create(VideoDetailPresenter presenter)
    {
        return new FetchCommentsFunc(presenter);
    }

    @Override
    public Object call(Object obj)
    {
        return presenter.fetchComments((VideoDetailResponse)obj);
    }
}
