/*
 * Read-only row with a float amount, an int count and exit count, four name forms, an industryCv1
 * string and a createTime string. It has only getters, so every field is filled from outside the
 * class.
 */
package cn.com.gardetix.data.model.Insight;

public class InsightInvestTopData {

    /**
     * amount is a float, which keeps only about seven significant digits, so large amounts are
     * rounded.
     */
    private float amount;
    private int count;
    private int exitCount;
    private String shortName;
    private String fullName;
    private String intShortName;
    private String intFullName;
    private String industryCv1;
    /**
     * createTime is stored as unparsed text.
     */
    private String createTime;

    public float getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }

    public int getExitCount() {
        return exitCount;
    }

    public String getShortName() {
        return shortName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getIntShortName() {
        return intShortName;
    }

    public String getIntFullName() {
        return intFullName;
    }

    public String getIndustryCv1() {
        return industryCv1;
    }

    public String getCreateTime() {
        return createTime;
    }
}
