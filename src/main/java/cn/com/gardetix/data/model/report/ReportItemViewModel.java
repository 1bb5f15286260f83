/*
 * Holds one report row as display strings plus an int page count, filled and read through plain
 * accessors with no logic.
 */
package cn.com.gardetix.data.model.report;

/**
 * Display-ready report row.
 */
public class ReportItemViewModel {
    private String reportId;
    private String title;
    private String industry;
    private String type;
    /**
     * date is already text, and this class does no parsing or formatting of it.
     */
    private String date;
    private String source;
    private String reportTag;
    /**
     * authors is one string, so more than one name must already be combined into it.
     */
    private String authors;
    /**
     * pages reads 0 when never set.
     */
    private int pages;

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

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getReportTag() {
        return reportTag;
    }

    public void setReportTag(String reportTag) {
        this.reportTag = reportTag;
    }

    public String getAuthors() {
        return authors;
    }

    public void setAuthors(String authors) {
        this.authors = authors;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
