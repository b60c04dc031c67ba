package world.lil.android.search.adapter;

/**
 * A list item that reports its layout id through a {@link TypeFactory}.
 */
public interface Visitable {
    /**
     * Returns a layout id through the overload picked by the item's own type.
     */
    int accept(TypeFactory typeFactory);
}
