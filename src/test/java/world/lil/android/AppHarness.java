package world.lil.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import rx.Observable;
import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.common.view.BaseFragment;
import world.lil.android.data.DatabaseHolder;
import world.lil.android.data.response.AccountInfoResponse;
import world.lil.android.data.signing.Md5Util;
import world.lil.android.stub.StubServer;

/** Shared set-up of the screen and service tests: the stand-in server, the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected StubServer server;
    protected App app;

    @Before
    public void startServer() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        server = new StubServer().start();
        server.pointApp(app);
    }

    @After
    public void stopServer() throws Exception {
        // Pending posts are drained before the server stops, so they do not fire against a stopped
        // server.
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife turns clicks back on through a post
        server.stop();
        // DatabaseHolder keeps a static singleton; closing its database and clearing the field
        // gives the next test a fresh one.
        Field instance = DatabaseHolder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        DatabaseHolder holder = (DatabaseHolder) instance.get(null);
        if (holder != null) {
            holder.getDaoSession().getDatabase().close();
            instance.set(null, null);
        }
    }

    /** The app's own ApiClient and AccountManager, as its graph injects them into a screen. */
    protected static class Services extends BaseFragment {
        /**
         * Injecting into a BaseFragment subclass fills the same service and userService fields
         * that screens receive.
         */
        public Services(App app) {
            app.getComponent().inject(this);
        }

        public ApiClient api() {
            return service;
        }

        public AccountManager accounts() {
            return userService;
        }

        @Override
        protected int getLayoutResId() {
            // No layout is needed because this fragment is never shown.
            return 0;
        }
    }

    protected Services services() {
        return new Services(app);
    }

    /** Signs a seeded user in the way LoginFragment does: login, then the account is stored. */
    protected void signIn(String mobile, String password) {
        Services s = services();
        // A one-element array lets the lambda store the answer.
        AccountInfoResponse[] response = new AccountInfoResponse[1];
        s.api().login(mobile, Md5Util.md5(password)).subscribe(r -> response[0] = r);
        waitFor(() -> response[0] != null); // the answer comes back on the main thread
        s.accounts().saveAccount(response[0]);
        idle();
    }

    /** Runs the main looper until the condition holds (work on background threads posts to it). */
    protected void waitFor(Callable<Boolean> condition) {
        // The deadline is 8000 ms from now, checked every 20 ms after draining the looper.
        long end = System.currentTimeMillis() + 8000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                // assertTrue throws an AssertionError, which is an Error and passes the catch
                // below unchanged.
                assertTrue("timed out waiting", System.currentTimeMillis() < end);
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // Any exception, including one thrown by the condition itself, becomes a test failure.
            throw new AssertionError(e);
        }
    }

    /** Lets background work and the main looper settle for a moment. */
    protected void idle() {
        // About 15 × 20 ms = 300 ms of sleeping, draining the looper each round and once more at
        // the end.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first item the observable emits (null if it completes empty), running the looper meanwhile. */
    protected <T> T await(Observable<T> observable) {
        List<T> items = new ArrayList<>();
        List<Throwable> errors = run(observable, items);
        assertTrue("failed: " + errors, errors.isEmpty());
        return items.isEmpty() ? null : items.get(0);
    }

    /** Subscribes and runs the looper until the first item, the error or the end; the errors it ended with. */
    protected <T> List<Throwable> run(Observable<T> observable, List<T> items) {
        List<Throwable> errors = new ArrayList<>();
        AtomicBoolean done = new AtomicBoolean();
        observable.subscribe(item -> {
            items.add(item);
            // Done on the first item, so later items may still arrive after run returns.
            done.set(true);
        }, e -> {
            errors.add(e);
            done.set(true);
        }, () -> done.set(true));
        waitFor(done::get);
        return errors;
    }

    /** How many requests the stand-in server received on the path. */
    protected int calls(String path) {
        int n = 0;
        // Counts exact path matches only; query strings or other spellings are not matched.
        for (String p : server.requests()) if (p.equals(path)) n++;
        return n;
    }

    /** The device's active network: a ConnectivityManager type, or none when negative. */
    protected void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A negative type clears the active network, so the app sees no connection.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The next activity the app started, launched the way Android would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Class<T> type) {
        Intent next = next();
        assertTrue("started " + next.getComponent(), next.getComponent().getClassName().equals(type.getName()));
        // next() consumes the started intent, so a second follow waits for another start.
        return launch(type, next);
    }

    /** The next activity the app started, once it has started one. */
    protected Intent next() {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Runs the action and returns the dialog it opens, once that shows. */
    protected Dialog dialogAfter(Runnable action) {
        // Counting shown dialogs beforehand keeps an older dialog from satisfying the wait.
        int shown = ShadowDialog.getShownDialogs().size();
        action.run();
        waitFor(() -> ShadowDialog.getShownDialogs().size() > shown);
        return ShadowDialog.getLatestDialog();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("no view " + id, view != null);
        view.performClick();
    }

    /** Clicks and lets the app settle (ButterKnife ignores a click until the previous one's post has run). */
    protected void tap(Activity activity, int id) {
        click(activity, id);
        idle();
    }

    /** Every text the activity's window shows. */
    protected static String shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Every text shown under the view, for asserting what a screen shows. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Invisible or gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
