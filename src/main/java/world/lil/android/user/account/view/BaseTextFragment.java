/*
 * Abstract screen that fills a fixed layout with a title and body chosen by subclasses through two
 * string-resource getters, and pops the back stack on back.
 */
package world.lil.android.user.account.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import world.lil.android.R;
import world.lil.android.common.view.BaseFragment;

public abstract class BaseTextFragment extends BaseFragment {

  @Bind(R.id.title__base_text_fragment)
  TextView title;
  @Bind(R.id.content__fragment_base_text)
  protected TextView content;

  @OnClick(R.id.back) void back() {
    getFragmentManager().popBackStack();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_base_text;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // This runs after super.onViewCreated, and both getters are read once each time the view is
    // created.
    title.setText(getTitleRes());
    content.setText(getContentRes());
  }

  protected abstract @android.support.annotation.StringRes int getTitleRes();
  protected abstract @android.support.annotation.StringRes int getContentRes();
}
