/*
 * Mirrors one row of a brand's exit list as flat fields describing the company, the exiting party,
 * the fund and the event, each with its own id, name variants and click flag. Every accessor is a
 * plain get or set with no conversion or checks, so currency, exit status, exit type, event type
 * and round reach callers as raw integers, and any mapping to labels happens outside this class.
 * Unset strings read as null and unset numbers as 0.
 */
package cn.com.gardetix.data.model.brand;

/**
 * 品牌退出列表
 */
public class BrandExitItem {
    // 公司可点击状态
    private int companyEnableClick;
    // 公司全称
    private String companyFullName;
    // 公司Id
    private String companyId;
    // 国际公司全称
    private String companyIntFullName;
    // 国际公司简称
    private String companyIntShortName;
    // 公司简称
    private String companyShortName;
    // 货币类型
    private int currencyType;
    // 退出金额
    private long effectiveMoney;
    // 事件可点击状态
    private int eventEnableClick;
    // 事件id
    private String eventId;
    // 事件类型
    private int eventType;
    // 退出方全称
    private String exitFullName;
    // 退出事件id
    private String exitId;
    // 退出方国际全称
    private String exitIntFullName;
    // 退出方国际简称
    private String exitIntShortName;
    // 退出方简称
    private String exitShortName;
    // 退出状态
    private int exitStatus;
    // 退出方式
    private int exitType;
    // 基金公司Id
    private String fundCompanyId;
    // 基金可点击状态
    private int fundEnableClick;
    // 基金全称
    private String fundFullName;
    // 基金国际全称
    private String fundIntFullName;
    // 基金国际简称
    private String fundIntShortName;
    // 基金简称
    private String fundShortName;
    // 投资轮次
    private int investRound;
    // 公司logo
    private String logo;
    // 交易时间
    private long transactionDate;

    /**
     * There are three separate click flags, for company, event and fund; each belongs to its own
     * entity and none is derived from another.
     */
    public int getCompanyEnableClick() {
        return companyEnableClick;
    }

    public void setCompanyEnableClick(int companyEnableClick) {
        this.companyEnableClick = companyEnableClick;
    }

    public String getCompanyFullName() {
        return companyFullName;
    }

    public void setCompanyFullName(String companyFullName) {
        this.companyFullName = companyFullName;
    }

    /**
     * companyId, eventId, exitId and fundCompanyId are independent string ids; the class never
     * checks them or ties one to another.
     */
    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * Each entity carries four name variants with no built-in fallback, so a caller choosing a
     * display name must handle cases such as the short name being null while the full name is set.
     */
    public String getCompanyIntFullName() {
        return companyIntFullName;
    }

    public void setCompanyIntFullName(String companyIntFullName) {
        this.companyIntFullName = companyIntFullName;
    }

    public String getCompanyIntShortName() {
        return companyIntShortName;
    }

    public void setCompanyIntShortName(String companyIntShortName) {
        this.companyIntShortName = companyIntShortName;
    }

    public String getCompanyShortName() {
        return companyShortName;
    }

    public void setCompanyShortName(String companyShortName) {
        this.companyShortName = companyShortName;
    }

    /**
     * currencyType is a raw code that goes with effectiveMoney; the amount on its own carries no
     * currency.
     */
    public int getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(int currencyType) {
        this.currencyType = currencyType;
    }

    /**
     * effectiveMoney is a long, unlike the double amounts in BrandFaInvestStatistic and
     * BrandInvestStatistic, so a fractional value cannot be held here.
     */
    public long getEffectiveMoney() {
        return effectiveMoney;
    }

    public void setEffectiveMoney(long effectiveMoney) {
        this.effectiveMoney = effectiveMoney;
    }

    public int getEventEnableClick() {
        return eventEnableClick;
    }

    public void setEventEnableClick(int eventEnableClick) {
        this.eventEnableClick = eventEnableClick;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getExitFullName() {
        return exitFullName;
    }

    public void setExitFullName(String exitFullName) {
        this.exitFullName = exitFullName;
    }

    /**
     * exitId is stored apart from eventId; one row may carry both, and the class requires neither.
     */
    public String getExitId() {
        return exitId;
    }

    public void setExitId(String exitId) {
        this.exitId = exitId;
    }

    public String getExitIntFullName() {
        return exitIntFullName;
    }

    public void setExitIntFullName(String exitIntFullName) {
        this.exitIntFullName = exitIntFullName;
    }

    public String getExitIntShortName() {
        return exitIntShortName;
    }

    public void setExitIntShortName(String exitIntShortName) {
        this.exitIntShortName = exitIntShortName;
    }

    public String getExitShortName() {
        return exitShortName;
    }

    public void setExitShortName(String exitShortName) {
        this.exitShortName = exitShortName;
    }

    /**
     * exitStatus and exitType are two separate raw codes, and neither setter restricts its range.
     */
    public int getExitStatus() {
        return exitStatus;
    }

    public void setExitStatus(int exitStatus) {
        this.exitStatus = exitStatus;
    }

    public int getExitType() {
        return exitType;
    }

    public void setExitType(int exitType) {
        this.exitType = exitType;
    }

    /**
     * fundCompanyId keys the fund and is separate from companyId; setting one leaves the other
     * untouched.
     */
    public String getFundCompanyId() {
        return fundCompanyId;
    }

    public void setFundCompanyId(String fundCompanyId) {
        this.fundCompanyId = fundCompanyId;
    }

    public int getFundEnableClick() {
        return fundEnableClick;
    }

    public void setFundEnableClick(int fundEnableClick) {
        this.fundEnableClick = fundEnableClick;
    }

    public String getFundFullName() {
        return fundFullName;
    }

    public void setFundFullName(String fundFullName) {
        this.fundFullName = fundFullName;
    }

    public String getFundIntFullName() {
        return fundIntFullName;
    }

    public void setFundIntFullName(String fundIntFullName) {
        this.fundIntFullName = fundIntFullName;
    }

    public String getFundIntShortName() {
        return fundIntShortName;
    }

    public void setFundIntShortName(String fundIntShortName) {
        this.fundIntShortName = fundIntShortName;
    }

    public String getFundShortName() {
        return fundShortName;
    }

    public void setFundShortName(String fundShortName) {
        this.fundShortName = fundShortName;
    }

    /**
     * investRound is kept as a raw integer code with no range check.
     */
    public int getInvestRound() {
        return investRound;
    }

    public void setInvestRound(int investRound) {
        this.investRound = investRound;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * The logo string is stored verbatim, and null is accepted.
     */
    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * transactionDate is a long with no unit conversion in this class; whatever value is set is
     * returned unchanged.
     */
    public long getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(long transactionDate) {
        this.transactionDate = transactionDate;
    }

}
