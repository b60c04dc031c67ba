/*
 * Func1 used as a flatMap step after a signed-in detail request: it turns each VideoDetailResponse
 * into the comments request the presenter builds with the captured account's token and uid.
 */
package world.lil.android.video.video.list;

import rx.functions.Func1;

import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.response.VideoDetailResponse;

final class FetchCommentsForAccountFunc implements Func1
{
    private final VideoDetailPresenter presenter;
    private final PersonalAccount account;

    private FetchCommentsForAccountFunc(VideoDetailPresenter presenter, PersonalAccount account)
    {
        this.presenter = presenter;
        this.account = account;
    }

    public static Func1 create(VideoDetailPresenter presenter, PersonalAccount account)
    {
        return new FetchCommentsForAccountFunc(presenter, account);
    }

    public final Object call(Object obj)
    {
        // The returned Observable replaces the detail item in the stream, so downstream steps see
        // comment lists instead.
        return presenter.fetchCommentsFor(account, (VideoDetailResponse)obj);
    }
}
