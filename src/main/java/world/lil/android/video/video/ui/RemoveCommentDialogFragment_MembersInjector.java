/*
 * Gives a RemoveCommentDialogFragment its presenter field from a single VideoDataSource provider.
 * injectMembers throws on a null target and otherwise calls get() once per injection.
 * injectCommentService makes the same assignment for any provider, without the null check.
 */
package world.lil.android.video.video.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import world.lil.android.video.api.VideoDataSource;

public final class RemoveCommentDialogFragment_MembersInjector implements MembersInjector<RemoveCommentDialogFragment> {
    private final Provider<VideoDataSource> commentServiceProvider;
    public RemoveCommentDialogFragment_MembersInjector(Provider<VideoDataSource> commentServiceProvider) {
        // The check runs only with assertions enabled; otherwise a null provider surfaces later,
        // at get().
        assert commentServiceProvider != null;
        this.commentServiceProvider = commentServiceProvider;
    }

    public static MembersInjector<RemoveCommentDialogFragment> create(Provider<VideoDataSource> commentServiceProvider) {
        return new RemoveCommentDialogFragment_MembersInjector(commentServiceProvider);

    }

    @Override
    public void injectMembers(RemoveCommentDialogFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The field named presenter holds the VideoDataSource.
            instance.presenter = commentServiceProvider.get();

        }
    }


    public static void injectCommentService(RemoveCommentDialogFragment instance, Provider<VideoDataSource> commentServiceProvider) {
        instance.presenter = commentServiceProvider.get();
    }

}
