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

/**
 * Shows a series by its video title and poster.
 */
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
        // Only the video's title and poster are read, even though it is a full VideoDataItem.
        VideoDataItem video = item.video;
        seriesName.setText(video.title);
        com.a.a.l.c(context)
                .a(video.posterUrl)
                .g()
                .d(R.drawable.default_video_poster__host_video_list)
                .j(R.drawable.default_video_poster__host_video_list)
                .a(new com.a.a.d.g_2[]{new jp.a.a.a.i(context, DisplayUtils.dpToPx(context, 7), 0)})
                .a(videoPoster);
    }
}
