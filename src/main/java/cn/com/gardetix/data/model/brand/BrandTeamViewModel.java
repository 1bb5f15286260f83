/*
 * Holds one team member row of a brand in nine fields, each behind a getter and setter that pass
 * the value through unchanged. Unlike BrandTeamModel, it has one name, one description and a logo
 * instead of cn/en pairs and a photograph, so any choice between variants happens before these
 * setters are called.
 */
package cn.com.gardetix.data.model.brand;

/**
 * Display-ready team member row of a brand.
 */
public class BrandTeamViewModel {
    private String title;
    private String brandId;
    private String personId;
    private String name;
    private String logo;
    private String description;
    /**
     * emails stays a single String, as it is in BrandTeamModel.
     */
    private String emails;
    /**
     * enableClick and dimissionType keep BrandTeamModel's int types, so values copy across without
     * conversion.
     */
    private int enableClick;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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
