/*
 * Holds one report result row as six strings, with no int values, read and written through plain
 * accessors.
 */
package cn.com.gardetix.data.model.search;

/**
 * Display-ready report row of the search results.
 */
public class SearchReportViewModel {
    private String reportId;
    private String title;
    /**
     * startTime is text, so any date formatting has already been applied to it.
     */
    private String startTime;
    private String source;
    /**
     * tagName and tags are both single strings. tags is not a list, so several tags arrive
     * combined in one value.
     */
    private String tagName;
    private String tags;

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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
