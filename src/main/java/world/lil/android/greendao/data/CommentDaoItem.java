/*
 * Plain holder for one cached comment row: the constructor takes fifteen column values in DAO
 * order, and the getters and setters copy values in and out without checks, so any of them may be
 * null.
 */
package world.lil.android.greendao.data;

/**
 * Entity stored by CommentDaoItemDao: a cached comment; parentId points to the comment it
 * replies to.
 */
public class CommentDaoItem {

    /**
     * All fields use boxed types, so every column, the key included, can hold null.
     */
    private Long id;
    private String author;
    private String content;
    private java.util.Date createTime;
    /**
     * Callers that unbox these counts into primitives get a NullPointerException when the value is
     * null.
     */
    private Long likeCount;
    private Long replyCount;
    private String avatarUrl;
    private Long targetId;
    private Integer level;
    private String nickname;
    private String ipLocation;
    private Long videoId;
    private String extra;
    /**
     * Being a Boolean, the flag has three states: true, false or null for unknown.
     */
    private Boolean deleted;
    /**
     * Holds only the key of the replied-to comment; the parent object is a separate field, and
     * setting one does not change the other.
     */
    private Long parentId;

    /** The replied-to comment, filled by the DAO's joined load. */
    private CommentDaoItem parent;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * Parameters follow column order; parent and daoSession are not set here and stay null until
     * setParent or attach is called.
     */
    public CommentDaoItem(Long id, String author, String content, java.util.Date createTime, Long likeCount, Long replyCount, String avatarUrl, Long targetId, Integer level, String nickname, String ipLocation, Long videoId, String extra, Boolean deleted, Long parentId) {
        this.id = id;
        this.author = author;
        this.content = content;
        this.createTime = createTime;
        this.likeCount = likeCount;
        this.replyCount = replyCount;
        this.avatarUrl = avatarUrl;
        this.targetId = targetId;
        this.level = level;
        this.nickname = nickname;
        this.ipLocation = ipLocation;
        this.videoId = videoId;
        this.extra = extra;
        this.deleted = deleted;
        this.parentId = parentId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public java.util.Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(java.util.Date createTime) {
        this.createTime = createTime;
    }

    public Long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Long likeCount) {
        this.likeCount = likeCount;
    }

    public Long getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(Long replyCount) {
        this.replyCount = replyCount;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIpLocation() {
        return ipLocation;
    }

    public void setIpLocation(String ipLocation) {
        this.ipLocation = ipLocation;
    }

    public Long getVideoId() {
        return videoId;
    }

    public void setVideoId(Long videoId) {
        this.videoId = videoId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    /**
     * Accepts null, which clears the cached parent while parentId keeps its value.
     */
    public void setParent(CommentDaoItem parent) {
        this.parent = parent;
    }

    /**
     * The session field is transient, so Java serialization leaves it out and it is null after
     * deserializing until attach is called again.
     */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

}
