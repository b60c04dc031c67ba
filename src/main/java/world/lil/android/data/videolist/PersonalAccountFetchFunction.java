/*
 * Adapts PersonalVideoListRepository.createRequest into a Func1 that carries a fixed fetch type
 * and account. A fetch type flowing through flatMap then becomes the followed-videos request for
 * that account.
 */
package world.lil.android.data.videolist;

import rx.functions.Func1;

import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.response.VideoListResponse;

final class PersonalAccountFetchFunction implements Func1 {
    private final PersonalVideoListRepository repository;
    private final VideoListResponse.FetchType fetchType;
    /**
     * Captured at creation. buildRequest creates this function only after checking that the
     * account is non-null, which createRequest needs because it reads the token and uid.
     */
    private final PersonalAccount account;

    private PersonalAccountFetchFunction(PersonalVideoListRepository repository, VideoListResponse.FetchType fetchType,
                                         PersonalAccount account) {
        this.repository = repository;
        this.fetchType = fetchType;
        this.account = account;
    }

    public static Func1 create(PersonalVideoListRepository repository, VideoListResponse.FetchType fetchType,
                           PersonalAccount account) {
        return new PersonalAccountFetchFunction(repository, fetchType, account);
    }

    private static Func1 wrap(PersonalVideoListRepository repository, VideoListResponse.FetchType fetchType,
                          PersonalAccount account) {
        return new PersonalAccountFetchFunction(repository, fetchType, account);
    }

    @Override
    public Object call(Object input) {
        // The input is cast to FetchType and passed as the last argument, which createRequest does
        // not read.
        return repository.createRequest(fetchType, account, (VideoListResponse.FetchType) input);
    }
}
