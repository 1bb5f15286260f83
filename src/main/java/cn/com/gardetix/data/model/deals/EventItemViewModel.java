/*
 * Holds one financing event row as ten independent fields with getters and setters that do no
 * checks. Two ids and two click flags sit side by side: eventId with enableClick, and companyId
 * with companyEnableClick. Nothing here links a flag to its id. Unset Strings are null and unset
 * ints are 0.
 */
package cn.com.gardetix.data.model.deals;

/**
 * Display-ready financing event row.
 */
public class EventItemViewModel {
    private String eventId;
    private String companyId;
    private int companyEnableClick;
    /**
     * This flag is separate from companyEnableClick, so setting one leaves the other unchanged.
     */
    private int enableClick;
    private String simpleDesc;
    private String logo;
    private String companyName;
    private String industry;
    /**
     * amount is display text, and no currency or number handling happens in this class.
     */
    private String amount;
    /**
     * content and simpleDesc are separate Strings, and neither is derived from the other.
     */
    private String content;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getCompanyEnableClick() {
        return companyEnableClick;
    }

    public void setCompanyEnableClick(int companyEnableClick) {
        this.companyEnableClick = companyEnableClick;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }

    public String getSimpleDesc() {
        return simpleDesc;
    }

    public void setSimpleDesc(String simpleDesc) {
        this.simpleDesc = simpleDesc;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
