/*
 * Supplies the all-videos tab, where the shared base fragment does the listing and this subclass
 * plugs in an injected front-page repository, no empty view, and an adapter without the new-video
 * badge.
 */
package world.lil.android.video.video.ui;

import android.os.Bundle;
import android.view.View;

import javax.inject.Inject;

import world.lil.android.data.videolist.FrontVideoListRepository;
import world.lil.android.data.videolist.VideoListRepository;

public class AllVideosFragment extends BaseMainVideoListFragment {

    @Inject
    FrontVideoListRepository dataRepository;

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Injection runs first so dataRepository is set before the base class's onViewCreated
        // runs.
        getMainComponent().inject(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected View getEmptyView() {
        // Returning null means no dedicated empty-state view is supplied.
        return null;
    }

    @Override
    protected VideoListRepository getDataSource() {
        return dataRepository;
    }

    @Override
    protected VideoListAdapter createAdapter() {
        // false turns off the new-video badge; items is the list held by the base class.
        return new VideoListAdapter(getActivity(), items, false);
    }
}
