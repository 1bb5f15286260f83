/*
 * Holds three FA totals for a brand: an event count plus two double amounts, one for financing and
 * one for mergers. It is Serializable without an explicit serialVersionUID, so the default one is
 * derived from the class shape, and changing the fields can make copies serialized earlier
 * unreadable.
 */
package cn.com.gardetix.data.model.brand;

import java.io.Serializable;

/**
 * 品牌详情-FA统计
 */

public class BrandFaInvestStatistic implements Serializable {

    // 事件总数
    private int totalEventCount;
    // 融资金额
    private double totalFinancingAmount;
    // 并购金额
    private double totalMergeAmount;

    public int getTotalEventCount() {
        return totalEventCount;
    }

    public void setTotalEventCount(int totalEventCount) {
        this.totalEventCount = totalEventCount;
    }

    public double getTotalFinancingAmount() {
        return totalFinancingAmount;
    }

    public void setTotalFinancingAmount(double totalFinancingAmount) {
        this.totalFinancingAmount = totalFinancingAmount;
    }

    public double getTotalMergeAmount() {
        return totalMergeAmount;
    }

    public void setTotalMergeAmount(double totalMergeAmount) {
        this.totalMergeAmount = totalMergeAmount;
    }
}
