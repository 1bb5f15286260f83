/*
 * Read-only version record for one product. It has the same per-platform Android and iOS version
 * fields as AppConfig.UpgradeVersion, plus an id, a product type, creator and modifier ids with
 * their times, and a status. It has no setters and no packageUrl, so it carries no package
 * location and cannot be edited once filled.
 */
package cn.com.gardetix.data.model.main;

public class AppVersion {
    private int id;
    private int productType;
    private String productName;
    private String androidShowVersion;
    /**
     * As in UpgradeVersion, each platform has a String show version and two int versions. Only the
     * ints compare numerically: 12 < 13 holds, but as Strings "1.10" sorts before "1.9".
     */
    private int androidCurrentVersion;
    private int androidUserfulVersion;
    private String androidDescribe;
    private int androidVersionStatus;
    private String iosShowVersion;
    private int iosCurrentVersion;
    private int iosUserfulVersion;
    private String iosDescribe;
    private int iosVersionStatus;
    private String createId;
    private long createTime;
    private String modifyId;
    private long modifyTime;
    private int status;

    public int getId() {
        return id;
    }

    public int getProductType() {
        return productType;
    }

    public String getProductName() {
        return productName;
    }

    public String getAndroidShowVersion() {
        return androidShowVersion;
    }

    public int getAndroidCurrentVersion() {
        return androidCurrentVersion;
    }

    public int getAndroidUserfulVersion() {
        return androidUserfulVersion;
    }

    public String getAndroidDescribe() {
        return androidDescribe;
    }

    public int getAndroidVersionStatus() {
        return androidVersionStatus;
    }

    public String getIosShowVersion() {
        return iosShowVersion;
    }

    public int getIosCurrentVersion() {
        return iosCurrentVersion;
    }

    public int getIosUserfulVersion() {
        return iosUserfulVersion;
    }

    public String getIosDescribe() {
        return iosDescribe;
    }

    public int getIosVersionStatus() {
        return iosVersionStatus;
    }

    public String getCreateId() {
        return createId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getModifyId() {
        return modifyId;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public int getStatus() {
        return status;
    }
}
