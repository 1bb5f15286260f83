/*
 * Serializable holder of sharing settings: eleven private fields, each with a plain getter and
 * setter that store values unchanged. canShare, canPicShare and isQrCode are ints rather than
 * booleans, and nothing here restricts them to 0 or 1. Every field is a String or an int, so Java
 * serialization of an instance needs nothing beyond this class.
 */
package cn.com.gardetix.data.model.home;

import java.io.Serializable;

/**
 * 分享数据的字段
 */

public class WebExtMetaBean implements Serializable {

    private int canShare;
    private String linkAddress;
    private String id;
    private String sharePage;
    /**
     * title and shareTitle are separate fields, and setting one does not fill the other.
     */
    private String title;
    private int canPicShare;
    private int isQrCode;
    private String shareTitle;
    private String shareDescription;
    private String shareThumb;
    private String qrCodeAddr;

    /**
     * qrCodeAddr is independent of isQrCode: a non-null address can sit beside isQrCode 0, and
     * this class does not reconcile the two.
     */
    public String getQrCodeAddr() {
        return qrCodeAddr;
    }

    public void setQrCodeAddr(String qrCodeAddr) {
        this.qrCodeAddr = qrCodeAddr;
    }

    public int getCanShare() {
        return canShare;
    }

    public void setCanShare(int canShare) {
        this.canShare = canShare;
    }

    public String getLinkAddress() {
        return linkAddress;
    }

    public void setLinkAddress(String linkAddress) {
        this.linkAddress = linkAddress;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSharePage() {
        return sharePage;
    }

    public void setSharePage(String sharePage) {
        this.sharePage = sharePage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCanPicShare() {
        return canPicShare;
    }

    public void setCanPicShare(int canPicShare) {
        this.canPicShare = canPicShare;
    }

    public int getIsQrCode() {
        return isQrCode;
    }

    public void setIsQrCode(int isQrCode) {
        this.isQrCode = isQrCode;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDescription() {
        return shareDescription;
    }

    public void setShareDescription(String shareDescription) {
        this.shareDescription = shareDescription;
    }

    public String getShareThumb() {
        return shareThumb;
    }

    public void setShareThumb(String shareThumb) {
        this.shareThumb = shareThumb;
    }
}
