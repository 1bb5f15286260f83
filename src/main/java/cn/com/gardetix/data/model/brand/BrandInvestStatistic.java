/*
 * Holds a brand's investment totals as four integer counts and one double amount, with plain
 * getters and setters and no cross-checks, so the IPO count, for example, is never compared with
 * the company count. It is Serializable without a declared serialVersionUID, so adding, removing
 * or retyping a field changes the default one and can make older serialized copies unreadable.
 */
package cn.com.gardetix.data.model.brand;

import java.io.Serializable;

/**
 * 品牌详情-品牌投资统计
 */

public class BrandInvestStatistic implements Serializable {

    // 投资事件总数
    private int totalInvestEventCount;
    //总投资金额
    private double totalInvestAmount;
    // 投资公司总数
    private int totalInvestCompany;
    // 投资公司IPO总数
    private int totalInvestCompanyIpo;
    // 总退出数
    private int totalExitEventCount;

    public int getTotalInvestEventCount() {
        return totalInvestEventCount;
    }

    public void setTotalInvestEventCount(int totalInvestEventCount) {
        this.totalInvestEventCount = totalInvestEventCount;
    }

    /**
     * The total amount is a double, so very large sums can lose precision in their lowest digits.
     */
    public double getTotalInvestAmount() {
        return totalInvestAmount;
    }

    public void setTotalInvestAmount(double totalInvestAmount) {
        this.totalInvestAmount = totalInvestAmount;
    }

    public int getTotalInvestCompany() {
        return totalInvestCompany;
    }

    public void setTotalInvestCompany(int totalInvestCompany) {
        this.totalInvestCompany = totalInvestCompany;
    }

    public int getTotalInvestCompanyIpo() {
        return totalInvestCompanyIpo;
    }

    public void setTotalInvestCompanyIpo(int totalInvestCompanyIpo) {
        this.totalInvestCompanyIpo = totalInvestCompanyIpo;
    }

    public int getTotalExitEventCount() {
        return totalExitEventCount;
    }

    public void setTotalExitEventCount(int totalExitEventCount) {
        this.totalExitEventCount = totalExitEventCount;
    }
}
