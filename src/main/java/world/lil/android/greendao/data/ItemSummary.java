/*
 * Holds a nullable key, name and related id, moved in and out by plain accessors.
 */
package world.lil.android.greendao.data;

public class ItemSummary {

    private Long key;
    private String name;
    private Long relatedId;

    public ItemSummary() {
    }

    public ItemSummary(Long key) {
        this.key = key;
    }

    public ItemSummary(Long key, String name, Long relatedId) {
        this.key = key;
        this.name = name;
        this.relatedId = relatedId;
    }

    public Long getKey() {
        return key;
    }

    public void setKey(Long key) {
        this.key = key;
    }

    /**
     * getQuery returns the name field; it is the only getter for it and pairs with setName.
     */
    public String getQuery() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getRelatedId() {
        return relatedId;
    }

    public void setRelatedId(Long relatedId) {
        this.relatedId = relatedId;
    }

}
