/*
 * Connects HostCommentListFragment's header and empty-view fields to their layout views after the
 * base list binder has bound its own fields. unbind clears both again, so the fragment keeps no
 * view references once its views are gone.
 */
package world.lil.android.video.host.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;

import world.lil.android.R;
import world.lil.android.common.view.CommonListFragment$$ViewBinder;

public class HostCommentListFragment$$ViewBinder<T extends HostCommentListFragment> extends CommonListFragment$$ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);

		// findRequiredView fails with the given field description when the id is absent from the
		// layout.
		target.emptyView = finder.findRequiredView(source, R.id.empty_view__host_comment_list, "field 'emptyView'");
		target.header = finder.castView(finder.findRequiredView(source, R.id.header__host_comment_list, "field 'header'"), R.id.header__host_comment_list, "field 'header'");
	}

	@Override
	public void unbind(T target) {
		super.unbind(target);

		target.emptyView = null;
		target.header = null;
	}
}
