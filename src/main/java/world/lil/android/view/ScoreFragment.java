/*
 * Screen that shows the comment score of the signed-in account. onViewCreated pads the header
 * below the status bar on Lollipop and later, then passes the current account from accountManager
 * through loadScore to a ScoreResponseSubscriber. back pops the fragment back stack.
 */
package world.lil.android.view;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.Observable;

import world.lil.android.R;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.response.CommentScoreResponse;

public class ScoreFragment extends BaseFragment {

    @Bind(R.id.score__fragment_score) TextView score;
    @Bind(R.id.title__score_fragment) TextView title;

    public static ScoreFragment newInstance() {
        return new ScoreFragment();
    }

    @OnClick(R.id.back)
    void back() {
        getFragmentManager().popBackStack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_score;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // From Lollipop on, the header is padded by the status bar height so its content starts
        // below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            ((FrameLayout) ButterKnife.findById(view, R.id.header)).setPadding(0, getStatusBarHeight(), 0, 0);
        accountManager.getAccount().k(
                this::loadScore)
                .b(
                        new ScoreResponseSubscriber(this));
    }

    private Observable<CommentScoreResponse> loadScore(PersonalAccount account) {
        // With no account the API is not called; a response with statusCode -1 is returned
        // instead, so the subscriber still gets a response it can tell apart.
        if (account == null) {
            CommentScoreResponse response = new CommentScoreResponse();
            response.statusCode = -1;
            return Observable.just(response);
        } else {
            // The title is filled with the username before the score request is made.
            title.setText(getString(R.string.fragment_score__title, account.mProfile.username));
            return apiService.getCommentScore(account.mAccessToken, account.mValidUid);
        }
    }
}
