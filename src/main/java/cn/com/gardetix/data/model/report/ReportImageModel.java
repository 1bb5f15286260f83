/*
 * Carries one chart image together with the id and title of the report it belongs to, as a
 * setter-filled bean read by getters. Every value except the page number is a string, so dates and
 * ranges arrive already as text and no parsing happens here.
 */
package cn.com.gardetix.data.model.report;

/**
 * Display-ready report chart image.
 */
public class ReportImageModel {
    /**
     * imageId and reportId are separate strings, and nothing here checks that the image really
     * belongs to that report.
     */
    private String imageId;
    private String imageUrl;
    private String imageTitle;
    private String imageSource;
    private String imageDateRange;
    /**
     * The page number is an int that reads 0 when never set, which cannot be told apart from a
     * page set to 0.
     */
    private int imagePageNumber;
    /**
     * updatedAt is text, not a time value, so comparing or sorting by it compares strings.
     */
    private String updatedAt;
    private String reportId;
    private String reportTitle;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageTitle() {
        return imageTitle;
    }

    public void setImageTitle(String imageTitle) {
        this.imageTitle = imageTitle;
    }

    public String getImageSource() {
        return imageSource;
    }

    public void setImageSource(String imageSource) {
        this.imageSource = imageSource;
    }

    public String getImageDateRange() {
        return imageDateRange;
    }

    public void setImageDateRange(String imageDateRange) {
        this.imageDateRange = imageDateRange;
    }

    public int getImagePageNumber() {
        return imagePageNumber;
    }

    public void setImagePageNumber(int imagePageNumber) {
        this.imagePageNumber = imagePageNumber;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getReportTitle() {
        return reportTitle;
    }

    public void setReportTitle(String reportTitle) {
        this.reportTitle = reportTitle;
    }
}
