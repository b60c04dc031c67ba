/*
 * Plain holder for one host profile row: the constructor takes all nine column values in order,
 * and each field has a getter and setter that copy values without checks.
 */
package world.lil.android.greendao.data;

/**
 * Entity stored by HostProfileDaoItemDao: a followed host, by column position (see the DAO).
 */
public class HostProfileDaoItem {

    private Long id;
    private String nickname;
    private String avatarUrl;
    private String signature;
    private String region;
    private Integer level;
    /**
     * Being a Boolean, null here is distinct from false.
     */
    private Boolean vip;
    private String token;
    /**
     * Stored as a Long value rather than a Date, and written both by setLastLogin and by
     * setTimestamp.
     */
    private Long lastLogin;

    /**
     * Parameter order must match the column order the DAO reads from the cursor.
     */
    public HostProfileDaoItem(Long id, String nickname, String avatarUrl, String signature, String region, Integer level, Boolean vip, String token, Long lastLogin) {
        this.id = id;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.signature = signature;
        this.region = region;
        this.level = level;
        this.vip = vip;
        this.token = token;
        this.lastLogin = lastLogin;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Boolean getVip() {
        return vip;
    }

    public void setVip(Boolean vip) {
        this.vip = vip;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(Long lastLogin) {
        this.lastLogin = lastLogin;
    }

    /** The TIMESTAMP column: when the profile was last saved. */
    public void setTimestamp(long timestamp) {
        // Takes a primitive long, so it can never set the field to null; the value is autoboxed
        // into lastLogin, the same field that setLastLogin writes.
        this.lastLogin = timestamp;
    }

}
