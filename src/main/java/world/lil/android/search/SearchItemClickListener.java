package world.lil.android.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import world.lil.android.common.util.ItemClickSupport;

/**
 * Passes each item click from ItemClickSupport to SearchFragment.onResultItemClick with the same
 * parent, position and view. It is built only through create and holds the fragment it forwards
 * to.
 */
final class SearchItemClickListener implements ItemClickSupport.OnItemClickListener {
  private final SearchFragment fragment;

  private SearchItemClickListener(SearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(RecyclerView parent, int position, View v) {
    fragment.onResultItemClick(parent, position, v);
  }

  public static ItemClickSupport.OnItemClickListener create(SearchFragment fragment) {
    return new SearchItemClickListener(fragment);
  }
}
