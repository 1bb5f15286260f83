/*
 * Holds one LP result row with the same seven fields as SearchCompanyViewModel and
 * SearchOrgViewModel. It is a separate class with no shared parent, so a change to one of them is
 * not seen by the others.
 */
package cn.com.gardetix.data.model.search;

/**
 * Display-ready LP row of the search results.
 */
public class SearchLpViewModel {
    /**
     * The id field is named companyId here as well, and it is null until set.
     */
    private String companyId;
    private String logo;
    private String name;
    private String fullName;
    private String content;
    /**
     * attentionStatus and enableClick are raw ints that read 0 when never set; nothing here
     * derives or toggles them.
     */
    private int attentionStatus;
    private int enableClick;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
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

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
