package world.lil.android.common.view;

import java.util.List;

import world.lil.android.common.RxPresenter;

/**
 * A list view for a presenter: takes the items to show and supplies the host id it lists for.
 */
public interface DataListView<Callbacks, DataItem> extends RxPresenter.View2<Callbacks> {
    void setItems(List<DataItem> items);
    String getHostId();
}
