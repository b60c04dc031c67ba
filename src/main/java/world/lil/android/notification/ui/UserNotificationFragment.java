/*
 * Shows one paged list of notifications of a single type, with pull-to-refresh. newInstance stores
 * the type and title in the arguments. onPreSetup reads the type into a NotificationModule to
 * inject a NotificationListPresenter. onViewCreated sets the title, builds the adapter and
 * subscribes its three click streams to presenter actions. The presenter sends rows through
 * showNotifications and spinner state through showLoading. showRefreshing, loadFirstPage and
 * loadNextPage are package-visible so helper classes created here can call them.
 */
package world.lil.android.notification.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import rx.Subscriber;

import java.util.List;

import javax.inject.Inject;

import world.lil.android.R;
import world.lil.android.common.navigation.NavigationModule;
import world.lil.android.common.presenter.InjectField;
import world.lil.android.common.util.PaginationSupport;
import world.lil.android.common.view.BaseFragment;
import world.lil.android.data.item.Notification;
import world.lil.android.notification.di.NotificationModule;
import world.lil.android.notification.presenter.NotificationListPresenter;

public class UserNotificationFragment extends BaseFragment
        implements NotificationListPresenter.NotificationListView {
    private static final String TYPE_KEY = "notification-type";
    private static final String TITLE_KEY = "notification-title";

    @Inject @InjectField
    NotificationListPresenter presenter;
    @Bind(R.id.title__fragment_notification_list) TextView title;
    @Bind(R.id.notification_list) RecyclerView mUpvotedList;
    @Bind(R.id.refresh_layout__fragment_user_notification) SwipeRefreshLayout mSwipeRefreshLayout;

    NotificationAdapter adapter;

    /**
     * Goes through the activity's back handling. In NotificationActivity, that pops the fragment
     * back stack whenever it has entries.
     */
    @OnClick(R.id.back) void back() {
        getActivity().onBackPressed();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user_notification_list;
    }

    public static UserNotificationFragment newInstance(@Notification.Type int type, String titleText) {
        UserNotificationFragment fragment = new UserNotificationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        bundle.putString(TITLE_KEY, titleText);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title.setText(getArguments().getString(TITLE_KEY));
        // Posting defers showRefreshing until after this method returns, so the spinner appears at
        // start until the presenter calls showLoading(false).
        mSwipeRefreshLayout.post(RefreshRunnable.create(this));
        mSwipeRefreshLayout.setOnRefreshListener(NotificationRefreshListener.create(this));

        // Each view creation builds a fresh adapter with new subjects, so the subscriptions below
        // must be made again every time.
        adapter = new NotificationAdapter(getActivity().getBaseContext());
        mUpvotedList.setLayoutManager(new LinearLayoutManager(getActivity().getBaseContext()));
        mUpvotedList.setAdapter(adapter);

        // A row tap opens the notification itself.
        subscribe(adapter.itemClickStream().subscribe(new Subscriber<Notification>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Notification notification) {
                presenter.openNotification(notification);
            }
        }));

        // A tap on the username span opens the notification's target.
        subscribe(adapter.userClickStream().subscribe(new Subscriber<Notification>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Notification notification) {
                presenter.openNotificationTarget(notification);
            }
        }));

        // A tap on the quoted-comment line opens the notification's subject.
        subscribe(adapter.toCommentClickStream().subscribe(new Subscriber<Notification>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Notification notification) {
                presenter.openNotificationSubject(notification);
            }
        }));

        // Load-more is attached after the list has its layout manager and adapter.
        PaginationSupport.addTo(mUpvotedList).setOnLoadMoreListener(NotificationLoadMoreListener.create(this));
    }

    final void showRefreshing() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    final void loadFirstPage() {
        presenter.loadFirstPage();
    }

    final void loadNextPage() {
        presenter.loadNextPage();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void onPreSetup() {
        super.onPreSetup();
        // Arguments exist only when the fragment was made by newInstance. Without them,
        // getArguments() returns null and this line throws.
        getMainComponent()
                .plus(new NavigationModule(getActivity()))
                .plus(new NotificationModule(getArguments().getInt(TYPE_KEY)))
                .inject(this);
    }

    @Override
    public void showNotifications(List<Notification> notifications) {
        // The adapter's list is replaced, so each call shows exactly the given list. To keep
        // earlier pages on screen, the list passed in must contain them.
        adapter.setNotifications(notifications);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(boolean show) {
        // The null check covers presenter calls that arrive after unbind has cleared the field.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(show);
        }
    }
}
