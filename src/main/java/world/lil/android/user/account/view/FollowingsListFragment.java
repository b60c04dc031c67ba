/*
 * Shows the hosts the user follows in a vertical list. Tapping a row opens that host's detail
 * screen, and each row has a button to unfollow. One list of HostProfile is shared by the adapter,
 * the row tap handler and the unfollow callback, which all read or change it in place.
 * onViewCreated runs the injector and attaches the adapter, and each onResume then asks
 * FollowingManager for the followings and replaces the list when the reply succeeds.
 */
package world.lil.android.user.account.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import world.lil.android.R;
import world.lil.android.common.service.FollowingManager;
import world.lil.android.common.service.ServiceSubscriber;
import world.lil.android.common.util.ItemClickSupport;
import world.lil.android.common.view.BaseFragment;
import world.lil.android.data.item.HostProfile;
import world.lil.android.data.response.BaseResponse;
import world.lil.android.data.response.ListFollowingsResponse;
import world.lil.android.video.host.ui.HostDetailActivity;

public class FollowingsListFragment extends BaseFragment {

    @Bind(R.id.following_list) RecyclerView mFollowingList;
    @Bind(R.id.loading_progress_view) CircularProgressView mCircularProgressView;

    @Inject FollowingManager followService;

    /**
     * This is the only source of rows: getItemCount, bindHolder and openHostDetail all index into
     * it. Every change must be followed by an adapter notify call, as both response handlers do.
     */
    private List<HostProfile> hosts = new ArrayList<>();
    /**
     * Rows are inflated from item_followings with the parent given but not attached. Each bind
     * passes the HostProfile at that position, and the position itself, to the holder.
     */
    private RecyclerView.Adapter<ViewHolder> adapter =
            new RecyclerView.Adapter<ViewHolder>() {

                @Override
                public void onBindViewHolder(ViewHolder holder, int position) {
                    bindHolder(holder, position);
                }

                @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return createHolder(parent, viewType);
                }

                public ViewHolder createHolder(ViewGroup parent, int viewType) {
                    return new ViewHolder(LayoutInflater.from(getActivity())
                            .inflate(R.layout.item_followings, parent, false));
                }

                public void bindHolder(ViewHolder holder, int position) {
                    holder.bindProfile(hosts.get(position), position);
                }

                @Override public int getItemCount() {
                    return hosts.size();
                }
            };

    @OnClick(R.id.back) void back() {
        getFragmentManager().popBackStack();
    }

    @Override protected int getLayoutResId() {
        return R.layout.fragment_followings_list;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection must come before onResume, which uses followService. In a fragment's
        // lifecycle, onViewCreated runs before onResume.
        getMainComponent().inject(this);

        this.mFollowingList.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.mFollowingList.setAdapter(adapter);
        ItemClickSupport.addTo(mFollowingList).setOnItemClickListener(
                (recyclerView, position, v) -> openHostDetail(recyclerView, position, v));
    }

    /**
     * Opens HostDetailActivity for the host at the tapped position, passing its id under the
     * "host-id" extra. The position must still be a valid index into hosts.
     */
    final void openHostDetail(RecyclerView r, int position, View v) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), HostDetailActivity.class);
        intent.putExtra("host-id", hosts.get(position).id);
        startActivity(intent);
    }

    @Override public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from a host's detail screen reloads the list.
        // Any delivered response hides the progress view, but the rows are replaced only when
        // statusCode is 0; other codes leave the previous list on screen.
        subscribe(followService.fetchFollowings(getActivity())
                .subscribe(new Subscriber() {
                    public void handleResponse(ListFollowingsResponse response) {
                        mCircularProgressView.setVisibility(View.GONE);
                        if (response.statusCode == 0) {
                            hosts.clear();
                            hosts.addAll(response.followings);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {
                        // The fragment may be detached by the time an error arrives, so the toast
                        // is shown only while an activity and its context are still available.
                        if (getActivity() != null && getActivity().getApplicationContext() != null) {
                            Toast.makeText(getActivity().getApplicationContext(), R.string.network_error,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    // The subscriber is untyped, so each emitted item is cast to
                    // ListFollowingsResponse here. An item of any other type would throw
                    // ClassCastException.
                    public void onNext(Object response) {
                        handleResponse((ListFollowingsResponse) response);
                    }
                }));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.avatar__item_following) ImageView avatar;
        @Bind(R.id.host_name__item_following) TextView name;
        @Bind(R.id.follower_count__item_following) TextView followerCount;
        @Bind(R.id.follow) TextView follow;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindProfile(HostProfile host, int position) {
            // Glide loads the avatar cropped to a circle and shows the default drawable while
            // loading and when the load fails.
            com.bumptech.glide.Glide.with(FollowingsListFragment.this.getActivity())
                    .load(host.avatarUrl)
                    .placeholder(R.drawable.defualt_avatar_120)
                    .error(R.drawable.defualt_avatar_120)
                    .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(com.bumptech.glide.Glide.get(getActivity()).getBitmapPool())})
                    .into(avatar);
            name.setText(host.username);
            followerCount.setText(host.followerCount + "");
            // The listener is replaced on every bind, so a recycled row never keeps the previous
            // host.
            follow.setOnClickListener(v -> onFollowClicked(host, position, v));
        }

        final void onFollowClicked(HostProfile host, int position, View followView) {
            followService.unfollow(getActivity(), host)
                    .subscribe(new ServiceSubscriber(getActivity().getApplicationContext()) {
                        @Override public void onNext(Object response) {
                            handleResponse((BaseResponse) response);
                        }

                        public void handleResponse(BaseResponse response) {
                            // The index is looked up by host rather than by the bound position,
                            // because earlier removals may have shifted rows. A result of -1 means
                            // the host is already gone, for instance when a second reply arrives
                            // for a host already removed, and then nothing changes.
                            int index = hosts.indexOf(host);
                            if (response.statusCode == 0 && index >= 0) {
                                hosts.remove(index);
                                adapter.notifyItemRemoved(index);
                                // Rows from the removed index onward are rebound, so their follow
                                // listeners capture current positions.
                                adapter.notifyItemRangeChanged(index, hosts.size());
                            }
                        }
                    });
        }

    }

    public static FollowingsListFragment newInstance() {
        return new FollowingsListFragment();
    }

}
