/*
 * Shows one host's videos. The host id is stored in the fragment arguments, and
 * VideoListByUserPresenter reads it back through getHostId when it requests pages. The presenter
 * is injected and attached in onViewCreated and detached in onDestroy, and canScrollVertically
 * lets the enclosing scrollable layout ask the RecyclerView whether it can scroll.
 */
package world.lil.android.video.host.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import javax.inject.Inject;

import ru.noties.scrollable.CanScrollVerticallyDelegate;

import world.lil.android.video.video.list.VideoListByUserPresenter;
import world.lil.android.video.video.ui.BaseVideoListFragment;

public class HostVideoListFragment extends BaseVideoListFragment implements
        CanScrollVerticallyDelegate {
    
    private static final String ARGUMENT_ID = "id";

    @Inject
    VideoListByUserPresenter videoPresenter;

    /**
     * 实例化
     */
    public static HostVideoListFragment newInstance(String id) {
        HostVideoListFragment fragment = new HostVideoListFragment();
        fragment.setArguments(createArguments(id));
        return fragment;
    }

    public static Bundle createArguments(String id) {
        // Fragment arguments survive recreation of the fragment, which a constructor parameter
        // would not.
        Bundle args = new Bundle();
        args.putString(ARGUMENT_ID, id);
        return args;
    }

    @Override
    public long getLastId() {
        // The next page is requested after the id of the last item shown, so the list must hold at
        // least one item here.
        return items.get(items.size() - 1).id;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getMainComponent().inject(this);
        videoPresenter.attachView(this);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Returns false before the RecyclerView exists.
        return getRecyclerView() != null && getRecyclerView().canScrollVertically(
                direction);
    }

    @Override
    public String getHostId() {
        return getArguments().getString(ARGUMENT_ID);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videoPresenter.detachView(this);
    }
}
