/*
 * Mutable record for one investor: ids, names, a logo, a click flag, a managed amount with its
 * currency code, a financing count, an attention flag, a list of integer type codes and a
 * magnitude code. Every field has a plain getter and setter with no logic or validation.
 */
package cn.com.gardetix.data.model.entities;

import java.util.List;

public class InvestorItem {

    private String companyId;
    private String shortName;
    private String fullName;
    private String intShortName;
    private String intFullName;
    private String logo;
    private int enableClick;
    /**
     * managementMoney and managementCurrencyType are separate fields with separate setters, so
     * this class does not keep an amount and its currency code in step.
     */
    private double managementMoney;
    private int managementCurrencyType;
    private int financingCount;
    private int attentionStatus;
    /**
     * The list passed to setOrgTypeData is stored as is and returned by getOrgTypeData, so both
     * sides share one list; it is null until set.
     */
    private List<Integer> orgTypeData;

    /**
     * These accessors come before the tradeMagnitude field they use, which Java allows because
     * instance fields can be referenced from methods regardless of declaration order.
     */
    public int getTradeMagnitude() {
        return tradeMagnitude;
    }

    public void setTradeMagnitude(int tradeMagnitude) {
        this.tradeMagnitude = tradeMagnitude;
    }

    private int tradeMagnitude;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }

    public double getManagementMoney() {
        return managementMoney;
    }

    public void setManagementMoney(double managementMoney) {
        this.managementMoney = managementMoney;
    }

    public int getManagementCurrencyType() {
        return managementCurrencyType;
    }

    public void setManagementCurrencyType(int managementCurrencyType) {
        this.managementCurrencyType = managementCurrencyType;
    }

    public int getFinancingCount() {
        return financingCount;
    }

    public void setFinancingCount(int financingCount) {
        this.financingCount = financingCount;
    }

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(int attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public List<Integer> getOrgTypeData() {
        return orgTypeData;
    }

    public void setOrgTypeData(List<Integer> orgTypeData) {
        this.orgTypeData = orgTypeData;
    }
}
