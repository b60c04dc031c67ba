/*
 * Links the account stream to request building. Used in flatMap over AccountManager.getAccount, it
 * turns each emitted account into the observable that buildRequest returns for the fetch type
 * fixed at creation.
 */
package world.lil.android.data.videolist;

import rx.functions.Func1;

import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.response.VideoListResponse;

final class PersonalFetchFunction implements Func1 {
    private final PersonalVideoListRepository repository;
    private final VideoListResponse.FetchType fetchType;

    private PersonalFetchFunction(PersonalVideoListRepository repository, VideoListResponse.FetchType fetchType) {
        this.repository = repository;
        this.fetchType = fetchType;
    }

    public static Func1 create(PersonalVideoListRepository repository, VideoListResponse.FetchType fetchType) {
        return new PersonalFetchFunction(repository, fetchType);
    }

    private static Func1 wrap(PersonalVideoListRepository repository, VideoListResponse.FetchType fetchType) {
        return new PersonalFetchFunction(repository, fetchType);
    }

    @Override
    public Object call(Object input) {
        // An input that is not a PersonalAccount throws ClassCastException. A null input makes
        // buildRequest emit a single null response.
        return repository.buildRequest(fetchType, (PersonalAccount) input);
    }
}
