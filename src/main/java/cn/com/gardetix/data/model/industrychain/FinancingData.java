/*
 * Holds a yearly financing count, a double amount and a String year, readable through getters
 * only. Without setters, only reflection-based mapping can fill the fields.
 */
package cn.com.gardetix.data.model.industrychain;

public class FinancingData {
    private int financingCount;
    private double financingAmount;
    private String year;

    public double getFinancingAmount() {
        return financingAmount;
    }

    public int getFinancingCount() {
        return financingCount;
    }

    public String getYear() {
        return year;
    }
}
