/*
 * Holds one person result row: an id, four display strings and two int values, set and read
 * through plain accessors with no logic.
 */
package cn.com.gardetix.data.model.search;

/**
 * Display-ready person row of the search results.
 */
public class SearchPersonViewModel {
    private String personId;
    private String logo;
    private String name;
    /**
     * company and position are plain strings, not ids, so this row has no field that points to a
     * company record.
     */
    private String company;
    private String position;
    /**
     * attentionStatus and enableClick read 0 until set and change only through their setters.
     */
    private int attentionStatus;
    private int enableClick;

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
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
