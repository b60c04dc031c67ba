/*
 * Shows a host's name and avatar; Glide loads the avatar image and crops it to a circle.
 */
package world.lil.android.search.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import world.lil.android.R;
import world.lil.android.data.item.HostProfile;

public class HostViewHolder extends BindableViewHolder<HostItem> {
    @Bind(R.id.host_avatar) ImageView avatar;
    @Bind(R.id.host_name) TextView hostName;

    private final Context context;

    public HostViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(HostItem item) {
        HostProfile host = item.host;
        // The default avatar shows while loading and on failure, and dontAnimate skips Glide's
        // fade-in. The circle crop draws bitmaps from Glide's shared pool, and loading into the
        // same ImageView replaces any request left over from the holder's previous item, so a
        // recycled row doesn't show a stale avatar.
        com.bumptech.glide.Glide.with(context)
                .load(host.avatarUrl)
                .placeholder(R.drawable.defualt_avatar_144)
                .error(R.drawable.defualt_avatar_144)
                .dontAnimate()
                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(com.bumptech.glide.Glide.get(context).getBitmapPool())})
                .into(avatar);
        hostName.setText(host.name);
    }
}
