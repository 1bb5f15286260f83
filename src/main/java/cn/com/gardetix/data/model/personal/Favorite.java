/*
 * Holds one favourite as flat fields plus a nested ReportImage, filled by setters and read back by
 * getters with no checks or conversions.
 */
package cn.com.gardetix.data.model.personal;

import cn.com.gardetix.data.model.report.ReportImage;

/**
 * Favourite of the user: the entity it names, or a report image.
 */
public class Favorite {
    private String contextId;
    /**
     * contextType and enableClick are raw ints stored as given, and both read 0 when never set.
     */
    private int contextType;
    private String name;
    /**
     * createTime is a long kept exactly as set; no unit or conversion is applied here.
     */
    private long createTime;
    private int enableClick;
    /**
     * The ReportImage is held by reference and is null unless setViewReportImg has run, so readers
     * must handle its absence.
     */
    private ReportImage viewReportImg;

    public String getContextId() {
        return contextId;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public int getContextType() {
        return contextType;
    }

    public void setContextType(int contextType) {
        this.contextType = contextType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }

    public ReportImage getViewReportImg() {
        return viewReportImg;
    }

    public void setViewReportImg(ReportImage viewReportImg) {
        this.viewReportImg = viewReportImg;
    }
}
