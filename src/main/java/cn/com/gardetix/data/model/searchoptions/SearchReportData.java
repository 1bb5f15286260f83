/*
 * Holds one report row through plain getters and setters with no logic. Each list is stored
 * exactly as given and stays null until set, so callers must null-check before iterating.
 * publishOrg carries integer codes rather than names.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.util.List;

/**
 * Report row of the search and industry-chain report lists.
 */
public class SearchReportData {
    private String reportId;
    private String title;
    /**
     * A bare long with no unit conversion here; whatever the server sends is stored unchanged.
     */
    private long startTime;
    private List<Integer> publishOrg;
    private List<String> relDomains;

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

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public List<Integer> getPublishOrg() {
        return publishOrg;
    }

    public void setPublishOrg(List<Integer> publishOrg) {
        this.publishOrg = publishOrg;
    }

    public List<String> getRelDomains() {
        return relDomains;
    }

    public void setRelDomains(List<String> relDomains) {
        this.relDomains = relDomains;
    }
}
