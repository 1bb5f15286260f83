/*
 * Aggregated insight figures: two monthly series of ChartDataBean points, an attention status,
 * relation-event count and amount with their percentages, and an industry string. It also holds
 * invest maxima and a total, four name strings each for the count and amount sides, and a report
 * count with its percentage. The series and the status are read-only, while the scalar figures can
 * be both read and set.
 */
package cn.com.gardetix.data.model.Insight;

import java.util.List;

public class InsightDataModel {
    /**
     * The two monthly lists and attentionCv1Status have getters only, so they stay null or 0
     * unless filled by direct field access such as deserialization.
     */
    private List<ChartDataBean> analyzeReportByMonthsList;
    private List<ChartDataBean> analyzeRelationEventByMonthsList;
    private int attentionCv1Status;

    /**
     * Field and accessors both spell relationEventcount with a lowercase c, so renaming the field
     * changes the name seen by reflection.
     */
    private int relationEventcount;
    private double relationEventCountPer;
    /**
     * relationEventAmount and investAmountMax are long, so they hold whole numbers only, while
     * ChartDataBean amounts are double.
     */
    private long relationEventAmount;
    private double relationEventAmountPer;
    private String industryCv1;
    /**
     * The invest fields come in two parallel groups, by count and by amount, each with a max value
     * and ShortName, FullName, IntShortName and IntFullName strings. investTotalCount stands apart
     * as a single int.
     */
    private int investCountMax;
    private long investAmountMax;
    private int investTotalCount;
    private String investCountShortName;
    private String investCountFullName;
    private String investCountIntShortName;
    private String investCountIntFullName;
    private String investAmountShortName;
    private String investAmountFullName;
    private String investAmountIntShortName;
    private String investAmountIntFullName;
    /**
     * reportCount is a String, unlike the numeric counts beside it, so nothing here can add or
     * compare it without parsing; reportCountPer stays a double.
     */
    private String reportCount;
    private double reportCountPer;

    public int getAttentionCv1Status() {
        return attentionCv1Status;
    }

    public List<ChartDataBean> getAnalyzeRelationEventByMonthsList() {
        return analyzeRelationEventByMonthsList;
    }

    public List<ChartDataBean> getAnalyzeReportByMonthsList() {
        return analyzeReportByMonthsList;
    }

    /**
     * One point in a monthly series, made of a float count, a double amount and a preformatted
     * date string. It has only getters, so unset points read as 0, 0.0 and null.
     */
    public static class ChartDataBean {
        private float count;
        private double amount;
        /**
         * formateDateTime is kept as text exactly as received, and nothing here parses it into a
         * date.
         */
        private String formateDateTime;

        public float getCount() {
            return count;
        }

        public double getAmount() {
            return amount;
        }

        public String getFormateDateTime() {
            return formateDateTime;
        }
    }

    /**
     * From here on each figure has both a getter and a setter, so code can build or adjust these
     * values directly, unlike the lists and status above.
     */
    public int getRelationEventcount() {
        return relationEventcount;
    }

    public void setRelationEventcount(int relationEventcount) {
        this.relationEventcount = relationEventcount;
    }

    public double getRelationEventCountPer() {
        return relationEventCountPer;
    }

    public void setRelationEventCountPer(double relationEventCountPer) {
        this.relationEventCountPer = relationEventCountPer;
    }

    public long getRelationEventAmount() {
        return relationEventAmount;
    }

    public void setRelationEventAmount(long relationEventAmount) {
        this.relationEventAmount = relationEventAmount;
    }

    public double getRelationEventAmountPer() {
        return relationEventAmountPer;
    }

    public void setRelationEventAmountPer(double relationEventAmountPer) {
        this.relationEventAmountPer = relationEventAmountPer;
    }

    /**
     * industryCv1 is a plain string, and no mapping to a list or code is done here.
     */
    public String getIndustryCv1() {
        return industryCv1;
    }

    public void setIndustryCv1(String industryCv1) {
        this.industryCv1 = industryCv1;
    }

    /**
     * investCountMax is an int while investAmountMax is a long, so the amount side can exceed the
     * int range.
     */
    public int getInvestCountMax() {
        return investCountMax;
    }

    public void setInvestCountMax(int investCountMax) {
        this.investCountMax = investCountMax;
    }

    public long getInvestAmountMax() {
        return investAmountMax;
    }

    public void setInvestAmountMax(long investAmountMax) {
        this.investAmountMax = investAmountMax;
    }

    public int getInvestTotalCount() {
        return investTotalCount;
    }

    public void setInvestTotalCount(int investTotalCount) {
        this.investTotalCount = investTotalCount;
    }

    public String getInvestCountShortName() {
        return investCountShortName;
    }

    public void setInvestCountShortName(String investCountShortName) {
        this.investCountShortName = investCountShortName;
    }

    public String getInvestCountFullName() {
        return investCountFullName;
    }

    public void setInvestCountFullName(String investCountFullName) {
        this.investCountFullName = investCountFullName;
    }

    public String getInvestCountIntShortName() {
        return investCountIntShortName;
    }

    public void setInvestCountIntShortName(String investCountIntShortName) {
        this.investCountIntShortName = investCountIntShortName;
    }

    public String getInvestCountIntFullName() {
        return investCountIntFullName;
    }

    public void setInvestCountIntFullName(String investCountIntFullName) {
        this.investCountIntFullName = investCountIntFullName;
    }

    public String getInvestAmountShortName() {
        return investAmountShortName;
    }

    public void setInvestAmountShortName(String investAmountShortName) {
        this.investAmountShortName = investAmountShortName;
    }

    public String getInvestAmountFullName() {
        return investAmountFullName;
    }

    public void setInvestAmountFullName(String investAmountFullName) {
        this.investAmountFullName = investAmountFullName;
    }

    public String getInvestAmountIntShortName() {
        return investAmountIntShortName;
    }

    public void setInvestAmountIntShortName(String investAmountIntShortName) {
        this.investAmountIntShortName = investAmountIntShortName;
    }

    public String getInvestAmountIntFullName() {
        return investAmountIntFullName;
    }

    public void setInvestAmountIntFullName(String investAmountIntFullName) {
        this.investAmountIntFullName = investAmountIntFullName;
    }

    public String getReportCount() {
        return reportCount;
    }

    public void setReportCount(String reportCount) {
        this.reportCount = reportCount;
    }

    public double getReportCountPer() {
        return reportCountPer;
    }

    public void setReportCountPer(double reportCountPer) {
        this.reportCountPer = reportCountPer;
    }
}
