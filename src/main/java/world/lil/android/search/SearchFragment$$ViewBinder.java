/*
 * Generated ButterKnife binder for SearchFragment. bind looks up each required view by id, stores
 * it in the matching field, and attaches debounced click listeners that call the fragment's
 * handlers. unbind nulls the five fields, so the fragment keeps no views after its layout is gone.
 * If an id is missing, the lookup fails with the description string that names the field or
 * method.
 */
package world.lil.android.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import world.lil.android.R;

public class SearchFragment$$ViewBinder<T extends SearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The edit text is both a field and a click target, so one lookup serves both, and its
    // listener calls onSearchContainerClicked.
    view = finder.findRequiredView(source, R.id.edit_text__fragment_search, "field 'searchEditText' and method 'onSearchContainerClicked'");
    target.searchEditText = finder.castView(view, R.id.edit_text__fragment_search, "field 'searchEditText'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onSearchContainerClicked();
          }
        });
    view = finder.findRequiredView(source, R.id.clear_input__fragment_search, "field 'clearInput' and method 'clearInput'");
    target.clearInput = finder.castView(view, R.id.clear_input__fragment_search, "field 'clearInput'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.clearInput();
          }
        });
    view = finder.findRequiredView(source, R.id.edit_text_container__fragment_search, "field 'searchEditTextContainer'");
    // The container field is declared as a plain View, so it is stored without a cast.
    target.searchEditTextContainer = view;
    view = finder.findRequiredView(source, R.id.empty_view__fragment_search, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view__fragment_search, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.result_list__fragment_search, "field 'mResultList'");
    target.mResultList = finder.castView(view, R.id.result_list__fragment_search, "field 'mResultList'");
    // Cancel has a listener but no field, so unbind leaves it out.
    view = finder.findRequiredView(source, R.id.cancel__fragment_search, "method 'cancel'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.cancel();
          }
        });
  }

  @Override public void unbind(T target) {
    target.searchEditText = null;
    target.clearInput = null;
    target.searchEditTextContainer = null;
    target.emptyView = null;
    target.mResultList = null;
  }
}
