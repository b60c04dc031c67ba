/*
 * Store tab of the host page, which shows a placeholder text with the host's name put into a
 * format string. onCreateView binds the views, passes ON_VIEW_CREATE to stateSubject and, when the
 * activity is a HostDetailActivity, combines that subject with the activity's host name observable
 * so that showPlaceholder receives the name. The tab never lets the outer scrollable layout treat
 * it as scrollable.
 */
package world.lil.android.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;

import ru.noties.scrollable.CanScrollVerticallyDelegate;

import rx.Observable;

import world.lil.android.R;

public class HostStoreFragment extends Fragment implements CanScrollVerticallyDelegate {

    @Bind(R.id.store_placeholder__host_detail) TextView mPlaceHolder;
    @BindString(R.string.store_placeholder__host_detail) String text;

    private final e.j.c_2<ViewEvent> stateSubject = e.j.c_2.I();

    @android.support.a.z
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment__host_store, container, false);
        ButterKnife.bind(this, view);
        stateSubject.b_(ViewEvent.ON_VIEW_CREATE);
        // Under any other activity the placeholder text is never set.
        if (getActivity() instanceof HostDetailActivity) {
            // Shows the placeholder once both the view and the host name are available
            Observable.a(stateSubject.e(),
                    ((HostDetailActivity) getActivity()).getHostNameObservable(),
                    (event, name) -> name)
                    .g(this::showPlaceholder);
        }
        return view;
    }

    @Override
    public boolean canScrollVertically(int y) {
        // Always false, so HostPagerAdapter.canScrollVertically reports this tab as unable to
        // scroll in either direction.
        return false;
    }

    public enum ViewEvent {
        ON_VIEW_CREATE
    }

    private void showPlaceholder(String text) {
        // The parameter hides the field of the same name, so this.text is needed to reach the
        // format string.
        mPlaceHolder.setText(String.format(this.text, text));
    }

    public static HostStoreFragment newInstance() {
        return new HostStoreFragment();
    }
}
