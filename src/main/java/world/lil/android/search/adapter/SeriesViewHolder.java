/*
 * Shows a series title and its poster, which Glide loads with rounded corners.
 */
package world.lil.android.search.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import world.lil.android.R;
import world.lil.android.common.util.DisplayUtils;
import world.lil.android.data.item.VideoDataItem;

public class SeriesViewHolder extends BindableViewHolder<SeriesItem> {
    @Bind(R.id.series_name) TextView seriesName;
    @Bind(R.id.video_poster) ImageView videoPoster;

    private final Context context;

    public SeriesViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(SeriesItem item) {
        VideoDataItem video = item.video;
        seriesName.setText(video.title);
        // The corner radius is 7 passed through DisplayUtils.dpToPx, and the trailing 0 is the
        // margin argument of RoundedCornersTransformation. The default poster covers both loading
        // and errors, dontAnimate skips the fade-in, and a new load into the same ImageView
        // replaces the previous one when the holder is reused.
        com.bumptech.glide.Glide.with(context)
                .load(video.posterUrl)
                .dontAnimate()
                .placeholder(R.drawable.default_video_poster__host_video_list)
                .error(R.drawable.default_video_poster__host_video_list)
                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.RoundedCornersTransformation(com.bumptech.glide.Glide.get(context).getBitmapPool(), DisplayUtils.dpToPx(context, 7), 0)})
                .into(videoPoster);
    }
}
