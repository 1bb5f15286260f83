/*
 * Carries two report totals; with no setters or constructor, both stay 0 unless filled
 * reflectively.
 */
package cn.com.gardetix.data.model.report;

public class ReportCount {

    private int reportCount;
    private int reportImgCount;

    public int getReportCount() {
        return reportCount;
    }


    public int getReportImgCount() {
        return reportImgCount;
    }


}
