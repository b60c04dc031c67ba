/*
 * Lists the videos of one series. newInstance stores the series id in the arguments. Once the view
 * exists, each emitted account is mapped through SeriesAccountMapper to a video-brief request, and
 * the response's list is handed to setItems. Because flatMap is used, every new account value
 * starts another request.
 */
package world.lil.android.search;

import android.os.Bundle;
import android.view.View;

import rx.Observable;
import rx.Subscriber;

import javax.inject.Inject;

import world.lil.android.R;
import world.lil.android.common.service.AccountManager;
import world.lil.android.common.service.ApiClient;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.response.VideoListResponse;

public class SeriesResultFragment extends BaseResultVideoListFragment{
  /**
   * Argument key shared by newInstance, which writes it, and fetchSeriesVideos, which reads it.
   */
  private static final String SERIES_ID = "series-id";
  @Inject ApiClient seriesService;
  @Inject AccountManager accountService;

  public static SeriesResultFragment newInstance(String seriesId) {
    SeriesResultFragment fragment = new SeriesResultFragment();
    Bundle args = new Bundle();
    args.putString(SERIES_ID, seriesId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    getMainComponent().inject(this);
    subscribe(accountService.getAccount().asObservable().flatMap(SeriesAccountMapper.create(this)).subscribe(new Subscriber<VideoListResponse>() {

      @Override public void onCompleted() {
      }

      @Override public void onError(Throwable e) {
      }

      @Override public void onNext(VideoListResponse videoListResponse) {
        handleVideos(videoListResponse);
      }

      public void handleVideos(VideoListResponse videoListResponse) {
        setItems(videoListResponse.mVideoDataItemList);
      }
    }));
  }

  // Signed-out users request the series with an empty token and uid.
  Observable fetchSeriesVideos(PersonalAccount account) {
    if(account == null) {
      // The id is read from the arguments on every call, so it is still there after the fragment
      // is recreated.
      return seriesService.getVideoBriefs("", "", getArguments().getString(SERIES_ID));
    }else {
      return seriesService.getVideoBriefs(account.mAccessToken, account.mValidUid, getArguments().getString(SERIES_ID));
    }
  }

  /**
   * Heading shown for the series list.
   */
  @Override String getTitle() {
    return getString(R.string.series);
  }
}
