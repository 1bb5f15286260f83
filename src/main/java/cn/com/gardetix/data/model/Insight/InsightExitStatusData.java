/*
 * Read-only exit figures for one period: a count, an amount, a preformatted date string, and both
 * a numeric exitStatus and its display name.
 */
package cn.com.gardetix.data.model.Insight;

public class InsightExitStatusData {
    /**
     * count为退出数
     */
    private int count;
    private double amount;
    private String formateDateTime;
    /**
     * 退出状态名称
     */
    private String exitStatusValue;
    /**
     * Numeric status code that pairs with exitStatusValue, reading 0 when unset.
     */
    private int exitStatus;

    public int getCount() {
        return count;
    }

    public double getAmount() {
        return amount;
    }

    public String getFormateDateTime() {
        return formateDateTime;
    }

    public String getExitStatusValue() {
        return exitStatusValue;
    }

    public int getExitStatus() {
        return exitStatus;
    }
}
