/*
 * Holds a yearly IPO count, a double amount and a String year, exposed by getters only. The fields
 * stay 0 or null unless they are filled reflectively.
 */
package cn.com.gardetix.data.model.industrychain;

public class IpoData {
    private int ipoCount;
    private double ipoAmount;
    private String year;

    public double getIpoAmount() {
        return ipoAmount;
    }

    public int getIpoCount() {
        return ipoCount;
    }

    public String getYear() {
        return year;
    }
}
