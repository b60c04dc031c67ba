/*
 * Shows the user's own videos from an injected PersonalVideoListRepository, with a login prompt in
 * place of the list when no account is present. onViewCreated injects and binds views before the
 * base setup, then follows both the current account and account changes. A logout shows the prompt
 * and hides the list; any other change fetches the front page and shows the list. The login view
 * starts the account flow, and every resume fetches the front page again.
 */
package world.lil.android.video.video.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import world.lil.android.R;
import world.lil.android.common.service.AccountManager;
import world.lil.android.data.account.AccountChangeInfo;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.response.VideoListResponse;
import world.lil.android.data.videolist.PersonalVideoListRepository;
import world.lil.android.data.videolist.VideoListRepository;

/**
 * List for personal video.
 */
public class PersonalVideoListFragment extends BaseMainVideoListFragment {
  @Inject PersonalVideoListRepository videoRepository;
  @Inject AccountManager accountService;

  @Bind(R.id.login__personal_video_list) View loginView;

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    // Injection and binding come before super because the base setup calls getDataSource and uses
    // the bound list and refresh views straight away.
    getMainComponent().inject(this);

    ButterKnife.bind(this, view);

    super.onViewCreated(view, savedInstanceState);

    loginView.setOnClickListener(this::loadAccount);

    subscribe(accountService.getAccount().observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Subscriber<PersonalAccount>() {
        @Override public void onCompleted() {
        }

        @Override public void onError(Throwable e) {
        }

        @Override public void onNext(PersonalAccount account) {
          bindAccount(account);
        }

        void bindAccount(PersonalAccount account) {
          View emptyView = view.findViewById(R.id.personal_video_empty_view);
          // A null account stops the spinner that the base setup started and turns the empty view
          // into a login prompt.
          if (account == null) {
            mSwipeRefreshLayout.setRefreshing(false);
            emptyView.setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.empty_hint_text__personal_video_list)).setText(R.string.login_to_see_personal_video_list);
            loginView.setVisibility(View.VISIBLE);
          } else {
            emptyView.setVisibility(View.GONE);
          }
        }
      })
    );

    subscribe(accountService.observeAccountChanges()
        .asObservable()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<AccountChangeInfo>() {
          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
          }

          @Override public void onNext(AccountChangeInfo info) {
            View emptyView = view.findViewById(R.id.personal_video_empty_view);
            // Any status other than LOGOUT is treated as a login and reloads the front page.
            if (info.status.equals(AccountChangeInfo.AccountStatus.LOGOUT)) {
              emptyView.setVisibility(View.VISIBLE);
              ((TextView) view.findViewById(R.id.empty_hint_text__personal_video_list)).setText(R.string.login_to_see_personal_video_list);
              loginView.setVisibility(View.VISIBLE);
              // INVISIBLE keeps the list's space in the layout, unlike the GONE used by the base
              // empty-view handling.
              mMainVideoList.setVisibility(View.INVISIBLE);
            } else {
              emptyView.setVisibility(View.GONE);
              videoRepository.fetch(VideoListResponse.FetchType.FRONT);
              mMainVideoList.setVisibility(View.VISIBLE);
            }
          }
        })
    );
  }

  void loadAccount(final View view) {
    // ensureAccount receives the activity, and each account it emits is handed to onAccountLoaded.
    subscribe(accountService.ensureAccount(getActivity())
      .subscribe(new Subscriber<PersonalAccount>() {
        @Override public void onCompleted() {

        }

        @Override public void onError(Throwable e) {

        }

        @Override public void onNext(PersonalAccount account) {
          onAccountLoaded(account);
        }

        void onAccountLoaded(PersonalAccount account) {

        }
      }));
  }

  @Override protected View getEmptyView() {
    // The base calls this on every list result. Each call also switches the hint to the empty-list
    // text and hides the login view, which replaces the login prompt once data arrives.
    View v = getView().findViewById(R.id.personal_video_empty_view);
    ((TextView) v.findViewById(R.id.empty_hint_text__personal_video_list)).setText(R.string.personal_video_empty_text);
    loginView.setVisibility(View.GONE);
    return v;
  }

  @Override protected VideoListRepository getDataSource() {
    return videoRepository;
  }

  @Override protected VideoListAdapter createAdapter() {
    return new VideoListAdapter(getActivity(), items, true);
  }

  @Override public void onResume() {
    super.onResume();
    // Each resume issues a fresh front fetch. On first display the front page is therefore
    // requested both here and by the base setup.
    loadMore();
  }

  private void loadMore() {
    videoRepository.fetch(VideoListResponse.FetchType.FRONT);
  }
}
