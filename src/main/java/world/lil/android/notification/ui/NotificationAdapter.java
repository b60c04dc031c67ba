/*
 * Binds a list of Notification items to RecyclerView rows and turns taps into three RxJava
 * streams: item, user and quoted comment. Each NotificationViewHolder builds a styled text line
 * from the notification's type, loads a circular avatar, and shows an optional quoted comment and
 * a relative time. Taps reach the adapter through the per-row listener classes, which call the
 * holder's on*Click methods, or through clickable spans in the text. Both paths end in the emit
 * methods, which push onto PublishSubjects that subscribers read through the stream methods. A
 * holder built with a null adapter still renders but attaches no row listeners.
 */
package world.lil.android.notification.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.Period;
import org.joda.time.format.PeriodFormatterBuilder;

import world.lil.android.R;
import world.lil.android.data.item.Notification;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    private final List<Notification> notifications = new ArrayList<>();
    private final Context context;
    /**
     * A PublishSubject delivers only to subscribers present at emit time, so a tap made before
     * anyone subscribes is lost.
     */
    private rx.subjects.PublishSubject<Notification> itemClicks = rx.subjects.PublishSubject.create();
    private rx.subjects.PublishSubject<Notification> userClicks = rx.subjects.PublishSubject.create();
    private rx.subjects.PublishSubject<Notification> toCommentClicks = rx.subjects.PublishSubject.create();

    public NotificationAdapter(Context context) {
        this.context = context;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter passes itself so the holder can emit clicks. Inflating with attachToRoot
        // false leaves it to RecyclerView to add the row view.
        return new NotificationViewHolder(context,
                LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false), this);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        // Holders are recycled across positions, so each bind must reset the listeners, the text
        // and the quote's visibility for the new item.
        holder.bind(notifications.get(position));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * The list's contents are replaced, not appended, and RecyclerView is not notified here, so
     * callers follow up with notifyDataSetChanged. A null argument throws from addAll.
     */
    public void setNotifications(List<Notification> notifications) {
        this.notifications.clear();
        this.notifications.addAll(notifications);
    }

    /**
     * asObservable hides the subject, so subscribers cannot push values into it.
     */
    public rx.Observable<Notification> itemClickStream() {
        return itemClicks.asObservable();
    }

    public rx.Observable<Notification> userClickStream() {
        return userClicks.asObservable();
    }

    public rx.Observable<Notification> toCommentClickStream() {
        return toCommentClicks.asObservable();
    }

    public void emitItemClick(Notification notification) {
        itemClicks.onNext(notification);
    }

    public void emitUserClick(Notification notification) {
        userClicks.onNext(notification);
    }

    public void emitToCommentClick(Notification notification) {
        toCommentClicks.onNext(notification);
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        private final Context context;
        private final NotificationAdapter adapter;
        ImageView avatar;
        TextView content;
        TextView toComment;
        TextView time;

        public NotificationViewHolder(Context context, View itemView, NotificationAdapter adapter) {
            super(itemView);
            this.context = context;
            avatar = ButterKnife.findById(itemView, R.id.notification_avatar);
            content = ButterKnife.findById(itemView, R.id.comment_content);
            toComment = ButterKnife.findById(itemView, R.id.to_comment);
            time = ButterKnife.findById(itemView, R.id.time);
            this.adapter = adapter;
        }

        public void bind(final Notification notification) {

            // A holder built with a null adapter, as for the category screen's preview, sets no
            // listeners and keeps whatever listeners its views already have.
            if (adapter != null) {
                itemView.setOnClickListener(ItemClickListener.create(this, notification));
                toComment.setOnClickListener(ToCommentClickListener.create(this, notification));
                avatar.setOnClickListener(AvatarClickListener.create(this, notification));
            }

            // The placeholder shows while the image loads and on failure. The circle crop reuses
            // bitmaps from Glide's shared pool.
            Glide.with(context)
                    .load(notification.avatarUrl)
                    .placeholder(R.drawable.default_avatar__item_comment)
                    .error(R.drawable.default_avatar__item_comment)
                    .bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(Glide.get(context).getBitmapPool()))
                    .into(avatar);

            StringBuilder stringBuilder = new StringBuilder();
            // Type 9 gives "username content". Type 11 gives username and content, plus ":
            // videoTitle" only when a title exists. Every other type gives "username content:
            // comment". For example, "amy", "replied" and "nice" become "amy replied: nice". In
            // the type 9 and default branches, a null field is appended as the text "null".
            switch (notification.type) {
                case 9:
                    stringBuilder
                            .append(notification.username)
                            .append(" ")
                            .append(notification.content);
                    break;

                case 11:
                    stringBuilder
                            .append(notification.username)
                            .append(" ")
                            .append(TextUtils.isEmpty(notification.content) ? "" : notification.content)
                            .append(TextUtils.isEmpty(notification.videoTitle) ? "" : ": " + notification.videoTitle);
                    break;

                default:
                    stringBuilder
                            .append(notification.username)
                            .append(" ")
                            .append(notification.content)
                            .append(": ")
                            .append(notification.comment);
                    break;
            }

            SpannableString spannableString = new SpannableString(stringBuilder);
            // Colour each "@name" up to the following space.
            int startIndex = 0;
            int indexAt = 0;
            int indexSpace = 0;
            // indexOf returns -1 when there is no further "@" or no space after it, and the check
            // then breaks the loop. For "amy replied @bob ok", the "@" is at 12 and the space at
            // 16, so 12 to 16 gets the accent colour and the search resumes at 17. An "@" at index
            // 0, or one with no space after it, ends the loop without colouring.
            while (startIndex < stringBuilder.length()) {
                indexAt = stringBuilder.indexOf("@", startIndex);
                indexSpace = stringBuilder.indexOf(" ", indexAt);
                startIndex = indexSpace + 1;
                if (indexAt > 0 && indexSpace > 0) {
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent)), indexAt, indexSpace, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    break;
                }
            }
            // The first span covers the username and emits a user click. The second covers the
            // rest of the text and emits an item click. Both turn off underlines. username must be
            // non-null, because its length sets the span bounds.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (adapter != null) adapter.emitUserClick(notification);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, 0, notification.username.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (adapter != null) adapter.emitItemClick(notification);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, notification.username.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Sets the username's colour: host is checked before official, and anything else gets
            // the dark default.
            spannableString.setSpan(new ForegroundColorSpan(notification.isHost() ? Color.parseColor("#F5A623") : notification.isOfficial() ? Color.parseColor("#3DC2D5") : Color.parseColor("#1C2025")), 0, notification.username.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            content.setText(spannableString);
            // Without LinkMovementMethod, the ClickableSpans would not receive taps.
            content.setMovementMethod(LinkMovementMethod.getInstance());

            // The quote row shows only when toCommentContent is non-empty. A video comment shows
            // the formatted title and episode instead of "toUsername: text". Setting GONE on other
            // rows stops a recycled row from showing a stale quote.
            if (!TextUtils.isEmpty(notification.toCommentContent)) {
                String toCommentStr = notification.isVideoComment() ?
                        String.format(context.getString(R.string.notification_video_comment_content), notification.videoTitle, notification.videoEpisode) :
                        notification.toUsername + ": " + notification.toCommentContent;
                toComment.setVisibility(View.VISIBLE);
                toComment.setText(toCommentStr);
            } else {
                toComment.setVisibility(View.GONE);
            }

            // The age is measured against the clock at bind time and does not refresh while the
            // row stays on screen.
            time.setText(formatRelativeTime(notification.createTime.getTime(), new Date().getTime()));
        }

        /**
         * These are reached only through listeners that bind attaches when adapter is non-null.
         */
        final void onItemClick(Notification notification, View view) {
            adapter.emitItemClick(notification);
        }

        final void onToCommentClick(Notification notification, View view) {
            adapter.emitToCommentClick(notification);
        }

        void onUserClick(Notification notification, View view) {
            adapter.emitUserClick(notification);
        }

        /**
         * Prints only the largest non-zero field of the period, checking years, months, weeks,
         * days, hours and minutes in that order, each with its Chinese "ago" suffix. When all of
         * those are zero, it falls back to seconds. For a gap of 3 h 20 min, every field above
         * hours is 0 and hours is 3, so the result is "3小时前". Because the period includes weeks,
         * its days field stays below 7.
         */
        public String formatRelativeTime(long timestamp, long now) {
            Period period = new Period(timestamp, now);

            return (period.getYears() != 0 ? new PeriodFormatterBuilder()
                        .appendYears().appendSuffix("年前")
                        .printZeroNever()
                        .toFormatter()
                    : period.getMonths() != 0 ? new PeriodFormatterBuilder()
                        .appendMonths().appendSuffix("月前")
                        .printZeroNever()
                        .toFormatter()
                    : period.getWeeks() != 0 ? new PeriodFormatterBuilder()
                        .appendWeeks().appendSuffix("周前")
                        .printZeroNever()
                        .toFormatter()
                    : period.getDays() != 0 ? new PeriodFormatterBuilder()
                        .appendDays().appendSuffix("天前")
                        .printZeroNever()
                        .toFormatter()
                    : period.getHours() != 0 ? new PeriodFormatterBuilder()
                        .appendHours().appendSuffix("小时前")
                        .printZeroNever()
                        .toFormatter()
                    : period.getMinutes() != 0 ? new PeriodFormatterBuilder()
                        .appendMinutes().appendSuffix("分钟前")
                        .printZeroNever()
                        .toFormatter()
                    : new PeriodFormatterBuilder()
                        .appendSeconds().appendSuffix("秒前")
                        .printZeroNever()
                        .toFormatter())
                    .print(period);
        }
    }
}
