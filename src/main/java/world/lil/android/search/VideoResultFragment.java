/*
 * Fills the list from searchService.getSearchVideos once the view exists. searchService is
 * injected by the parent, so it is read only after super.onViewCreated.
 */
package world.lil.android.search;

import android.os.Bundle;
import android.view.View;

import world.lil.android.R;

public class VideoResultFragment extends BaseResultVideoListFragment {

  public static VideoResultFragment newInstance() {
    return new VideoResultFragment();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setItems(searchService.getSearchVideos());
  }

  @Override String getTitle() {
    return getString(R.string.video);
  }
}
