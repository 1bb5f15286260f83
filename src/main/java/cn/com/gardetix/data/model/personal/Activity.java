/*
 * Read-only record describing an activity with sharing, QR code and timing data. It has only
 * getters and no constructor, so its fields are filled outside ordinary Java calls, such as by
 * reflection, or stay at null and 0.
 */
package cn.com.gardetix.data.model.personal;

public class Activity {
    private String shareTitle;
    private String shareDescription;
    private String shareThumb;
    private String activityPage;
    /**
     * beginTime, endTime and openingTime are longs, and the flags canPicShare, canShare and
     * isQrCode are ints. Absent values therefore read as 0 rather than false or null.
     */
    private long beginTime;
    private int canPicShare;
    private int canShare;
    private int dataStatus;
    private long endTime;
    private String id;
    private int isQrCode;
    private long openingTime;
    /**
     * qrCodeAddr is a separate string from url, activityPage and sharePage, and nothing in this
     * class ties it to isQrCode.
     */
    private String qrCodeAddr;
    private String sharePage;
    private int status;
    private String title;
    private String url;

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDescription() {
        return shareDescription;
    }

    public String getShareThumb() {
        return shareThumb;
    }

    public String getActivityPage() {
        return activityPage;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public int getCanPicShare() {
        return canPicShare;
    }

    public int getCanShare() {
        return canShare;
    }

    public int getDataStatus() {
        return dataStatus;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public int getIsQrCode() {
        return isQrCode;
    }

    public long getOpeningTime() {
        return openingTime;
    }

    public String getQrCodeAddr() {
        return qrCodeAddr;
    }

    public String getSharePage() {
        return sharePage;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
