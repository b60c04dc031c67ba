package world.lil.android.common.service;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import rx.Observable;
import world.lil.android.AppHarness;

/** The services as the app's graph builds them, and a way to wait for an observable's answer. */
public abstract class ServiceTestBase extends AppHarness {
    protected Services s;

    protected void init() {
        s = services();
    }

    /** The first item the observable emits (null if it completes empty), running the looper meanwhile. */
    protected <T> T await(Observable<T> observable) {
        List<T> items = new ArrayList<>();
        List<Throwable> errors = run(observable, items);
        assertTrue("failed: " + errors, errors.isEmpty());
        return items.isEmpty() ? null : items.get(0);
    }

    /** The error the observable ends with. */
    protected Throwable failure(Observable<?> observable) {
        List<Throwable> errors = run(observable, new ArrayList<>());
        assertTrue("no error", errors.size() == 1);
        return errors.get(0);
    }

    private <T> List<Throwable> run(Observable<T> observable, List<T> items) {
        List<Throwable> errors = new ArrayList<>();
        AtomicBoolean done = new AtomicBoolean();
        observable.subscribe(item -> {
            items.add(item);
            done.set(true);
        }, e -> {
            errors.add(e);
            done.set(true);
        }, () -> done.set(true));
        waitFor(done::get);
        return errors;
    }

    protected Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** How many calls the stand-in server received on the path. */
    protected int count(String path) {
        return java.util.Collections.frequency(server.requests(), path);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
