/*
 * Plain data holder for one event row: ids, short and full names in two forms, round, amounts,
 * currency, industry, two time values and three click flags. It has only getters and setters, and
 * no field is derived from another. So amount and amountActual, and startTime and transactionDate,
 * are stored and read independently.
 */
package cn.com.gardetix.data.model.searchoptions;

public class EventInfoData {
    /**
     * id and eventId are separate fields, and setId writes only id.
     */
    private String id;
    /**
     * The integer codes eventType and tradeMagnitude read as 0 until a setter changes them.
     */
    private int eventType=0;
    private String logo;
    private int tradeMagnitude=0;
    private String shortName;
    private String fullName;
    private String intShortName;
    private String intFullName;
    /**
     * investRound and currencyType have no initializer, so they also read as 0 until set.
     */
    private int investRound;
    /**
     * amount and amountActual are doubles, so fractions are kept, but values are subject to binary
     * floating-point rounding.
     */
    private double amount;
    private int currencyType;
    private String industryCv1;
    private double amountActual;
    /**
     * Both time fields are raw long values, with no unit or conversion applied in this class.
     */
    private long transactionDate;
    private long startTime;
    private String eventId;
    /**
     * enableClick, companyEnableClick and eventEnableClick are three distinct int flags, each
     * starting at 0. The setters for the last two leave enableClick untouched.
     */
    private int enableClick =0;

    public double getAmountActual() {
        return amountActual;
    }

    public long getTransactionDate() {
        return transactionDate;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public String getEventId() {
        return eventId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getTradeMagnitude() {
        return tradeMagnitude;
    }

    public void setTradeMagnitude(int tradeMagnitude) {
        this.tradeMagnitude = tradeMagnitude;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(int currencyType) {
        this.currencyType = currencyType;
    }

    public String getLogo() {
        return logo;
    }

    public String getId() {
        return id;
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

    public double getAmount() {
        return amount;
    }

    public String getIndustryCv1() {
        return industryCv1;
    }

    public void setIndustryCv1(String industryCv1) {
        this.industryCv1 = industryCv1;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * These accessors come before the companyEnableClick declaration, which Java allows because
     * method bodies may use fields declared later in the class.
     */
    public int getCompanyEnableClick() {
        return companyEnableClick;
    }

    public void setCompanyEnableClick(int companyEnableClick) {
        this.companyEnableClick = companyEnableClick;
    }

    private int companyEnableClick=0;

    public int getEventEnableClick() {
        return eventEnableClick;
    }

    public void setEventEnableClick(int eventEnableClick) {
        this.eventEnableClick = eventEnableClick;
    }

    private int eventEnableClick=0;

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }


}
