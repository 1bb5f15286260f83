/*
 * Holds an LP row for display as plain mutable fields. It mirrors InvestorViewModel, except that
 * its type text is named lpType. Each getter returns what its setter last stored, with no checks.
 */
package cn.com.gardetix.data.model.entities;

/**
 * Display-ready LP row.
 */
public class LPViewModel {
    private String companyId;
    private String name;
    private String logo;
    /**
     * lpType is free text with no validation, and a null value passes through unchanged.
     */
    private String lpType;
    private String content;
    /**
     * Both int flags start at 0 and are set independently of each other.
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

    public String getLpType() {
        return lpType;
    }

    public void setLpType(String lpType) {
        this.lpType = lpType;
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
