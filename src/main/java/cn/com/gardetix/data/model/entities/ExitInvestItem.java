/*
 * Holds one exit entry: event and company identifiers, names, exit details and raw int codes,
 * exposed through getters and most of the matching setters. No method validates or converts
 * values, and every setter stores its argument unchanged.
 */
package cn.com.gardetix.data.model.entities;

public class ExitInvestItem {

    private String eventId;
    private String companyId;
    private String logo;
    private String shortName;
    private String fullName;
    private String intShortName;
    private String intFullName;
    /**
     * No method of this class assigns exitTime or effectiveMoney, so their getters return null
     * until the fields are assigned some other way.
     */
    private String exitTime;
    private int exitStatus;
    /**
     * effectiveMoney is a boxed Double, so unlike the int fields it can be null; unboxing a null
     * result into a double throws NullPointerException.
     */
    private Double effectiveMoney;
    private int currencyType;
    /**
     * eventEnableClick and companyEnableClick are independent ints, and each defaults to 0.
     */
    private int eventEnableClick;
    private int companyEnableClick;
    private int eventType;

    /**
     * investRound and tradeMagnitude are raw int codes stored without range checks.
     */
    private int investRound;
    private int tradeMagnitude;

    public int getInvestRound() {
        return investRound;
    }

    public void setInvestRound(int investRound) {
        this.investRound = investRound;
    }

    public int getTradeMagnitude() {
        return tradeMagnitude;
    }

    public void setTradeMagnitude(int tradeMagnitude) {
        this.tradeMagnitude = tradeMagnitude;
    }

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

    public String getExitTime() {
        return exitTime;
    }

    public int getExitStatus() {
        return exitStatus;
    }

    public void setExitStatus(int exitStatus) {
        this.exitStatus = exitStatus;
    }

    public Double getEffectiveMoney() {
        return effectiveMoney;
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
