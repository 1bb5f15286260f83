/*
 * Holds one fund entry as mutable fields with getters and setters. Every setter stores its
 * argument unchanged; unset Strings are null and numeric fields are zero.
 */
package cn.com.gardetix.data.model.entities;

public class FundItem {

    private String companyId;
    private String shortName;
    private String fullName;
    private String intShortName;
    private String intFullName;
    /**
     * fundAlias is a separate String from the name fields and is never derived from them.
     */
    private String fundAlias;
    /**
     * fundType is a raw int code, and this class does not map it to a label.
     */
    private int fundType;
    /**
     * collectStartTime is a long that defaults to 0 when never set; this class does not interpret
     * its unit.
     */
    private long collectStartTime;
    /**
     * attentionStatus and enableClick are ints with no range check, and both default to 0.
     */
    private int attentionStatus;
    private int enableClick;
    /**
     * targetCollection is a double defaulting to 0.0; targetCurrencyType and tradeMagnitude are
     * raw int codes stored beside it but never applied to it here.
     */
    private double targetCollection;
    private int targetCurrencyType;
    private int tradeMagnitude;

    public int getTradeMagnitude() {
        return tradeMagnitude;
    }

    public void setTradeMagnitude(int tradeMagnitude) {
        this.tradeMagnitude = tradeMagnitude;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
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

    public String getFundAlias() {
        return fundAlias;
    }

    public void setFundAlias(String fundAlias) {
        this.fundAlias = fundAlias;
    }

    public int getFundType() {
        return fundType;
    }

    public void setFundType(int fundType) {
        this.fundType = fundType;
    }

    public long getCollectStartTime() {
        return collectStartTime;
    }

    public void setCollectStartTime(long collectStartTime) {
        this.collectStartTime = collectStartTime;
    }

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(int attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }

    public double getTargetCollection() {
        return targetCollection;
    }

    public void setTargetCollection(double targetCollection) {
        this.targetCollection = targetCollection;
    }

    public int getTargetCurrencyType() {
        return targetCurrencyType;
    }

    public void setTargetCurrencyType(int targetCurrencyType) {
        this.targetCurrencyType = targetCurrencyType;
    }
}
