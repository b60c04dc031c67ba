/*
 * Shows a comment score for the account given by userService. onViewCreated takes that account,
 * flatMaps it through ScoreAccountMapper into loadScore, and writes each CommentScoreResponse's
 * score into the score view. loadScore returns a local placeholder when there is no account;
 * otherwise it sets the title and asks the service for the score.
 */
package world.lil.android.user.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.Observable;
import rx.Subscriber;

import world.lil.android.R;
import world.lil.android.common.view.BaseFragment;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.response.CommentScoreResponse;

public class ScoreFragment extends BaseFragment {

    @Bind(R.id.title__score_fragment)
    TextView title;
    @Bind(R.id.score__fragment_score)
    TextView score;

    @OnClick(R.id.back)
    void back() {
        getFragmentManager().popBackStack();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_score;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setPadding here also sets the header's left, right and bottom padding to zero, replacing
        // any padding from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            FrameLayout header = ButterKnife.findById(view, R.id.header);
            header.setPadding(0, getStatusBarHeight(), 0, 0);
        }
        userService.getAccount()
                .flatMap(ScoreAccountMapper.create(this))
                .subscribe(new Subscriber<CommentScoreResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error can arrive after the fragment has left its activity, when
                        // getActivity returns null, so the toast is skipped in that case.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity().getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(CommentScoreResponse scoreResponse) {
                        showScore(scoreResponse);
                    }

                    void showScore(CommentScoreResponse scoreResponse) {
                        // Concatenating with an empty string always passes a String to setText, so
                        // a numeric score is never taken as a resource id.
                        score.setText(scoreResponse.score + "");
                    }
                });
    }

    private Observable loadScore(PersonalAccount mPersonalAccount) {
        Observable observable;
        // A missing account yields one response with statusCode -1 instead of a network call, so
        // onNext still runs. The title then keeps its layout text.
        if (mPersonalAccount == null) {
            CommentScoreResponse scoreResponse = new CommentScoreResponse();
            scoreResponse.statusCode = -1;
            observable = Observable.just(scoreResponse);
        } else {
            title.setText(getString(R.string.fragment_score__title, mPersonalAccount.mProfile.username));
            observable = service.getCommentScore(mPersonalAccount.mAccessToken, mPersonalAccount.mValidUid);
        }
        return observable;
    }

    public static ScoreFragment newInstance() {
        return new ScoreFragment();
    }

    // Gives ScoreAccountMapper access to the private loader.
    static Observable loadScoreFor(ScoreFragment fragment, PersonalAccount account) {
        return fragment.loadScore(account);
    }
}
