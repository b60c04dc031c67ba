/*
 * Row that holds the tag strings for a tag cloud; the list reference is stored as given and shared
 * with the caller.
 */
package world.lil.android.search.adapter;

import java.util.List;

public class HintTagCloudItem implements Visitable {
    public final List<String> tags;

    public HintTagCloudItem(List<String> tags) {
        this.tags = tags;
    }

    @Override
    public int accept(TypeFactory typeFactory) {
        return typeFactory.getLayoutId(this);
    }
}
