/*
 * Holds a person row for display with one name, one avatar, one company and one job title, plus
 * two ids and two int flags. Fields are set and read through plain accessors with no logic.
 */
package cn.com.gardetix.data.model.entities;

/**
 * Display-ready person row.
 */
public class PeopleViewModel {
    /**
     * personId and companyId are both kept, so a row can point at the person and at their company
     * separately.
     */
    private String personId;
    private String companyId;
    private String name;
    /**
     * avatar is a String stored as given, and a null value passes through unchanged.
     */
    private String avatar;
    private String company;
    private String jobTitle;
    /**
     * attentionStatus and enableClick default to 0 and are independent of each other.
     */
    private int attentionStatus;
    private int enableClick;

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(int attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }
}
