/*
 * ButterKnife binder for HistoryItemViewHolder: it stores the history text view in historyItem and
 * wires click listeners. A tap on the text calls onHistoryClicked, and a tap on the remove view
 * calls remove.
 */
package world.lil.android.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class HistoryItemViewHolder$$ViewBinder<T extends HistoryItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.history_item_text__fragment_search, "field 'historyItem' and method 'onHistoryClicked'");
    target.historyItem = finder.castView(view, R.id.history_item_text__fragment_search, "field 'historyItem'");
    // DebouncingOnClickListener ignores repeated clicks that come in quick succession, so a double
    // tap doesn't run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onHistoryClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.remove_history_item__fragment_search, "method 'remove'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.remove();
      }
    });
  }

  /**
   * Only the field is cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.historyItem = null;
  }
}
