package cn.com.gardetix.data.model.report;

/**
 * Detail of a report: where its file can be read.
 */
public class ReportDetail {
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
