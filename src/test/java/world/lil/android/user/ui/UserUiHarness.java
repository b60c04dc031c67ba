package world.lil.android.user.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import world.lil.android.AppHarness;
import world.lil.android.R;
import world.lil.android.main.MainActivity;

/** Opens the "me" tab of MainActivity with a seeded user signed in. */
public abstract class UserUiHarness extends AppHarness {

    /**
     * A null mobile skips sign-in and keeps whatever account state the test already set up.
     */
    protected MainActivity openMeTab(String mobile, String password) {
        if (mobile != null) signIn(mobile, password);
        MainActivity main = launch(MainActivity.class, null);
        click(main, R.id.tab_3__activity_main);
        idle();
        return main;
    }

    /** The list once it shows at least n rows. */
    protected RecyclerView list(Activity activity, int id, int n) {
        waitFor(() -> {
            RecyclerView r = (RecyclerView) activity.findViewById(id);
            // With n of 0 an empty list passes; otherwise at least one row must be laid out, not
            // only counted by the adapter.
            return r != null && r.getAdapter() != null && r.getAdapter().getItemCount() >= n && r.getChildCount() >= Math.min(n, 1);
        });
        return (RecyclerView) activity.findViewById(id);
    }

    /** Clicks and lets the app settle (ButterKnife ignores a click until the previous one's post has run). */
    protected void tap(View view) {
        view.performClick();
        idle();
    }

    /**
     * Index among the rows laid out on screen, not the adapter position.
     */
    protected static View row(RecyclerView list, int i) {
        return list.getChildAt(i);
    }
}
