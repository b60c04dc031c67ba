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

import com.a.a.l;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.a.a.ad;
import org.a.a.e.r;

import world.lil.android.R;
import world.lil.android.data.item.Notification;

/**
 * Holds a private copy of the list and exposes clicks as three streams, one per tap target.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    private final List<Notification> notifications = new ArrayList<>();
    private final Context context;
    private f.k.c_2<Notification> itemClicks = f.k.c_2.I();
    private f.k.c_2<Notification> userClicks = f.k.c_2.I();
    private f.k.c_2<Notification> toCommentClicks = f.k.c_2.I();

    public NotificationAdapter(Context context) {
        this.context = context;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationViewHolder(context,
                LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false), this);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        holder.bind(notifications.get(position));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list are not seen;
     * callers must still notify the change.
     */
    public void setNotifications(List<Notification> notifications) {
        this.notifications.clear();
        this.notifications.addAll(notifications);
    }

    public f.d_2<Notification> itemClickStream() {
        return itemClicks.f();
    }

    public f.d_2<Notification> userClickStream() {
        return userClicks.f();
    }

    public f.d_2<Notification> toCommentClickStream() {
        return toCommentClicks.f();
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

        /**
         * A null adapter marks a standalone holder used for the preview, where clicks are not
         * emitted.
         */
        public NotificationViewHolder(Context context, View itemView, NotificationAdapter adapter) {
            super(itemView);
            this.context = context;
            avatar = (ImageView) ButterKnife.findById(itemView, R.id.notification_avatar);
            content = (TextView) ButterKnife.findById(itemView, R.id.comment_content);
            toComment = (TextView) ButterKnife.findById(itemView, R.id.to_comment);
            time = (TextView) ButterKnife.findById(itemView, R.id.time);
            this.adapter = adapter;
        }

        public void bind(final Notification notification) {

            if (adapter != null) {
                itemView.setOnClickListener(ItemClickListener.create(this, notification));
                toComment.setOnClickListener(ToCommentClickListener.create(this, notification));
                avatar.setOnClickListener(AvatarClickListener.create(this, notification));
            }

            l.c(context)
                    .a(notification.avatarUrl)
                    .d(R.drawable.default_avatar__item_comment)
                    .j(R.drawable.default_avatar__item_comment)
                    .a(new jp.a.a.a.d_2(context))
                    .a(avatar);

            StringBuilder stringBuilder = new StringBuilder();
            // Type 9 omits the trailing comment, type 11 adds the video title only when present,
            // others show "name content: comment".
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
            // The name range emits user clicks and the rest emits item clicks; underline is
            // removed so links look like plain text.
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
            // Name colour goes by role, host first, then official, then default.
            spannableString.setSpan(new ForegroundColorSpan(notification.isHost() ? Color.parseColor("#F5A623") : notification.isOfficial() ? Color.parseColor("#3DC2D5") : Color.parseColor("#1C2025")), 0, notification.username.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            content.setText(spannableString);
            content.setMovementMethod(LinkMovementMethod.getInstance());

            // The quote line is hidden when there is no replied-to content.
            if (!TextUtils.isEmpty(notification.toCommentContent)) {
                String toCommentStr = notification.isVideoComment() ?
                        String.format(context.getString(R.string.notification_video_comment_content), notification.videoTitle, notification.videoEpisode) :
                        notification.toUsername + ": " + notification.toCommentContent;
                toComment.setVisibility(View.VISIBLE);
                toComment.setText(toCommentStr);
            } else {
                toComment.setVisibility(View.GONE);
            }

            time.setText(formatRelativeTime(notification.createTime.getTime(), new Date().getTime()));
        }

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
         * Uses only the largest non-zero unit, e.g. 3 days 5 hours shows "3天前"; under a minute
         * falls back to seconds.
         */
        public String formatRelativeTime(long timestamp, long now) {
            ad period = new ad(timestamp, now);

            return (period.c() != 0 ? new r()
                        .j().c("年前")
                        .i()
                        .a()
                    : period.d() != 0 ? new r()
                        .k().c("月前")
                        .i()
                        .a()
                    : period.e() != 0 ? new r()
                        .l().c("周前")
                        .i()
                        .a()
                    : period.f() != 0 ? new r()
                        .m().c("天前")
                        .i()
                        .a()
                    : period.g() != 0 ? new r()
                        .n().c("小时前")
                        .i()
                        .a()
                    : period.h() != 0 ? new r()
                        .o().c("分钟前")
                        .i()
                        .a()
                    : new r()
                        .p().c("秒前")
                        .i()
                        .a())
                    .a(period);
        }
    }
}
