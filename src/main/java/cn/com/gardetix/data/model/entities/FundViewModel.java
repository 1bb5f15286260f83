/*
 * Holds a fund row for display as plain mutable fields. Each getter returns exactly what its
 * setter stored, with no checks or conversions.
 */
package cn.com.gardetix.data.model.entities;

/**
 * Display-ready fund row.
 */
public class FundViewModel {
    private String companyId;
    private String name;
    /**
     * fundType and content are free text, and nothing here limits their values or rejects null.
     */
    private String fundType;
    private String content;
    /**
     * Both int flags start at 0 and are set independently, so nothing ties enableClick to
     * attentionStatus.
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

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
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
