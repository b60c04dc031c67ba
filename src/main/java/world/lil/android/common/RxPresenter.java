package world.lil.android.common;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenters that hand their view one state object: attaching gives the view what
 * resolveData builds, then onAttach starts the work; detaching ends every subscription added.
 */
public abstract class RxPresenter<V extends RxPresenter.View2<S>, S> {
    private V view;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    protected abstract S resolveData(V view);

    protected void onAttach(V view) {
        this.view = view;
    }

    public void attachView(V view) {
        this.view = view;
        // The view gets its state object before onAttach runs, so work started there can already
        // rely on it.
        view.setPresenter(resolveData(view));
        onAttach(view);
    }

    public void detachView(V view) {
        // Running work stops with the view, so no callback reaches a detached view.
        subscriptions.unsubscribe();
        // A fresh composite is needed because an unsubscribed CompositeSubscription also
        // unsubscribes anything added to it later.
        subscriptions = new CompositeSubscription();
        // Only the view being detached is cleared, so a view attached since then stays.
        if (this.view == view) {
            this.view = null;
        }
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * A view of an RxPresenter; it receives the presenter's state object on attach.
     */
    public interface View2<S> {
        void setPresenter(S s);
    }
}
