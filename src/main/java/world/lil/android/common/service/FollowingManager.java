/*
 * Each public operation first gets the signed-in account through requireAccount. It then calls the
 * matching ApiClient endpoint with the account's access token and uid. A successful answer is
 * mirrored into the local HostProfile store as a side effect, before the subscriber sees it.
 * Nothing runs until the returned Observable is subscribed.
 */
package world.lil.android.common.service;

import android.app.Activity;
import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.item.HostProfile;
import world.lil.android.data.response.BaseResponse;
import world.lil.android.data.response.ListFollowingsResponse;

/**
 * Follows and unfollows hosts for the signed-in user and keeps the followed hosts in the local
 * host table in step with the server.
 */
@Singleton
public class FollowingManager {
    private final ApiClient api;
    private final AccountManager service;
    private final Context context;

    @Inject
    public FollowingManager(ApiClient api, AccountManager service, Context context) {
        this.api = api;
        this.service = service;
        this.context = context;
    }

    public Observable<ListFollowingsResponse> fetchFollowings(Activity activity) {
        return service.requireAccount(activity)
                .flatMap(account -> api.getFollowings(account.mAccessToken, account.mValidUid))
                .doOnNext(this::saveFollowings);
    }

    /**
     * Sends the user's own profile uid along with the host id. The local store changes only
     * through onFollowResult, after the server answers.
     */
    public Observable<BaseResponse> follow(Activity activity, HostProfile host) {
        return service.requireAccount(activity)
                .flatMap(account -> api.followUser(account.mAccessToken, account.mValidUid, account.mProfile.uid, host.id))
                .doOnNext(response -> onFollowResult(host, true, response));
    }

    public Observable<BaseResponse> unfollow(Activity activity, HostProfile host) {
        return service.requireAccount(activity)
                .flatMap(account -> api.unfollowUser(account.mAccessToken, account.mValidUid, account.mProfile.uid, host.id))
                .doOnNext(response -> onFollowResult(host, false, response));
    }

    /** Forgets the followed hosts kept locally. */
    public void clear() {
        HostProfile.removeAll(context);
    }

    /**
     * Acts only on statusCode 0 with a non-null list, so a failed fetch keeps the previous
     * followings. The table is cleared first so hosts no longer followed disappear; an empty list
     * therefore empties it. Each saved host is marked as followed.
     */
    void saveFollowings(ListFollowingsResponse response) {
        if (response != null && response.statusCode == 0 && response.followings != null) {
            HostProfile.removeAll(context);
            for (HostProfile host : response.followings) {
                host.setFollowingState(true);
                host.save(context);
            }
        }
    }

    /**
     * Following saves the host and unfollowing removes it. A null response or a non-zero status
     * leaves both the host's flag and the store unchanged.
     */
    void onFollowResult(HostProfile host, boolean following, BaseResponse response) {
        if (response != null && response.statusCode == 0) {
            host.setFollowingState(following);
            if (following) {
                host.save(context);
            } else {
                host.remove(context);
            }
        }
    }
}
