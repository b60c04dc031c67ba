/*
 * Holds one record of eleven nullable fields: a Long key and ten free-text strings for a
 * description, postal address parts, contact details and two notes. Values enter through the full
 * constructor or setters and leave through getters, with no parsing, trimming or format checks, so
 * an empty or malformed phone, email or postcode is stored exactly as given.
 */
package world.lil.android.greendao.data;

public class ItemDetails {

    private Long key;
    private String description;
    private String address;
    private String phone;
    private String email;
    private String website;
    private String region;
    private String city;
    private String postcode;
    private String note;
    private String remark;

    public ItemDetails() {
    }

    /**
     * Sets only the key; every text field stays null until its setter is called.
     */
    public ItemDetails(Long key) {
        this.key = key;
    }

    /**
     * Ten consecutive String parameters follow the key, so the compiler cannot catch two of them
     * passed in the wrong order; the order is description, address, phone, email, website, region,
     * city, postcode, note, remark.
     */
    public ItemDetails(Long key, String description, String address, String phone, String email, String website, String region, String city, String postcode, String note, String remark) {
        this.key = key;
        this.description = description;
        this.address = address;
        this.phone = phone;
        this.email = email;
        this.website = website;
        this.region = region;
        this.city = city;
        this.postcode = postcode;
        this.note = note;
        this.remark = remark;
    }

    public Long getKey() {
        return key;
    }

    public void setKey(Long key) {
        this.key = key;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
