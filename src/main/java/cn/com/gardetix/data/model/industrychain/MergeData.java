/*
 * Holds a yearly merger count, a double amount and a String year, exposed by getters only. The
 * fields stay 0 or null unless they are filled reflectively.
 */
package cn.com.gardetix.data.model.industrychain;

public class MergeData {
    private int mergeCount;
    private double mergeAmount;
    private String year;

    public double getMergeAmount() {
        return mergeAmount;
    }

    public int getMergeCount() {
        return mergeCount;
    }

    public String getYear() {
        return year;
    }
}
