/*
 * Shows a list of videos in a RecyclerView, adding one loading footer row after the items while
 * more pages may exist. The footer appears only when the list is non-empty, its size is a whole
 * number of pages, and noMoreData is false. The caller owns the list and must notify the adapter
 * after changing it or the flag. Item rows show spaced-out info and date text and images loaded
 * with Glide.
 */
package world.lil.android.video.video.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.List;

import world.lil.android.R;
import world.lil.android.common.service.ApiClient;
import world.lil.android.data.item.VideoDataItem;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_FOOTER = 1;
    /**
     * Shared with the caller, not copied; rows read it directly at bind time.
     */
    private final List<VideoDataItem> videos;
    private final Context context;
    private final boolean showNewTag;
    /**
     * Once true, it hides the footer even when the size is a page multiple.
     */
    private boolean noMoreData = false;

    public VideoListAdapter(Context context, List<VideoDataItem> videos, boolean showNewTag) {
        this.context = context;
        this.videos = videos;
        this.showNewTag = showNewTag;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.video_item__main, parent,
                    false));
        } else if (viewType == VIEW_TYPE_FOOTER) {
            return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.footer_loading, parent, false));
        } else {
            // getItemViewType only yields the two types above.
            return null;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Footer holders are skipped, because they have nothing to bind and their position,
        // videos.size(), would be out of range for get.
        if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).bind(videos.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Worked example, if PAGE_SIZE were 10: 20 videos give 21 rows with a footer, 25 give 25
        // rows, and 0 give 0. A last page that happens to be full still shows the footer until
        // setNoMoreData(true).
        if (videos.size() != 0 && videos.size() % ApiClient.PAGE_SIZE == 0 && !noMoreData) {
            return videos.size() + 1;
        } else {
            return videos.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index videos.size(), one past the last item; every other position is
        // an item.
        return position == videos.size() ? VIEW_TYPE_FOOTER : VIEW_TYPE_ITEM;
    }

    /**
     * An inner class rather than a static one, so it can reach the adapter's context and
     * showNewTag.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.info)
        TextView info;
        @Bind(R.id.poster)
        ImageView poster;
        @Bind(R.id.logo)
        ImageView logo;
        @Bind(R.id.update_time)
        TextView updateTime;
        @Bind(R.id.new_tag)
        ImageView newTag;

        public VideoViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final VideoDataItem videoDataItem) {
            info.setText(spaceCharacters(videoDataItem.briefInfo));
            // A new SimpleDateFormat is built on each bind and formats as year.month.day in the
            // default time zone before spacing.
            updateTime.setText(spaceCharacters(new SimpleDateFormat("yyyy.MM.dd").format(videoDataItem.updateTime)));
            // The poster color serves as both placeholder and error drawable, so a slow or failed
            // load still fills the area; dontAnimate shows the image without a crossfade.
            com.bumptech.glide.Glide.with(context).load(videoDataItem.posterUrl).dontAnimate().placeholder(R.color.poster_bg).error(R.color.poster_bg).into(poster);
            // The logo has no placeholder or error color.
            com.bumptech.glide.Glide.with(context).load(videoDataItem.logoUrl).dontAnimate().into(logo);
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not
            // shift.
            newTag.setVisibility(videoDataItem.isNew() && showNewTag ? View.VISIBLE : View.INVISIBLE);
        }

        /**
         * Puts a space after every char and then drops the last one, so "abc" becomes "a b c". An
         * empty string stays empty, and a null source throws NullPointerException.
         */
        private String spaceCharacters(String source) {
            StringBuilder spacedString = new StringBuilder();
            for (int i = 0; i < source.length(); i++) {
                spacedString.append(source.charAt(i));
                spacedString.append(" ");
            }
            // The length is 0 only for empty input; otherwise the trailing space is cut off.
            if (spacedString.length() - 1 >= 0) {
                return spacedString.substring(0, spacedString.length() - 1);
            } else {
                return spacedString.toString();
            }
        }
    }

    /**
     * Static and empty, so the footer layout is shown as is with nothing bound.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(final View itemView) {
            super(itemView);
        }
    }
}
