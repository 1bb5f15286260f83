/*
 * Holds one report row as five strings: id, title, start time, a file address and sources. Every
 * field is null until set.
 */
package cn.com.gardetix.data.model.Insight;

/**
 * Display-ready report row of the insight page.
 */
public class InsightReportViewModel {
    private String reportId;
    private String title;
    /**
     * startTime is a string, so ordering by it compares text rather than times.
     */
    private String startTime;
    /**
     * ossFileurl holds the report file's address as a plain string; nothing here checks its form.
     */
    private String ossFileurl;
    private String sources;

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getOssFileurl() {
        return ossFileurl;
    }

    public void setOssFileurl(String ossFileurl) {
        this.ossFileurl = ossFileurl;
    }

    public String getSources() {
        return sources;
    }

    public void setSources(String sources) {
        this.sources = sources;
    }
}
