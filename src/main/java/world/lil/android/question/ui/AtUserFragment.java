/*
 * Lets the user pick a related user from a filterable list. onPreSetup injects the presenter from
 * the hosting QuestionInputActivity's component, and onViewCreated attaches the adapter.
 * onSetupComplete reads the question and comment ids that newInstance put in the arguments, starts
 * the user load and subscribes to text changes, so it needs both the presenter and the bound
 * views. The presenter answers through showUsers, which replaces the adapter's list. A tapped
 * row's position goes to the presenter, and the fragment then pops itself off the back stack.
 */
package world.lil.android.question.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import world.lil.android.R;
import world.lil.android.common.presenter.InjectField;
import world.lil.android.common.util.ItemClickSupport;
import world.lil.android.common.view.BaseFragment;
import world.lil.android.data.item.CommentItem;
import world.lil.android.question.presenter.AtUserPresenter;

public class AtUserFragment extends BaseFragment implements AtUserPresenter.AtUserView {
    @Inject
    @InjectField
    AtUserPresenter presenter;
    @Bind(R.id.related_user_list__fragment_at_user)
    RecyclerView mRelatedUserList;
    @Bind(R.id.edit_text__fragment_at_user)
    EditText mEditText;
    @Bind(R.id.clear_input__fragment_at_user)
    ImageView mClearInput;
    @Bind(R.id.edit_text_container__fragment_at_user)
    LinearLayout mEditTextContainer;
    /**
     * Created in onViewCreated, so showUsers must not be called before the view exists.
     */
    private UserAdapter adapter;

    @OnClick(R.id.clear_input__fragment_at_user)
    void clear() {
        // Emptying the text also emits a text-change event once the subscription in
        // onSetupComplete is active, so the subscriber hides this button again and searches with
        // an empty string.
        mEditText.setText("");
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
        mEditTextContainer.setSelected(false);
        mEditText.requestFocus();
    }

    @OnClick(R.id.cancel__fragment_at_user)
    void back() {
        // Pops the top back-stack entry instead of finishing the activity; with an empty stack
        // nothing is popped.
        getFragmentManager().popBackStack();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRelatedUserList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new UserAdapter();
        mRelatedUserList.setAdapter(adapter);
        // Row taps go to onRelatedUserClick along with the tapped position.
        ItemClickSupport.addTo(mRelatedUserList).setOnItemClickListener(this::onRelatedUserClick);
    }

    final void onRelatedUserClick(RecyclerView recyclerView, int position, View v) {
        // The list has no header row, so the position is the index into the users last passed to
        // showUsers.
        presenter.onUserClicked(position);
        back();
    }

    @Override
    protected void onPreSetup() {
        super.onPreSetup();
        ((QuestionInputActivity) getActivity()).getComponent().inject(this);
    }

    @Override
    protected void onSetupComplete() {
        // Bundle.getInt yields 0 and getString yields null when newInstance was not used to set
        // the arguments.
        presenter.setPage(getArguments().getInt("question-id"));
        presenter.loadUsers(getArguments().getString("comment-id"));
        // Filters the related users as the input text changes
        subscribe(RxTextView.afterTextChangeEvents(mEditText).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                // Errors are only printed. After onError the stream delivers no more events, so
                // filtering stops for the life of this fragment.
                throwable.printStackTrace();
            }

            @Override
            public void onNext(Object o) {
                onTextChanged((TextViewAfterTextChangeEvent) o);
            }

            public void onTextChanged(TextViewAfterTextChangeEvent textChangeEvent) {
                // Typing "a" gives length 1, which selects the container, shows the clear button
                // and searches for "a". Deleting back to "" hides the button and searches for "".
                mEditTextContainer.setSelected(textChangeEvent.editable().length() > 0);
                mClearInput.setVisibility(textChangeEvent.editable().length() > 0 ? View.VISIBLE : View.GONE);
                presenter.search(textChangeEvent.editable().toString());
            }
        }));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_at_user;
    }

    /**
     * The argument keys must match those read in onSetupComplete.
     */
    public static AtUserFragment newInstance(int questionId, String commentId) {
        AtUserFragment fragment = new AtUserFragment();
        Bundle args = new Bundle();
        args.putString("comment-id", commentId);
        args.putInt("question-id", questionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showUsers(List<CommentItem.SimpleUser> simpleUsers) {
        adapter.setUsers(simpleUsers);
        adapter.notifyDataSetChanged();
    }

    /**
     * A raw adapter, so onBindViewHolder casts to UserViewHolder. The cast holds because
     * onCreateViewHolder only ever makes that type.
     */
    private class UserAdapter extends RecyclerView.Adapter {
        /**
         * A list owned by the adapter: setUsers copies the elements in, so later changes to the
         * caller's list do not show until the next setUsers call.
         */
        private final List<CommentItem.SimpleUser> users = new ArrayList<>();

        public UserViewHolder createUserViewHolder(ViewGroup parent, int viewType) {
            return new UserViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_related_user, parent, false));
        }

        public void bindUserViewHolder(UserViewHolder viewHolder, int position) {
            viewHolder.bind(users.get(position));
        }

        @Override
        public int getItemCount() {
            return users.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            bindUserViewHolder((UserViewHolder) viewHolder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createUserViewHolder(parent, viewType);
        }

        public void setUsers(List<CommentItem.SimpleUser> simpleUsers) {
            // The old contents are cleared first. A null argument would throw from addAll after
            // the list had already been emptied.
            users.clear();
            users.addAll(simpleUsers);
        }

        public class UserViewHolder extends RecyclerView.ViewHolder {
            private final ImageView avatarView;
            private final TextView nameView;

            public void bind(CommentItem.SimpleUser simpleUser) {
                // Loads the avatar cropped to a circle through Glide's shared bitmap pool. The
                // default avatar is shown while loading and when the load fails.
                com.bumptech.glide.Glide.with(getActivity().getBaseContext())
                        .load(simpleUser.avatarUrl)
                        .placeholder(R.drawable.default_avatar__item_comment)
                        .error(R.drawable.default_avatar__item_comment)
                        .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(com.bumptech.glide.Glide.get(getActivity().getBaseContext()).getBitmapPool())})
                        .into(avatarView);
                nameView.setText(simpleUser.name);
            }

            /**
             * Both child views are looked up once per holder, so bind does not repeat the lookup
             * for each reused row.
             */
            public UserViewHolder(View view) {
                super(view);
                avatarView = ButterKnife.findById(view, R.id.avatar__item_related_user);
                nameView = ButterKnife.findById(view, R.id.name__item_related_user);
            }
        }
    }
}
