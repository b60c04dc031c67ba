/*
 * Holds one row of key, name, label and relatedId, and can act on its own storage once
 * attachSession has supplied a DaoSession, whose DAO it caches for delete, update and refresh.
 * getRelatedItem loads the ItemDetails keyed by relatedId through the session and caches it with
 * the id it was loaded for, so changing relatedId triggers a fresh load on the next call. Without
 * a session these calls throw DaoException.
 */
package world.lil.android.greendao.data;

public class PersonalAccountItem {

    private Long key;
    private String name;
    private String label;
    private Long relatedId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient PersonalAccountDaoItemDao myDao;

    private ItemDetails relatedItem;
    private Long resolvedRelatedId;

    public PersonalAccountItem() {
    }

    public PersonalAccountItem(Long key) {
        this.key = key;
    }

    public PersonalAccountItem(Long key, String name, String label, Long relatedId) {
        this.key = key;
        this.name = name;
        this.label = label;
        this.relatedId = relatedId;
    }

    /**
     * Passing null detaches the entity; delete, update, refresh and any uncached getRelatedItem
     * call then throw.
     */
    public void attachSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPersonalAccountDao() : null;
    }

    public Long getKey() {
        return key;
    }

    public void setKey(Long key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Long getRelatedId() {
        return relatedId;
    }

    public void setRelatedId(Long relatedId) {
        this.relatedId = relatedId;
    }

    /**
    * To-one relationship, resolved on first access.
    */
    public ItemDetails getRelatedItem() {
        Long __key = this.relatedId;
        // Reloads if nothing is cached or relatedId changed: after a load for 5, setRelatedId(7)
        // makes the ids differ and item 7 is loaded. A null relatedId reloads on every call.
        if (resolvedRelatedId == null || !resolvedRelatedId.equals(__key)) {
            if (daoSession == null) {
                throw new de.greenrobot.dao.DaoException("Entity is detached from DAO context");
            }
            ItemDetails relatedItemNew = daoSession.getUserProfileDao().load(__key);
            // The load runs outside the lock; the lock keeps item and id updated as a pair.
            synchronized (this) {
                relatedItem = relatedItemNew;
                resolvedRelatedId = __key;
            }
        }
        return relatedItem;
    }

    public void setRelatedItem(ItemDetails relatedItem) {
        synchronized (this) {
            this.relatedItem = relatedItem;
            // Copies the item's key into relatedId and the cache id so the next getRelatedItem
            // does no load.
            relatedId = relatedItem == null ? null : relatedItem.getKey();
            resolvedRelatedId = relatedId;
        }
    }

    /** Entity must be attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new de.greenrobot.dao.DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Entity must be attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new de.greenrobot.dao.DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Entity must be attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new de.greenrobot.dao.DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
