/*
 * Serializable holder for three aggregate LP investment figures: a fund count, an average invest
 * fund amount and a group count, each with a plain getter and setter.
 */
package cn.com.gardetix.data.model.brand;

import java.io.Serializable;

public class BrandLpInvestStatistic implements Serializable {
    private int totalInvestFundCount;
    /**
     * Stored as given. This class does not derive the average from totalInvestFundCount, so the
     * two values can disagree.
     */
    private double avgInvestFundAmount;
    private int totalInvestGroupCount;

    public int getTotalInvestFundCount() {
        return totalInvestFundCount;
    }

    public void setTotalInvestFundCount(int totalInvestFundCount) {
        this.totalInvestFundCount = totalInvestFundCount;
    }

    public double getAvgInvestFundAmount() {
        return avgInvestFundAmount;
    }

    public void setAvgInvestFundAmount(double avgInvestFundAmount) {
        this.avgInvestFundAmount = avgInvestFundAmount;
    }

    public int getTotalInvestGroupCount() {
        return totalInvestGroupCount;
    }

    public void setTotalInvestGroupCount(int totalInvestGroupCount) {
        this.totalInvestGroupCount = totalInvestGroupCount;
    }
}
