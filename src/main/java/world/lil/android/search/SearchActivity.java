package world.lil.android.search;

import android.app.Fragment;
import android.support.annotation.NonNull;

import world.lil.android.common.view.SingleFragmentActivity;

/**
 * Hosts SearchFragment as its only content; opened from the search box of the videos tab.
 */
public class SearchActivity extends SingleFragmentActivity {
    @Override
    @NonNull
    protected Fragment createFragment() {
        // The method must not return null, as the @NonNull annotation states.
        return SearchFragment.newInstance();
    }
}
