/*
 * Shows comment items in a RecyclerView as the view side of CommentListPresenter. onViewCreated
 * sets up the list with a CommentAdapter and a CommentScrollListener that both receive this
 * fragment, then injects dependencies and attaches to the presenter. showComments replaces the
 * whole list and appendComments adds a further page. The comments list and the loading and
 * endReached flags are package-private, within reach of the adapter and listener that hold this
 * fragment.
 */
package world.lil.android.view;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import world.lil.android.R;
import world.lil.android.data.item.CommentItem;
import world.lil.android.presenter.CommentListPresenter;

public class UserCommentListFragment extends BaseFragment implements CommentListPresenter.CommentListView {

    @Inject
    CommentListPresenter presenter;

    CommentListPresenter.CommentListCallback callback;

    @Bind(R.id.comment_list)
    RecyclerView mCommentListView;

    @Bind(R.id.loading_progress_view)
    CircularProgressView mCircularProgressView;

    @Bind(R.id.empty_view__user_comment_list)
    View emptyView;

    LinearLayoutManager layoutManager;

    /**
     * Created once and refilled in place, so the same list instance survives every showComments
     * and appendComments call.
     */
    List<CommentItem> comments = new ArrayList<>();

    /**
     * Set true by appendComments when a page comes back empty, and reset by showComments.
     */
    boolean endReached = false;

    /**
     * Built in the field initializer with this fragment, before any view exists, and only attached
     * to the RecyclerView in onViewCreated.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new CommentAdapter(this);

    /**
     * Cleared when a page arrives, or after a delay following a load error.
     */
    boolean loading = false;

    @OnClick(R.id.back)
    void back() {
        getFragmentManager().popBackStack();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment__user_comments;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        layoutManager = new LinearLayoutManager(getActivity());
        mCommentListView.setLayoutManager(layoutManager);
        mCommentListView.setAdapter(adapter);
        mCommentListView.addOnScrollListener(new CommentScrollListener(this));

        // Injection has to come before attachView, since presenter stays null until
        // getComponent().inject(this) fills it.
        getComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches in onDestroy rather than when the view goes, so the presenter keeps this
        // fragment until the fragment itself is destroyed.
        presenter.detachView(this);
    }

    public static Fragment newInstance() {
        return new UserCommentListFragment();
    }

    @Override
    public void showComments(List<CommentItem> comments) {
        // An empty result shows the empty view, and any other size hides it.
        if (comments.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        // A fresh full list means more pages may follow, so the end flag and the progress
        // indicator are reset.
        endReached = false;
        mCircularProgressView.setVisibility(View.GONE);
        this.comments.clear();
        this.comments.addAll(comments);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void appendComments(List<CommentItem> comments) {
        setLoading(false);
        // An empty page marks the end: 0 items sets endReached true, while 5 items leaves it
        // false.
        endReached = comments.size() == 0;
        this.comments.addAll(comments);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadError() {
        // fake observable for delay action
        e.b_2.a(false)
                .e(1L, TimeUnit.SECONDS)
                // observe on main thread
                .a(e.a.b.a_2.a())
                // then clear the loading flag
                .g(this::setLoading);

        // The toast is shown right away; only the loading flag waits for the delay.
        Toast.makeText(getActivity().getBaseContext(), R.string.load_error, Toast.LENGTH_SHORT).show();
    }

    private void setLoading(final Boolean loading) {
        this.loading = loading;
    }

    @Override
    public void setCallback(final CommentListPresenter.CommentListCallback callback) {
        this.callback = callback;
    }
}
