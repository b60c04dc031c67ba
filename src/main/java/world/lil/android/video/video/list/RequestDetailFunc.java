/*
 * Func1 at the head of the comment loading chain: it maps the account emitted by the account
 * service to the presenter's detail-then-comments request for the captured view.
 */
package world.lil.android.video.video.list;

import rx.functions.Func1;

import world.lil.android.data.account.PersonalAccount;

final class RequestDetailFunc implements Func1 {
    private final VideoDetailPresenter presenter;
    private final VideoDetailPresenter.VideoDetailView view;

    private RequestDetailFunc(VideoDetailPresenter presenter, VideoDetailPresenter.VideoDetailView view)
    {
        this.presenter = presenter;
        this.view = view;
    }

    public static Func1 create(VideoDetailPresenter presenter, VideoDetailPresenter.VideoDetailView view)
    {
        return new RequestDetailFunc(presenter, view);
    }

    public final Object call(Object obj)
    {
        // A null account is passed through as null, and requestDetail then takes its anonymous
        // branch.
        return presenter.requestDetail(view, (PersonalAccount)obj);
    }
}
