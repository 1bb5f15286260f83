/*
 * Read-only view of one report image: ids, path, source, headline, title, page index, publishing
 * organisations, and both a numeric start time and string start and end times.
 */
package cn.com.gardetix.data.model.report;

import java.util.List;

public class ReportImage {

    private String imgId;
    private String imgPath;
    private String imageSource;
    private String headline;
     /**
      * Numeric start time, held apart from the string imgStartTime and imgEndTime fields; nothing
      * here converts between them.
      */
     private long startTime;
    private String title;

    public String getImgStartTime() {
        return imgStartTime;
    }

    private String imgStartTime;

    public String getImgEndTime() {
        return imgEndTime;
    }

    private String imgEndTime;

    public int getPageIndex() {
        return pageIndex;
    }

    private int pageIndex;

    public List<String> getPublishOrg() {
        return publishOrg;
    }

    /**
     * Strings here, while ReportItem keeps its publishOrg as integers.
     */
    private List<String> publishOrg;

    public String getImgId() {
        return imgId;
    }


    public String getReportId() {
        return reportId;
    }



    private String reportId;

    public String getImgPath() {
        return imgPath;
    }

    public String getImageSource() {
        return imageSource;
    }

    public String getHeadline() {
        return headline;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }


}
