/*
 * Text screen built on BaseTextFragment that supplies its title and body string resources. It sets
 * the content view's line spacing to 1.7 times the font's, with no extra spacing, before the base
 * class runs its own view setup.
 */
package world.lil.android.user.ui;

import android.os.Bundle;
import android.view.View;

import world.lil.android.R;
import world.lil.android.user.account.view.BaseTextFragment;

public class AboutFragment extends BaseTextFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        content.setLineSpacing(0, 1.7f);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getTitleRes() {
        return R.string.about__personal_account;
    }

    @Override
    protected int getContentRes() {
        return R.string.about_lilworld;
    }
}
