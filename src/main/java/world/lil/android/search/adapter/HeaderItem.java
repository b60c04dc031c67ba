/*
 * Section header row that holds a title string for HeaderViewHolder to show; accept routes it to
 * the header layout.
 */
package world.lil.android.search.adapter;

public class HeaderItem implements Visitable {
    private final String title;

    public HeaderItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int accept(TypeFactory typeFactory) {
        return typeFactory.getLayoutId(this);
    }
}
