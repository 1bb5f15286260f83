/*
 * Holds one event row for an industry chain view. It carries identifiers, display names and a logo
 * for a company, plus round, amount, magnitude and currency codes. Each field is exposed through a
 * plain getter and setter pair with no checks or conversion. Two separate int flags control
 * clickability for the event and for the company, so a caller can enable one without the other.
 */
package cn.com.gardetix.data.model.industrychain;

public class ChainEvent {
    /**
     * This text identifier is kept apart from companyId. Neither is validated, so null or empty
     * values pass straight through to callers.
     */
    private String eventId;
    /**
     * This is stored as an int code rather than a boolean, so any value is kept unchanged whether
     * or not callers test for it. Both click flags default to 0 when never set.
     */
    private int eventEnableClick;
    private int companyEnableClick;
    private int eventType;
    private String companyId;
    private String logo;
    private String shortName;
    private String fullName;
    private String intShortName;
    private String intFullName;
    private int investRound;
    /**
     * The amount is held as a long beside the separate tradeMagnitude and currencyType codes. This
     * class never combines them, so any scaling or currency handling is left to code that reads
     * all three together.
     */
    private long amountActual;
    private int tradeMagnitude;
    private int currencyType;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getIntShortName() {
        return intShortName;
    }

    public void setIntShortName(String intShortName) {
        this.intShortName = intShortName;
    }

    public String getIntFullName() {
        return intFullName;
    }

    public void setIntFullName(String intFullName) {
        this.intFullName = intFullName;
    }

    public int getInvestRound() {
        return investRound;
    }

    public void setInvestRound(int investRound) {
        this.investRound = investRound;
    }

    public long getAmountActual() {
        return amountActual;
    }

    public void setAmountActual(long amountActual) {
        this.amountActual = amountActual;
    }

    public int getTradeMagnitude() {
        return tradeMagnitude;
    }

    public void setTradeMagnitude(int tradeMagnitude) {
        this.tradeMagnitude = tradeMagnitude;
    }

    public int getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(int currencyType) {
        this.currencyType = currencyType;
    }

    public int getEventEnableClick() {
        return eventEnableClick;
    }

    public void setEventEnableClick(int eventEnableClick) {
        this.eventEnableClick = eventEnableClick;
    }

    public int getCompanyEnableClick() {
        return companyEnableClick;
    }

    public void setCompanyEnableClick(int companyEnableClick) {
        this.companyEnableClick = companyEnableClick;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}
