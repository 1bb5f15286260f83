/*
 * Mutable record of one event and its company: ids, logo, names in four forms, round, amount, and
 * several int codes and flags. Every field has a plain getter and setter with no validation, so
 * any int, including a negative one, is stored as given. An instance from the default constructor
 * holds null strings and zero numbers. ChainCompanyData declares the same field names and types,
 * but the two classes are unrelated, so an instance of one can't be passed where the other is
 * expected.
 */
package cn.com.gardetix.data.model.industrychain;

public class ChainBrandEvent {
    private String eventId;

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

    /**
     * amountActual is a long, so it holds whole numbers only; passing a double needs an explicit
     * cast, which truncates, so 12.9 becomes 12.
     */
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

    /**
     * eventEnableClick and companyEnableClick are two separate int flags, and neither setter
     * changes the other.
     */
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

    private String companyId;
    private String logo;
    private String shortName;
    private String fullName;
    private String intShortName;
    private String intFullName;
    private int investRound;
    private long amountActual;
    private int tradeMagnitude;
    private int currencyType;
    private int eventEnableClick;
    private int companyEnableClick;
    private int eventType;

}
