/*
 * A row with no data that maps itself to the clear-history layout through TypeFactory.
 */
package world.lil.android.search.adapter;

public class ClearHistoryItem implements Visitable {
    public ClearHistoryItem() {
    }

    @Override
    public int accept(TypeFactory typeFactory) {
        return typeFactory.getLayoutId(this);
    }
}
