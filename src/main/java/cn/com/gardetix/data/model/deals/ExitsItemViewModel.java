/*
 * Holds one exit event row in seven fields with pass-through getters and setters and no
 * validation; unset Strings read as null and unset ints as 0.
 */
package cn.com.gardetix.data.model.deals;

/**
 * Display-ready exit event row.
 */
public class ExitsItemViewModel {
    private String eventId;
    /**
     * This row has only one click flag and no companyId field at all.
     */
    private int enableClick;
    /**
     * investRound is an int here, whereas the brand event rows keep round as a String.
     */
    private int investRound;
    private String logo;
    private String companyName;
    /**
     * exitSlide and content are plain Strings with no formatting applied here.
     */
    private String exitSlide;
    private String content;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }

    public int getInvestRound() {
        return investRound;
    }

    public void setInvestRound(int investRound) {
        this.investRound = investRound;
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

    public String getExitSlide() {
        return exitSlide;
    }

    public void setExitSlide(String exitSlide) {
        this.exitSlide = exitSlide;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
