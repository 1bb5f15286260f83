/*
 * Holds one company row ready for display: id, name, logo, short description, industry, content
 * and two int flags. Each field has a getter and setter with no checks, so null strings pass
 * through unchanged.
 */
package cn.com.gardetix.data.model.entities;

/**
 * Display-ready company row.
 */
public class CompanyViewModel {
    private String companyId;
    private String name;
    private String logo;
    private String simpleDesc;
    /**
     * The industry is one display string, not a list.
     */
    private String industry;
    private String content;
    /**
     * Both int flags read 0 until set.
     */
    private int enableClick;
    private int attentionStatus;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSimpleDesc() {
        return simpleDesc;
    }

    public void setSimpleDesc(String simpleDesc) {
        this.simpleDesc = simpleDesc;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(int attentionStatus) {
        this.attentionStatus = attentionStatus;
    }
}
