/*
 * Plain holder for a row made of an id and two integer counts, each nullable, set through the
 * constructor or the setters without checks.
 */
package world.lil.android.greendao.data;

/**
 * Entity stored by AlarmDataItemDao: an id and two counts.
 */
public class RecordCounts {

    private Long id;
    /**
     * Unboxing a null count into an int throws NullPointerException.
     */
    private Integer countA;
    private Integer countB;

    public RecordCounts(Long id, Integer countA, Integer countB) {
        this.id = id;
        this.countA = countA;
        this.countB = countB;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCountA() {
        return countA;
    }

    public void setCountA(Integer countA) {
        this.countA = countA;
    }

    public Integer getCountB() {
        return countB;
    }

    public void setCountB(Integer countB) {
        this.countB = countB;
    }

}
