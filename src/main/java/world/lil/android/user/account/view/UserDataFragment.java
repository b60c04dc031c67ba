/*
 * Presents the user data menu. Four entries swap in a list screen through the base fragment's
 * replaceFragment, and the close entry finishes the hosting activity. The stars entry overlays the
 * score screen.
 */
package world.lil.android.user.account.view;

import butterknife.OnClick;

import world.lil.android.R;
import world.lil.android.common.view.BaseFragment;
import world.lil.android.user.ui.ScoreFragment;
import world.lil.android.video.video.ui.CollectedVideoListFragment;

public class UserDataFragment extends BaseFragment {
    @OnClick(R.id.close)
    void close() {
        getActivity().finish();
    }


    @OnClick(R.id.followings)
    void listFollowings() {
        replaceFragment(FollowingsListFragment.newInstance());
    }

    @OnClick(R.id.user_comments)
    void listUserComments() {
        replaceFragment(UserCommentListFragment.newInstance());
    }

    @OnClick(R.id.user_answers)
    void listUserAnswers() {
        replaceFragment(UserAnswerListFragment.newInstance());
    }

    @OnClick(R.id.video_collections)
    void listVideoCollections() {
        replaceFragment(CollectedVideoListFragment.newInstance());
    }

    /***
     * 用户积分
     */
    @OnClick(R.id.user_stars)
    void showUserStars() {
        // The score screen is added to android.R.id.content instead of replacing, so this menu
        // stays underneath. The back-stack entry lets the host's back handling pop the score
        // screen again.
        getFragmentManager().beginTransaction()
                .add(android.R.id.content, ScoreFragment.newInstance())
                .addToBackStack(ScoreFragment.class.getSimpleName())
                .commit();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user_data;
    }
}
