package world.lil.android.common.service;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import rx.Observable;
import world.lil.android.AppHarness;

/** The services as the app's graph builds them, and a way to wait for an observable's answer. */
public abstract class ServiceTestBase extends AppHarness {
    protected Services s;

    /**
     * Call this before using s. A test that swaps the server must point the app at it first.
     */
    protected void init() {
        s = services();
    }

    /** The error the observable ends with. */
    protected Throwable failure(Observable<?> observable) {
        // Fails the test unless the observable ends with exactly one error.
        List<Throwable> errors = run(observable, new ArrayList<>());
        assertTrue("no error", errors.size() == 1);
        return errors.get(0);
    }

    protected Activity activity() {
        // A new activity on each call, already taken through its setup by Robolectric.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
