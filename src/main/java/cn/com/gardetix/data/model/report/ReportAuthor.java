/*
 * Holds one author entry of a report: the report id, the author name and an integer star status,
 * each read by Gson from the JSON key of the same name given in its annotation.
 */
package cn.com.gardetix.data.model.report;

import com.google.gson.annotations.SerializedName;

public class ReportAuthor {



    @SerializedName("reportId")
    private int reportId;
    @SerializedName("authorName")
    private String authorName;
    /**
     * A plain int, so it reads 0 when the JSON omits the key.
     */
    @SerializedName("starStatus")
    private int starStatus;

    public int getReportId() {
        return reportId;
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }




    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public int getStarStatus() {
        return starStatus;
    }

    public void setStarStatus(int starStatus) {
        this.starStatus = starStatus;
    }
}
