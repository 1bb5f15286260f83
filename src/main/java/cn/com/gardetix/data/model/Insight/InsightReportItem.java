/*
 * Read-only report entry with title, author, file name, report id, a file URL string, a list of
 * integer publishOrg values and a long startTime.
 */
package cn.com.gardetix.data.model.Insight;

import java.util.List;

public class InsightReportItem {

    private String title;
    private String author;
    private String fileName;
    /**
     * publishOrg holds boxed Integers, so elements can be null and unboxing them then throws.
     */
    private List<Integer> publishOrg;
    private String reportId;
    private String ossFileurl;
    private long startTime;

    public String getAuthor() {
        return author;
    }

    public String getFileName() {
        return fileName;
    }

    public List<Integer> getPublishOrg() {
        return publishOrg;
    }

    public String getOssFileurl() {
        return ossFileurl;
    }

    public String getReportId() {
        return reportId;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }
}
