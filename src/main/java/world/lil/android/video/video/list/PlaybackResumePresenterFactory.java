/*
 * Dagger Factory that builds a new PlaybackResumePresenter on every get call and runs the stored
 * MembersInjector on it before handing it out; no instance is kept between calls.
 */
package world.lil.android.video.video.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PlaybackResumePresenterFactory implements Factory<PlaybackResumePresenter> {
    private final MembersInjector<PlaybackResumePresenter> membersInjector;

    public PlaybackResumePresenter get() {
        return createPresenter();
    }

    public PlaybackResumePresenterFactory(MembersInjector<PlaybackResumePresenter> membersInjector) {
        // This check runs only when the JVM has assertions enabled; otherwise the injector is
        // stored as given.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public PlaybackResumePresenter createPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new PlaybackResumePresenter());
    }

    public static Factory<PlaybackResumePresenter> create(MembersInjector<PlaybackResumePresenter> membersInjector) {
        return new PlaybackResumePresenterFactory(membersInjector);
    }
}
