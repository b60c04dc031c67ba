/*
 * Base for fragments that inflate a layout, bind views with ButterKnife and receive an injected
 * ApiClient and AccountManager. A LifecycleDelegate is attached once the activity exists, then
 * resumed, paused and detached alongside the fragment. Subscriptions added through subscribe are
 * cleared when the view goes.
 */
package world.lil.android.common.view;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import rx.Subscription;

import javax.inject.Inject;

import world.lil.android.App;
import world.lil.android.R;
import world.lil.android.common.presenter.BasePresenter;
import world.lil.android.common.presenter.LifecycleDelegate;
import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.main.di.MainComponent;

public abstract class BaseFragment extends Fragment implements BasePresenter.View2 {
    /**
     * Injected in onViewCreated, so both fields are still null in onCreateView.
     */
    @Inject
    protected ApiClient service;

    @Inject
    protected AccountManager userService;

    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    private final LifecycleDelegate lifecycleDelegate = new LifecycleDelegate();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection runs before onActivityCreated, so subclasses can use the injected services
        // from setup on.
        getMainComponent().inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hook order: onPreSetup runs before the delegate attaches this fragment, and
        // onSetupComplete runs after.
        onPreSetup();
        lifecycleDelegate.attach(this, this);
        onSetupComplete();
    }

    protected void onPreSetup() {

    }

    protected void onSetupComplete() {

    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleDelegate.resume();
    }


    @Override
    public void onPause() {
        super.onPause();
        lifecycleDelegate.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subscriptions end and the presenter detaches with the view, matching attach in
        // onActivityCreated; the next view's subscriptions still run.
        subscriptions.clear();
        lifecycleDelegate.detach();
    }

    @LayoutRes
    protected abstract int getLayoutResId();

    /**
     * Reads the platform status_bar_height dimension. getIdentifier returns 0 when it is absent,
     * which leaves the result at 0 pixels.
     */
    protected int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Swaps the content of the activity's R.id.container and names the back stack entry by class,
     * so back restores the previous fragment.
     */
    protected final void replaceFragment(Fragment fragment) {
        getActivity().getFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    public void subscribe(Subscription subscription) {
        subscriptions.add(subscription);
    }

    protected void startActivityOf(Class<?> clazz) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), clazz);
        getActivity().startActivity(intent);
    }

    /**
     * Requires the application object to be App and the fragment to be attached to an activity.
     */
    protected MainComponent getMainComponent() {
        return ((App)getActivity().getApplication()).getComponent();
    }
}
