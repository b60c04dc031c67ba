/*
 * Video list tab backed by PersonalVideoRepository, with a login view. onViewCreated injects and
 * binds, lets the base class set up the list, and wires the login view to showLoginDialog. It
 * passes the current account and the account status to AccountSubscriber and
 * AccountStatusSubscriber on the main-thread scheduler. Every onResume fetches the front page
 * again.
 */
package world.lil.android.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

import world.lil.android.R;
import world.lil.android.adapter.VideoListAdapter;
import world.lil.android.data.account.PersonalAccountManager;
import world.lil.android.data.repository.PersonalVideoRepository;
import world.lil.android.data.repository.VideoRepository;
import world.lil.android.data.response.VideoListResponse;

public class PersonalVideoListFragment extends BaseMainVideoListFragment {

    @Inject PersonalVideoRepository videoRepository;
    @Inject PersonalAccountManager accountManager;
    @Bind(R.id.login__personal_video_list) View loginView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Injection and binding run before super.onViewCreated, so videoRepository and loginView
        // are already set when the base class runs.
        getComponent().inject(this);
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        loginView.setOnClickListener(this::showLoginDialog);
        accountManager.getAccount().a(AndroidSchedulers.mainThread())
                .b(new AccountSubscriber(this, view));
        accountManager.getAccountStatusObservable().e()
                .a(AndroidSchedulers.mainThread())
                .b(new AccountStatusSubscriber(this, view));
    }

    private void showLoginDialog(View view) {
        accountManager.getAccountOrShowLoginView(getActivity()).
                b(new LoginAccountSubscriber(this));
    }

    @Override
    protected View getEmptyView() {
        // Needs the fragment's view to exist, and calling it also hides loginView.
        final View view = getView().findViewById(R.id.personal_video_empty_view);
        TextView emptyText = (TextView) view.findViewById(R.id.empty_hint_text__personal_video_list);
        emptyText.setText(R.string.personal_video_empty_text);
        loginView.setVisibility(View.GONE);
        return view;
    }

    @Override
    protected VideoRepository getVideoRepository() {
        return videoRepository;
    }

    @Override
    protected VideoListAdapter createAdapter() {
        return new VideoListAdapter(getActivity(), videos, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The FRONT fetch runs on every resume, including the first one after the view is created.
        reloadFirstPage();
    }

    private void reloadFirstPage() {
        videoRepository.fetchVideos(VideoListResponse.FetchType.FRONT);
    }
}
