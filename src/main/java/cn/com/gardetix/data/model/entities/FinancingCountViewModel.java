/*
 * Holds summary values for display; its String setters replace missing text with the placeholder
 * "未披露".
 */
package cn.com.gardetix.data.model.entities;

import android.text.TextUtils;

public class FinancingCountViewModel {
    private String count;
    private double money;
    private String nextRoundCount;
    private String ipoCount;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        // TextUtils.isEmpty is true for null or zero length, so setCount(null) and setCount("")
        // both store "未披露", while " " and "12" are stored as given.
        this.count = TextUtils.isEmpty(count)?"未披露":count;
    }

    public double getMoney() {
        return money;
    }

    /**
     * money gets no placeholder; a double cannot be null, so it stays 0 when never set.
     */
    public void setMoney(double money) {
        this.money = money;
    }

    public String getNextRoundCount() {
        return nextRoundCount;
    }

    public void setNextRoundCount(String nextRoundCount) {
        this.nextRoundCount = TextUtils.isEmpty(nextRoundCount)?"未披露":nextRoundCount;
    }

    public String getIpoCount() {
        return ipoCount;
    }

    public void setIpoCount(String ipoCount) {
        this.ipoCount = TextUtils.isEmpty(ipoCount)?"未披露":ipoCount;
    }
}
