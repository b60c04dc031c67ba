/*
 * RecyclerView adapter for a mixed list of search rows. Each item names its layout through
 * TypeFactory, that layout id serves as the view type, the factory builds the holder and the
 * holder binds the item. The items list is kept by reference, so changes to it appear once the
 * adapter is notified.
 */
package world.lil.android.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import world.lil.android.main.di.MainComponent;

public class SearchAdapter extends RecyclerView.Adapter {
    private final MainComponent component;
    private final Context context;
    private final TypeFactory typeFactory;
    private final List<Visitable> items;

    public SearchAdapter(Context context, MainComponent component, List<Visitable> items,
                         TypeFactory typeFactory) {
        this.context = context;
        this.items = items;
        this.component = component;
        this.typeFactory = typeFactory;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder returns only BindableViewHolder. bind is called
        // raw-typed, so a holder paired with the wrong item type fails with a ClassCastException
        // at runtime.
        bindHolder((BindableViewHolder) holder, position);
    }

    public BindableViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // still passed so the layout's params resolve against it.
        return typeFactory.createViewHolder(context, component, LayoutInflater.from(context).inflate(
                viewType, parent, false), viewType);
    }

    public void bindHolder(BindableViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).accept(typeFactory);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
