/*
 * Holds one link row as three nullable Long values (its own key, an owner id and a target id),
 * read and written through plain getters and setters with no checks.
 */
package world.lil.android.greendao.data;

public class AccountLink {

    private Long key;
    private Long ownerId;
    private Long targetId;

    public AccountLink() {
    }

    public AccountLink(Long key) {
        this.key = key;
    }

    /**
     * Stores the three ids as given; any of them may be null.
     */
    public AccountLink(Long key, Long ownerId, Long targetId) {
        this.key = key;
        this.ownerId = ownerId;
        this.targetId = targetId;
    }

    public Long getKey() {
        return key;
    }

    public void setKey(Long key) {
        this.key = key;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

}
