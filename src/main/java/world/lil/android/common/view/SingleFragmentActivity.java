package world.lil.android.common.view;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.NonNull;

import world.lil.android.R;

/**
 * Activity that shows the single fragment from createFragment in its container.
 */
public abstract class SingleFragmentActivity extends SocialActivity {

    @NonNull
    protected abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_container);
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager.findFragmentById(R.id.container) == null) {
            Fragment fragment = createFragment();
            // The fragment is added only when the container holds none, so a fragment restored
            // after recreation is kept.
            fragmentManager.beginTransaction()
                    .add(R.id.container, fragment)
                    .commit();
        }

    }
}
