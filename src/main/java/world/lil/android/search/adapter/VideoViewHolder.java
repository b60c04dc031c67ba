/*
 * Shows one video's brief info, series name, duration and a poster with rounded corners. bind
 * unwraps the VideoItem and hands the video to bindVideo, which fills every view.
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

public class VideoViewHolder extends BindableViewHolder<VideoItem> {
    @Bind(R.id.video_name) TextView videoName;
    @Bind(R.id.series_name) TextView seriesName;
    @Bind(R.id.video_duration) TextView duration;
    @Bind(R.id.video_poster) ImageView videoPoster;

    private final Context context;

    public VideoViewHolder(Context context, View itemView) {
        super(itemView);
        // context is assigned after binding; the order doesn't matter because neither step reads
        // what the other sets.
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    @Override
    public void bind(VideoItem item) {
        bindVideo(item.video);
    }

    /**
     * bindVideo is public and takes the bare VideoDataItem, so this layout can be filled without
     * wrapping the video in a VideoItem.
     */
    public void bindVideo(VideoDataItem video) {
        videoName.setText(video.briefInfo);
        seriesName.setText(video.getSerialName());
        duration.setText(video.duration);
        // Same poster load as SeriesViewHolder: corners of 7 through dpToPx, the default poster
        // while loading and on error, and no fade. A new load into this ImageView replaces the
        // earlier one when the holder is recycled.
        com.bumptech.glide.Glide.with(context)
                .load(video.posterUrl)
                .dontAnimate()
                .placeholder(R.drawable.default_video_poster__host_video_list)
                .error(R.drawable.default_video_poster__host_video_list)
                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.RoundedCornersTransformation(com.bumptech.glide.Glide.get(context).getBitmapPool(), DisplayUtils.dpToPx(context, 7), 0)})
                .into(videoPoster);
    }
}
