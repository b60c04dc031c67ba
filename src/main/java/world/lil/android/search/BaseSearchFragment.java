/*
 * Base for the search screens: once the view exists it injects the search manager and API client.
 * Subclasses can use both only after calling super.onViewCreated.
 */
package world.lil.android.search;

import android.os.Bundle;
import android.view.View;

import javax.inject.Inject;

import world.lil.android.common.service.ApiClient;
import world.lil.android.common.service.SearchManager;
import world.lil.android.common.view.BaseFragment;

public abstract class BaseSearchFragment extends BaseFragment {
  @Inject protected SearchManager searchService;
  @Inject protected ApiClient appInfoService;

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    getMainComponent().inject(this);
  }
}
