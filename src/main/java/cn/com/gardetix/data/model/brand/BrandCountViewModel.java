/*
 * Holds display-ready investment statistics for a brand, mostly as strings. Each string setter
 * turns a null or empty argument into a fixed placeholder text, so a getter returns either the
 * given text or that placeholder, but only once its setter has run; a field never set stays null.
 * The amount is a double that gets no such substitution.
 */
package cn.com.gardetix.data.model.brand;

import android.text.TextUtils;

/**
 * 品牌详情-品牌投资统计（投资事件数、投资金额等）ViewModel
 * 文本值为空时显示"未披露"
 */
public class BrandCountViewModel {
    // 投资事件数
    private String investEventCount;
    // 投资金额
    private double investAmount;
    // 退出事件数
    private String exitEventCount;
    // 投资轮次
    private String roundCount;
    // 投资公司数
    private String investCompanyCount;
    // 投资公司IPO数
    private String investCompanyIpoCount;

    /**
     * No placeholder applies to the amount, so an undisclosed amount and a real zero both read
     * back as 0.0.
     */
    public double getInvestAmount() {
        return investAmount;
    }

    public void setInvestAmount(double investAmount) {
        this.investAmount = investAmount;
    }

    public String getExitEventCount() {
        return exitEventCount;
    }

    public void setExitEventCount(String exitEventCount) {
        // TextUtils.isEmpty is true for both null and "", so either becomes the placeholder, while
        // a string of spaces is kept as given.
        this.exitEventCount = (TextUtils.isEmpty(exitEventCount)) ? "未披露" : exitEventCount;
    }

    public String getInvestEventCount() {
        return investEventCount;
    }

    public void setInvestEventCount(String investEventCount) {
        this.investEventCount = (TextUtils.isEmpty(investEventCount)) ? "未披露" : investEventCount;

    }

    public String getRoundCount() {
        return roundCount;
    }

    public void setRoundCount(String roundCount) {
        this.roundCount = (TextUtils.isEmpty(roundCount)) ? "未披露" : roundCount;

    }

    public String getInvestCompanyCount() {
        return investCompanyCount;
    }

    public void setInvestCompanyCount(String investCompanyCount) {
        this.investCompanyCount = (TextUtils.isEmpty(investCompanyCount)) ? "未披露" : investCompanyCount;

    }

    public String getInvestCompanyIpoCount() {
        return investCompanyIpoCount;
    }

    public void setInvestCompanyIpoCount(String investCompanyIpoCount) {
        this.investCompanyIpoCount = (TextUtils.isEmpty(investCompanyIpoCount)) ? "未披露" : investCompanyIpoCount;
    }
}
