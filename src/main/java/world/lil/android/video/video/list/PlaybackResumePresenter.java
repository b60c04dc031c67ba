/*
 * Presenter whose only state object is an empty PlaybackState. On attach it runs the base attach
 * and then writes the view's progress back, turning any negative value into -1.
 */
package world.lil.android.video.video.list;

import javax.inject.Inject;

import world.lil.android.common.RxPresenter;

public class PlaybackResumePresenter extends RxPresenter<PlaybackResumePresenter.PlaybackView, PlaybackResumePresenter.PlaybackState> {
    public interface PlaybackView extends RxPresenter.View2<PlaybackState> {
        void setProgress(int progress);

        int getProgress();
    }

    public interface PlaybackState {

    }

    @Inject
    public PlaybackResumePresenter() {

    }

    @Override
    protected PlaybackState resolveData(PlaybackView view) {
        return createState(view);
    }


    protected PlaybackState createState(final PlaybackView view) {
        return new PlaybackState() {

        };
    }

    @Override
    protected void onAttach(PlaybackView view) {
        applyProgress(view);
    }

    /**
     * The base attach step runs before progress is touched. For example, a getProgress of 0 or
     * 4200 is set again unchanged, while -5 becomes -1.
     */
    protected void applyProgress(PlaybackView view) {
        super.onAttach(view);
        if (view.getProgress() < 0) {
            view.setProgress(-1);
        } else {
            view.setProgress(view.getProgress());
        }
    }
}
