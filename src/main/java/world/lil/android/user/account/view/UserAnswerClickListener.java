/*
 * Click listener bound to one answer row. It keeps the adapter and the row's position, and
 * forwards both with the clicked view to AnswerAdapter.onAnswerItemClick.
 */
package world.lil.android.user.account.view;

import android.view.View;

final class UserAnswerClickListener implements View.OnClickListener {

    private final UserAnswerListFragment.AnswerAdapter listener;
    /**
     * Fixed when the listener is created, so the listener keeps reporting this position even if
     * the list later shifts.
     */
    private final int position;

    private UserAnswerClickListener(UserAnswerListFragment.AnswerAdapter listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    public static View.OnClickListener create(UserAnswerListFragment.AnswerAdapter listener, int position) {
        return new UserAnswerClickListener(listener, position);
    }

    private static View.OnClickListener createInternal(UserAnswerListFragment.AnswerAdapter listener, int position) {
        return new UserAnswerClickListener(listener, position);
    }

    @Override
    public void onClick(View v) {
        listener.onAnswerItemClick(position, v);
    }
}
