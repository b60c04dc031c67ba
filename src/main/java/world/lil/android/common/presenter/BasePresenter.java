package world.lil.android.common.presenter;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the screen presenters that LifecycleDelegate drives: it holds the attached view and the
 * subscriptions started for it, which end when the view detaches.
 */
public abstract class BasePresenter<V extends BasePresenter.View2> {
    private V view;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    protected BasePresenter() {
    }

    /**
     * Called once the view is attached.
     */
    public void onCreate() {
    }

    /**
     * Called each time the attached view resumes.
     */
    public void onStart() {
    }

    /**
     * Called each time the attached view pauses.
     */
    public void onPause() {
    }

    /**
     * Null before attach and after detach, so a callback that can run late has to check it.
     */
    protected V getView() {
        return view;
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Does not call onCreate; LifecycleDelegate calls it right after attaching.
     */
    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        // Running work stops with the view, so no callback reaches a detached view.
        subscriptions.unsubscribe();
        // A fresh composite is needed because an unsubscribed CompositeSubscription would cancel
        // anything added for the next attach at once.
        subscriptions = new CompositeSubscription();
        this.view = null;
    }

    /**
     * Marker for the views these presenters drive.
     */
    public interface View2 {
    }
}
