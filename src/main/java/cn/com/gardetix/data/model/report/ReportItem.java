/*
 * Describes one report in a list: id, title, start time, reportPaginat, type and tag codes,
 * industry data, publishing organisations, remark, authors and a collect flag. Only getters exist,
 * so instances are filled reflectively, as the Gson annotation on reportTags indicates.
 */
package cn.com.gardetix.data.model.report;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportItem   {

    private boolean collect;



    private String reportId;
    private String title;

    public long getStartTime() {
        return startTime;
    }

    private long startTime;
    private int reportPaginat;

    private List<Integer> reportTypes;
    private List<String> industryData;
    private List<Integer> publishOrg;
    private String remark;
    /**
     * Each entry is a ReportAuthor; the list stays null when nothing fills it.
     */
    private List<ReportAuthor> authors;
    private List<String> industryCV;
    /**
     * Gson reads this list from the JSON key "tag", not "reportTags"; renaming the field keeps
     * that mapping, while changing the annotation breaks it.
     */
    @SerializedName("tag")
    private List<Integer> reportTags;

    public String getReportId() {
        return reportId;
    }

    public String getTitle() {
        return title;
    }

    public List<Integer> getReportTypes() {
        return reportTypes;
    }

    public List<String> getIndustryData() {
        return industryData;
    }

    public List<Integer> getPublishOrg() {
        return publishOrg;
    }

    public String getRemark() {
        return remark;
    }

    public List<ReportAuthor> getAuthors() {
        return authors;
    }

    public List<String> getIndustryCV() {
        return industryCV;
    }

    public int getReportPaginat() {
        return reportPaginat;
    }

    public boolean isCollect() {
        return collect;
    }

    public List<Integer> getReportTags() {
        return reportTags;
    }
}
