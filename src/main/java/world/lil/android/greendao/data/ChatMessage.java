/*
 * Carries one message record as fourteen nullable fields, set either all at once through the full
 * constructor or one by one through setters, and read back through getters. No method validates or
 * converts a value; each accessor just moves a reference in or out, so null passes through
 * untouched.
 */
package world.lil.android.greendao.data;

public class ChatMessage {

    private Long key;
    private Long userId;
    private String title;
    private String subtitle;
    private String content;
    private String link;
    private String image;
    /**
     * status is an Integer rather than an int, so it can be null and unboxing a null result throws
     * NullPointerException.
     */
    private Integer status;
    private Long threadId;
    private String summary;
    /**
     * sentAt is a mutable java.util.Date held by reference, so changing the Date that was passed
     * in or handed back also changes this message's value.
     */
    private java.util.Date sentAt;
    /**
     * read is a Boolean, so it has three states (true, false or null); testing a null result in a
     * condition throws NullPointerException on unboxing.
     */
    private Boolean read;
    private String tag;
    private String extra;

    public ChatMessage() {
    }

    public ChatMessage(Long key) {
        this.key = key;
    }

    /**
     * Assigns every field in parameter order; since many neighbours share the type String or Long,
     * swapping two arguments compiles but stores values in the wrong fields.
     */
    public ChatMessage(Long key, Long userId, String title, String subtitle, String content, String link, String image, Integer status, Long threadId, String summary, java.util.Date sentAt, Boolean read, String tag, String extra) {
        this.key = key;
        this.userId = userId;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.link = link;
        this.image = image;
        this.status = status;
        this.threadId = threadId;
        this.summary = summary;
        this.sentAt = sentAt;
        this.read = read;
        this.tag = tag;
        this.extra = extra;
    }

    public Long getKey() {
        return key;
    }

    public void setKey(Long key) {
        this.key = key;
    }

    /**
     * getOrder returns userId; there is no getter named getUserId, so this method pairs with
     * setUserId.
     */
    public Long getOrder() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getThreadId() {
        return threadId;
    }

    public void setThreadId(Long threadId) {
        this.threadId = threadId;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public java.util.Date getSentAt() {
        return sentAt;
    }

    public void setSentAt(java.util.Date sentAt) {
        this.sentAt = sentAt;
    }

    public Boolean getRead() {
        return read;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

}
