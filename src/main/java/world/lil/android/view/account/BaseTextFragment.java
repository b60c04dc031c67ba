/*
 * Abstract screen that shows a title and a body of text. It inflates fragment_base_text, and once
 * the view is created it fills both TextViews from the resource ids that subclasses return from
 * getTitleRes and getContentRes. back pops the fragment back stack.
 */
package world.lil.android.view.account;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import world.lil.android.R;
import world.lil.android.view.BaseFragment;

public abstract class BaseTextFragment extends BaseFragment {

    @Bind(R.id.title__base_text_fragment)
    TextView title;

    @Bind(R.id.content__fragment_base_text)
    TextView content;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_base_text;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses must return valid string resource ids, since setText(int) looks them up.
        title.setText(getTitleRes());
        content.setText(getContentRes());
    }

    @OnClick(R.id.back)
    void back() {
        getFragmentManager().popBackStack();
    }

    @android.support.a.af
    protected abstract int getTitleRes();

    @android.support.a.af
    protected abstract int getContentRes();
}
