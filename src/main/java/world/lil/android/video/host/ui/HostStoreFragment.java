/*
 * Shows a store placeholder on the host detail screen, filling a format string with the host's
 * username. Each onCreateView binds views and pushes ON_VIEW_CREATE into a BehaviorSubject. Only
 * when hosted by HostDetailActivity does it combine that subject with the activity's username
 * stream: HostStoreTextFunction keeps the name, and HostStoreTextAction writes it into the
 * placeholder. The subscription lasts from onCreateView until onDestroyView releases it.
 */
package world.lil.android.video.host.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;

import rx.Observable;
import rx.Subscription;

import ru.noties.scrollable.CanScrollVerticallyDelegate;

import world.lil.android.R;

/**
 * 店铺fragment
 */
public class HostStoreFragment extends Fragment implements CanScrollVerticallyDelegate {

    /**
     * Set only when the host is a HostDetailActivity and stays null otherwise, which is why
     * onDestroyView checks it.
     */
    private Subscription subscription;

    @Bind(R.id.store_placeholder__host_detail)
    TextView mPlaceHolder;

    @BindString(R.string.store_placeholder__host_detail)
    String text;
    /**
     * Replays its last event, so the pairing with the name stream in Observable.combineLatest
     * below also sees the event pushed before the subscription.
     */
    private final rx.subjects.BehaviorSubject<StoreEvent> eventSubject = rx.subjects.BehaviorSubject.create();
    

    public static HostStoreFragment newInstance() {
        return new HostStoreFragment();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Returns false for every direction, so this fragment never reports scrollable content of
        // its own.
        return false;
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container,
                      Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View contentView = inflater.inflate(R.layout.fragment__host_store, container, false);
        ButterKnife.bind(this, contentView);
        // Pushed on each view creation, so a recreated view triggers a new pairing with the latest
        // username.
        eventSubject.onNext(StoreEvent.ON_VIEW_CREATE);
        if (getActivity() instanceof HostDetailActivity) {
            subscription = Observable.combineLatest(eventSubject.asObservable(), ((HostDetailActivity) getActivity())
                            .getUsernameObservable(),
                    HostStoreTextFunction.getInstance())
                    .subscribe(HostStoreTextAction.create(this));
        }
        return contentView;
    }

    // Combines the view-created event with the user name; only the name is kept.
    static String passThrough(StoreEvent event, String s) {
        return s;
    }

    void showPlaceholder(String s) {
        // String.format puts the username into the resource string. For example, a format with one
        // %s and the name "host" gives that text with "host" in place of %s.
        mPlaceHolder.setText(String.format(text, s));
    }

    public enum StoreEvent {
        ON_VIEW_CREATE
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
