/*
 * Row that wraps one HostProfile for HostViewHolder to show.
 */
package world.lil.android.search.adapter;

import java.util.ArrayList;
import java.util.List;

import world.lil.android.data.item.HostProfile;

public class HostItem implements Visitable {
    public final HostProfile host;

    public HostItem(HostProfile host) {
        this.host = host;
    }

    /**
     * Wraps each profile in order, so three profiles give three items. A null list gives an empty
     * list rather than null, so the result can always be iterated.
     */
    public static List<HostItem> fromHostProfiles(List<HostProfile> hosts) {
        List<HostItem> hostItems = new ArrayList<>();
        if (hosts != null) {
            for (HostProfile host : hosts) {
                hostItems.add(new HostItem(host));
            }
        }
        return hostItems;
    }

    @Override
    public int accept(TypeFactory typeFactory) {
        return typeFactory.getLayoutId(this);
    }
}
