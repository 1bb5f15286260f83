/*
 * Holds one brand team member and keeps cn and en variants of the name and description in separate
 * fields. All accessors are plain pass-throughs with no fallback between the variants, so a
 * missing enName stays null rather than taking cnName. BrandTeamViewModel carries a single name,
 * logo and description in place of these pairs and the photograph.
 */
package cn.com.gardetix.data.model.brand;

/**
 * Team member of a brand as the server sends it.
 */
public class BrandTeamModel {
    private String title;
    private String brandId;
    /**
     * personId and brandId are Strings, and no format check is made on them.
     */
    private String personId;
    private String cnName;
    private String enName;
    private String photograph;
    private String cnDescription;
    private String enDescription;
    /**
     * emails is one String, and no splitting into separate addresses happens here.
     */
    private String emails;
    private int enableClick;
    /**
     * dimissionType is an int with no range check, and it is 0 until set.
     */
    private int dimissionType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getPhotograph() {
        return photograph;
    }

    public void setPhotograph(String photograph) {
        this.photograph = photograph;
    }

    public String getCnDescription() {
        return cnDescription;
    }

    public void setCnDescription(String cnDescription) {
        this.cnDescription = cnDescription;
    }

    public String getEnDescription() {
        return enDescription;
    }

    public void setEnDescription(String enDescription) {
        this.enDescription = enDescription;
    }

    public String getEmails() {
        return emails;
    }

    public void setEmails(String emails) {
        this.emails = emails;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }

    public int getDimissionType() {
        return dimissionType;
    }

    public void setDimissionType(int dimissionType) {
        this.dimissionType = dimissionType;
    }
}
