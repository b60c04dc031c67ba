/*
 * A row with no data that maps to the more-video layout.
 */
package world.lil.android.search.adapter;

public class MoreVideoItem implements Visitable {
    @Override
    public int accept(TypeFactory typeFactory) {
        return typeFactory.getLayoutId(this);
    }
}
