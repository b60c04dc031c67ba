/*
 * Row for a past search query; text is both shown to the user and reused as the query to search
 * for or delete.
 */
package world.lil.android.search.adapter;

public class HistoryItem implements Visitable {
    public final String text;

    public HistoryItem(String text) {
        this.text = text;
    }

    @Override
    public int accept(TypeFactory typeFactory) {
        return typeFactory.getLayoutId(this);
    }
}
