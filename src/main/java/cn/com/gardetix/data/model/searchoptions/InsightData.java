/*
 * Holds one point of a chart series, which InsightService returns as lists for its financing,
 * merge, exit and IPO calls. The date is kept as a string label, so any parsing or ordering is
 * left to the caller.
 */
package cn.com.gardetix.data.model.searchoptions;

/**
 * One point of an insight trend series: date label, amount and count.
 */
public class InsightData {
    private String formateDateTime;
    private double amount;
    private int count;

    public String getFormateDateTime() {
        return formateDateTime;
    }

    public void setFormateDateTime(String formateDateTime) {
        this.formateDateTime = formateDateTime;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
