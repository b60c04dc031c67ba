/*
 * Fills the two service fields of a RemoveCollectedVideoDialogFragment from providers handed in at
 * construction. create only wraps the constructor. injectMembers rejects a null target and then
 * calls get() on each provider once, so each injection receives whatever the provider returns at
 * that moment. The two static helpers each set one field from any provider and skip the null
 * check.
 */
package world.lil.android.video.video.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.service.CollectedVideoManager;

public final class RemoveCollectedVideoDialogFragment_MembersInjector implements MembersInjector<RemoveCollectedVideoDialogFragment> {
    private final Provider<ApiClient> videoServiceProvider;
    private final Provider<CollectedVideoManager> collectionServiceProvider;
    public RemoveCollectedVideoDialogFragment_MembersInjector(Provider<ApiClient> videoServiceProvider, Provider<CollectedVideoManager> collectionServiceProvider) {
        // These checks run only when the JVM has assertions enabled; without them a null provider
        // is stored and fails later, at the first get().
        assert videoServiceProvider != null;
        this.videoServiceProvider = videoServiceProvider;
        assert collectionServiceProvider != null;
        this.collectionServiceProvider = collectionServiceProvider;
    }

    public static MembersInjector<RemoveCollectedVideoDialogFragment> create(Provider<ApiClient> videoServiceProvider, Provider<CollectedVideoManager> collectionServiceProvider) {
        return new RemoveCollectedVideoDialogFragment_MembersInjector(videoServiceProvider, collectionServiceProvider);

    }

    @Override
    public void injectMembers(RemoveCollectedVideoDialogFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // removeService is the field that receives the ApiClient, although its provider is
            // named for a video service.
            instance.removeService = videoServiceProvider.get();
            instance.collectionService = collectionServiceProvider.get();

        }
    }


    /**
     * Assigns removeService, the same field injectMembers fills, with no null check on the
     * fragment.
     */
    public static void injectVideoService(RemoveCollectedVideoDialogFragment instance, Provider<ApiClient> videoServiceProvider) {
        instance.removeService = videoServiceProvider.get();
    }

    public static void injectCollectionService(RemoveCollectedVideoDialogFragment instance, Provider<CollectedVideoManager> collectionServiceProvider) {
        instance.collectionService = collectionServiceProvider.get();
    }

}
