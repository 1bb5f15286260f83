/*
 * Read-only figures for one investment round in one period: the round number, a count, an amount
 * and a preformatted date string.
 */
package cn.com.gardetix.data.model.Insight;

public class InsightRoundData {

    /**
     * 轮次
     */
    private int investRound;
    private int count;
    private double amount;
    private String formateDateTime;

    public int getCount() {
        return count;
    }

    public double getAmount() {
        return amount;
    }

    public String getFormateDateTime() {
        return formateDateTime;
    }

    public int getInvestRound() {
        return investRound;
    }
}
