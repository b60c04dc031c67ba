/*
 * Holds one comment as Gson parses it from the server's JSON names, with helpers for net score,
 * author, host and star checks, and an RxJava stream of the vote state. save writes the comment as
 * a CommentDaoItem row keyed by id, inserting or updating, and writes any attached reply first.
 * fromDaoItem and fromDaoItems rebuild items from those rows and follow the parent id one level.
 * Vote state lives both in the voteState field and in a BehaviorSubject, and voteState(int) keeps
 * the two in step.
 */
package world.lil.android.data.item;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import rx.Observable;
import rx.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import world.lil.android.data.DatabaseHolder;
import world.lil.android.greendao.data.CommentDaoItem;
import world.lil.android.greendao.data.CommentDaoItemDao;
import world.lil.android.greendao.data.DaoSession;

public class CommentItem {

    @SerializedName(value = "commentID")
    public long id;
    public String content;

    @SerializedName(value = "posttime")
    public Date postTime;

    @SerializedName(value = "lenofsupporters")
    public long upVoted;
    @SerializedName(value = "lenofopponents")
    public long downVoted;

    @SerializedName(value = "headpicofuser")
    public String avatarUrl;

    @SerializedName(value = "videocurrentepisode")
    public long forEpisode;

    @SerializedName(value = "isjournalists")
    public int userType;

    /**
     * Pushes each vote change to subscribers; it is created empty, so voteState() puts the field
     * value in front of it.
     */
    private BehaviorSubject<Integer> mVoteState;

    @SerializedName(value = "userID")
    public String uid;

    @SerializedName(value = "videoID")
    public long episodeId;
    @SerializedName(value = "video_brief")
    public String espisodeName;

    @SerializedName(value = "username")
    public String name;

    @SerializedName(value = "votestate")
    public int voteState;

    @SerializedName(value = "journalistsID")
    public String hostId;

    @SerializedName(value = "commentscore")
    public int commentScore;

    @SerializedName(value = "is_star")
    public int starred;

    @SerializedName(value = "current_choice")
    public int currentChoice;
    public String currentChoiceText;

    @SerializedName(value = "qaID")
    public int toQuestion;

    @SerializedName(value = "replycnt")
    public int replyNum;

    @SerializedName(value = "tousername")
    public String replyTo;

    public CommentItem reply;

    /**
     * Values of userType; only HOST is tested here, by isHost.
     */
    public static final int USER = 2;
    public static final int HOST = 1;

    /**
     * Inner, non-static class, so each instance holds a reference to the CommentItem that created
     * it.
     */
    public final class SimpleUser {
        public final String uid;
        public final String name;
        public final String avatarUrl;

        public SimpleUser(String uid, String name, String avatarUrl) {
            this.uid = uid;
            this.name = name;
            this.avatarUrl = avatarUrl;
        }
    }

    public SimpleUser publishedBy() {
        return new SimpleUser(uid, name, avatarUrl);
    }

    /**
     * Net votes, negative when downvotes lead: 5 up and 8 down give -3.
     */
    public long score() {
        return upVoted - downVoted;
    }

    public boolean isHost() {
        return userType == HOST;
    }

    /**
     * Only the value 1 counts as starred; 0 or any other value reads as false.
     */
    public boolean isStarred() {
        return starred == 1;
    }

    /**
     * Gson calls this no-argument constructor when parsing, so parsed items get a subject too.
     */
    public CommentItem() {
        mVoteState = BehaviorSubject.create();
    }

    /**
     * The start value is read when this method is called, not on subscribe; after voteState(1), a
     * new stream emits 1 from the field and then 1 again, replayed by the subject.
     */
    public Observable<Integer> voteState() {
        return mVoteState.startWith(voteState).asObservable();
    }

    /**
     * Sets the field first, so streams built later start from the new value, then notifies current
     * subscribers.
     */
    public void voteState(int vote) {
        voteState = vote;
        mVoteState.onNext(vote);
    }

    /**
     * asReply is stored in the row's deleted flag; fromDaoItem does not look up a parent for rows
     * with that flag set.
     */
    public void save(Context context, boolean asReply) {
        DaoSession daoSession = DatabaseHolder.getInstance(context).getDaoSession();

        final boolean deleted = asReply;
        CommentDaoItem daoComment = new CommentDaoItem(
                id,
                name, content, postTime,
                upVoted, downVoted,
                avatarUrl,
                forEpisode,
                userType,
                hostId, uid,
                episodeId, espisodeName,
                deleted,
                -1L
        );

        // The reply row is written before this one, and its id becomes this row's parent id; this
        // recurses down any chain of replies.
        if (reply != null) {
            reply.save(context, true);
            daoComment.setParentId(reply.id);
        }

        // Upsert by comment id: an existing row is replaced with the full new contents, otherwise
        // a new row is inserted.
        CommentDaoItem exists  = daoSession.getCommentDao().queryBuilder().where(CommentDaoItemDao.Properties.id.eq(id)).build().unique();
        if (exists != null) {
            daoSession.update(daoComment);
        } else {
            daoSession.insert(daoComment);
        }
    }

    /**
     * Converts in order; a null element becomes a null entry through fromDaoItem, and a null list
     * throws.
     */
    public static List<CommentItem> fromDaoItems(Context context, List<CommentDaoItem> daoItems) {
        List<CommentItem> commentItems = new ArrayList<>();
        for (CommentDaoItem daoItem : daoItems) {
            commentItems.add(fromDaoItem(context, daoItem));
        }

        return commentItems;
    }

    /**
     * Returns null for a null row, which also covers a parent id whose row no longer exists.
     */
    public static CommentItem fromDaoItem(Context context, CommentDaoItem daoItem) {
        if (daoItem == null) return null;
        CommentItem commentItem = new CommentItem();
        commentItem.id = daoItem.getId();
        commentItem.name = daoItem.getAuthor();
        commentItem.content = daoItem.getContent();
        commentItem.postTime = daoItem.getCreateTime();
        commentItem.upVoted = daoItem.getLikeCount();
        commentItem.downVoted = daoItem.getReplyCount();
        commentItem.avatarUrl = daoItem.getAvatarUrl();
        commentItem.forEpisode = daoItem.getTargetId();
        commentItem.userType = daoItem.getLevel();
        commentItem.hostId = daoItem.getNickname();
        commentItem.uid = daoItem.getIpLocation();
        commentItem.episodeId = daoItem.getVideoId();
        commentItem.espisodeName = daoItem.getExtra();

        // Rows saved as replies are not followed further, so a reload nests at most one level: the
        // parent's reply comes back, but not that reply's own reply.
        if (!daoItem.getDeleted() && daoItem.getParentId() > 0) {
            CommentItem reply = fromDaoItem(context,
                    DatabaseHolder.getInstance(context).getDaoSession().getCommentDao().queryBuilder().where(CommentDaoItemDao.Properties.id.eq(daoItem.getParentId())).build().unique());
            commentItem.reply = reply;
        }

        return commentItem;
    }

    /**
     * Deletes every comment row, replies included.
     */
    public static void removeAll(Context context) {
        DaoSession daoSession = DatabaseHolder.getInstance(context).getDaoSession();
        daoSession.getCommentDao().deleteAll();
    }
}
