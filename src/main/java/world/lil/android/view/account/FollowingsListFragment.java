/*
 * Lists the hosts the user follows. onResume chains loadFollowings and an EndApiCallSubscriber
 * onto accountManager.getAccountOrShowLoginView. The subscriber's onNext replaces the followings
 * list and redraws the RecyclerView. The adapter, the row click handler and each row's follow
 * button all index into that same list by position. Tapping a row opens HostDetailActivity for
 * that host, and tapping the follow view calls accountManager.unfollow for it.
 */
package world.lil.android.view.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import java.util.ArrayList;
import java.util.List;

import world.lil.android.R;
import world.lil.android.data.account.PersonalAccount;
import world.lil.android.data.item.HostProfile;
import world.lil.android.data.response.ListFollowingsResponse;
import world.lil.android.util.ItemClickSupport;
import world.lil.android.view.BaseFragment;
import world.lil.android.view.HostDetailActivity;

public class FollowingsListFragment extends BaseFragment {

    @OnClick(R.id.back)
    void back(){
        getFragmentManager().popBackStack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_followings_list;
    }

    /**
     * Starts empty, so getItemCount is 0 before the first response arrives. onNext swaps in a new
     * list reference, and the adapter reads this field on every call, so it always sees the newest
     * list.
     */
    List<HostProfile> followings = new ArrayList<>();

    @Bind(R.id.following_list)
    RecyclerView mFollowingList;
    @Bind(R.id.loading_progress_view)
    CircularProgressView mCircularProgressView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFollowingList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // adapter is a field initializer, so it already exists when the view is set up.
        mFollowingList.setAdapter(adapter);

        // Row clicks go through ItemClickSupport instead of per-row listeners. position is the
        // adapter position within followings.
        ItemClickSupport.addTo(mFollowingList).setOnItemClickListener(
                (recyclerView, position, v) ->
                        onFollowingClick(recyclerView, position, v)
        );
    }

    final void onFollowingClick(RecyclerView recyclerView, int position, View v) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), HostDetailActivity.class);
        // Sends the host id under the "host-id" extra. position indexes the current followings
        // list, so it must match what the adapter last drew.
        intent.putExtra("host-id", followings.get(position).id);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from a host detail screen fetches the list again.
        accountManager.getAccountOrShowLoginView(getActivity())
                .k(this::loadFollowings)
                .b(new EndApiCallSubscriber<ListFollowingsResponse>(getActivity(), mCircularProgressView) {

                    @Override
                    public void onNext(ListFollowingsResponse listFollowingsResponse) {
                        // super.onNext runs first, so EndApiCallSubscriber handles the response
                        // with the progress view it was given before the list is replaced.
                        super.onNext(listFollowingsResponse);
                        followings = listFollowingsResponse.items;
                        // The whole list was swapped, so every row is rebound.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    // Without an account, emits a response marked as failed instead of calling the API.
    private e.b_2<ListFollowingsResponse> loadFollowings(PersonalAccount personalAccount) {
        e.b_2<ListFollowingsResponse> response;
        if (personalAccount != null) {
            response = apiService.listFollowings(personalAccount.mAccessToken, personalAccount.mValidUid);
        } else {
            ListFollowingsResponse r = new ListFollowingsResponse();
            // This object is emitted in place of an API response. Its items field is not set here.
            r.statusCode = -1;
            response = e.b_2.a(r);
        }
        return response;
    }

    RecyclerView.Adapter<ViewHolder> adapter = new RecyclerView.Adapter<ViewHolder>() {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_following, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Passes position along so the row's follow listener knows which row it belongs to.
            holder.bind(followings.get(position), position);
        }

        @Override
        public int getItemCount() {
            return followings.size();
        }
    };

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.avatar__item_following)
        ImageView avatar;

        @Bind(R.id.host_name__item_following)
        TextView name;

        @Bind(R.id.follower_count__item_following)
        TextView followerCount;

        @Bind(R.id.follow)
        TextView follow;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(HostProfile following, int position) {
            com.b.a.m.a(getActivity()).a(following.avatarUrl)
                    .d(R.drawable.defualt_avatar_120)
                    .j(R.drawable.defualt_avatar_120)
                    .a(new com.b.a.d.g[]{new jp.a.a.a.d_2(getActivity())}).a(avatar);
            name.setText(following.username);
            // Appending "" turns the count into text. If an int were passed directly, setText
            // would treat it as a string resource id.
            followerCount.setText(following.followerCount + "");

            // A new listener is set on every bind and replaces the one from the row's previous
            // item, so the click always targets the host now shown.
            follow.setOnClickListener(v -> unfollow(following, position, v));
        }

        final void unfollow(HostProfile following, int position, View view) {
            // The host id is sent as a string. The subscriber receives the application context and
            // the row position, not the activity.
            accountManager.unfollow(getActivity(), following.id + "")
                    .b(new CarrotAccountPresenter.FollowButtonClickedSubscriber(getActivity().getApplicationContext(), position));
        }
    }

    public static FollowingsListFragment newInstance() {
        return new FollowingsListFragment();
    }
}
