/*
 * Test base for the account screens. It opens the "me" tab of MainActivity, types into fields,
 * signs in and checks the result, and builds WeChat/Weibo user maps for UMServiceFactory.
 * useLooperClock swaps RxJava's computation scheduler for one that posts to the main looper, so
 * ShadowLooper clock steps drive Rx timers. resetStatics runs after each test: it clears both
 * platform users and restores the saved scheduler, so static state set by one test does not carry
 * into the next.
 */
package world.lil.android.user.account;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;
import world.lil.android.AppHarness;
import world.lil.android.R;
import world.lil.android.main.MainActivity;

/** The account screens' tests: the "me" tab, typing, sign-in without blocking the main looper. */
public abstract class AccountHarness extends AppHarness {
    /**
     * Scheduler that useLooperClock replaced; stays null when a test never calls it, which is how
     * resetStatics knows whether to restore.
     */
    private Scheduler computation;

    @After
    public void resetStatics() throws Exception {
        // The platform users are static, so without this a user set by one test would still be
        // there in the next.
        UMServiceFactory.setPlatformUser(SHARE_MEDIA.WEIXIN, null);
        UMServiceFactory.setPlatformUser(SHARE_MEDIA.SINA, null);
        if (computation != null) swapComputation(computation);
    }

    /** Signs in the way LoginFragment does; fails when the server refuses the password. */
    protected void login(String mobile, String password) {
        // signIn comes from AppHarness; the assertion turns a refused password into a test
        // failure.
        signIn(mobile, password);
        assertTrue(services().accounts().isLoggedIn());
    }

    protected MainActivity meTab() {
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        tap(main, R.id.tab_3__activity_main);
        return main;
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // Idles so work the screen does in reaction to the new text runs before the test reads
        // messages or button states.
        idle();
    }

    protected static Map<String, Object> platformUser(String uid, String name) {
        Map<String, Object> user = new HashMap<>();
        user.put("uid", uid);
        user.put("screen_name", name);
        // Empty image URL.
        user.put("profile_image_url", "");
        return user;
    }

    /** Rx timers (the computation scheduler) run on the main looper's clock until the test ends. */
    protected void useLooperClock() throws Exception {
        // Keeps the previous scheduler so resetStatics can put it back.
        computation = swapComputation(new Scheduler() {
            @Override
            public Worker createWorker() {
                return new LooperWorker();
            }
        });
    }

    /**
     * Reads and writes the computationScheduler field of the Schedulers singleton held in INSTANCE
     * through reflection, and returns the value it replaced.
     */
    private static Scheduler swapComputation(Scheduler scheduler) throws Exception {
        Field instance = Schedulers.class.getDeclaredField("INSTANCE");
        Field field = Schedulers.class.getDeclaredField("computationScheduler");
        instance.setAccessible(true);
        field.setAccessible(true);
        Scheduler old = (Scheduler) field.get(instance.get(null));
        field.set(instance.get(null), scheduler);
        return old;
    }

    private static final class LooperWorker extends Scheduler.Worker {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final CompositeSubscription tasks = new CompositeSubscription();

        @Override
        public Subscription schedule(Action0 action) {
            // A zero delay is still posted, so the action runs only when the main looper is idled,
            // not inline.
            return schedule(action, 0, TimeUnit.MILLISECONDS);
        }

        @Override
        public Subscription schedule(Action0 action, long delay, TimeUnit unit) {
            Runnable run = () -> {
                // Guard for a run that is already queued when the worker is unsubscribed.
                if (!tasks.isUnsubscribed()) action.call();
            };
            // A 30-second delay becomes postDelayed(run, 30000), so it runs when the looper clock
            // has advanced 30000 ms.
            handler.postDelayed(run, unit.toMillis(delay));
            // Cancelling a single task removes its pending callback from the handler.
            Subscription task = Subscriptions.create(() -> handler.removeCallbacks(run));
            tasks.add(task);
            return task;
        }

        @Override
        public long now() {
            // Same clock the handler schedules against, so Rx's view of time moves only with the
            // looper clock.
            return SystemClock.uptimeMillis();
        }

        @Override
        public void unsubscribe() {
            // Cancels every pending task; any task added to the composite after this is
            // unsubscribed at once.
            tasks.unsubscribe();
        }

        @Override
        public boolean isUnsubscribed() {
            return tasks.isUnsubscribed();
        }
    }
}
