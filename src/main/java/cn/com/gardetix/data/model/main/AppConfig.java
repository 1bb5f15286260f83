/*
 * Groups three parts of app configuration: an upgrade description, per-platform search strings and
 * per-platform service phone values, each in its own static nested class. Callers reach them
 * through the getters. upgradeVersion and searchregex can also be replaced through setters, while
 * servicePhone keeps whatever it was filled with. Each getter returns the stored nested object
 * itself, so changes made through that object's setters show up in this AppConfig. Any part never
 * filled comes back null, so callers must check it before reading its fields.
 */
package cn.com.gardetix.data.model.main;

public class AppConfig {

    private UpgradeVersion upgradeVersion;
    private Searchregex searchregex;
    /**
     * Unlike the two fields above, this one has no setter, so code holding an AppConfig can read
     * it but not replace it.
     */
    private ServicePhone servicePhone;

    public UpgradeVersion getUpgradeVersion() {
        return upgradeVersion;
    }

    public void setUpgradeVersion(UpgradeVersion upgradeVersion) {
        this.upgradeVersion = upgradeVersion;
    }

    public ServicePhone getServicePhone() {
        return servicePhone;
    }

    public Searchregex getSearchregex() {
        return searchregex;
    }

    public void setSearchregex(Searchregex searchregex) {
        this.searchregex = searchregex;
    }

    /**
     * Static nested holder for version data per platform. Android and iOS each have a display
     * version String, two int version numbers, a description and a status int. Because it is
     * static, it can be created and filled on its own and then attached with setUpgradeVersion.
     */
    public static class UpgradeVersion {

        private String productName;
        private String androidShowVersion;
        /**
         * Only the int version fields can be compared numerically. The show versions are Strings
         * and would need parsing before any ordering.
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

        /**
         * packageUrl has a getter but no setter, unlike every other field in this class, so
         * setters alone cannot fill it.
         */
        private String packageUrl;

        public String getPackageUrl() {
            return packageUrl;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getAndroidShowVersion() {
            return androidShowVersion;
        }

        public void setAndroidShowVersion(String androidShowVersion) {
            this.androidShowVersion = androidShowVersion;
        }

        public int getAndroidCurrentVersion() {
            return androidCurrentVersion;
        }

        public void setAndroidCurrentVersion(int androidCurrentVersion) {
            this.androidCurrentVersion = androidCurrentVersion;
        }

        public int getAndroidUserfulVersion() {
            return androidUserfulVersion;
        }

        public void setAndroidUserfulVersion(int androidUserfulVersion) {
            this.androidUserfulVersion = androidUserfulVersion;
        }

        public String getAndroidDescribe() {
            return androidDescribe;
        }

        public void setAndroidDescribe(String androidDescribe) {
            this.androidDescribe = androidDescribe;
        }

        public int getAndroidVersionStatus() {
            return androidVersionStatus;
        }

        public void setAndroidVersionStatus(int androidVersionStatus) {
            this.androidVersionStatus = androidVersionStatus;
        }

        public String getIosShowVersion() {
            return iosShowVersion;
        }

        public void setIosShowVersion(String iosShowVersion) {
            this.iosShowVersion = iosShowVersion;
        }

        public int getIosCurrentVersion() {
            return iosCurrentVersion;
        }

        public void setIosCurrentVersion(int iosCurrentVersion) {
            this.iosCurrentVersion = iosCurrentVersion;
        }

        public int getIosUserfulVersion() {
            return iosUserfulVersion;
        }

        public void setIosUserfulVersion(int iosUserfulVersion) {
            this.iosUserfulVersion = iosUserfulVersion;
        }

        public String getIosDescribe() {
            return iosDescribe;
        }

        public void setIosDescribe(String iosDescribe) {
            this.iosDescribe = iosDescribe;
        }

        public int getIosVersionStatus() {
            return iosVersionStatus;
        }

        public void setIosVersionStatus(int iosVersionStatus) {
            this.iosVersionStatus = iosVersionStatus;
        }
    }

    /**
     * Holds four settable String values, one each for android, ios and pc plus a remark. Nothing
     * here compiles or checks them, so the strings are stored exactly as given.
     */
    public static class Searchregex {
        private String android;
        private String ios;
        private String pc;
        private String remark;

        public String getAndroid() {
            return android;
        }

        public void setAndroid(String android) {
            this.android = android;
        }

        public String getIos() {
            return ios;
        }

        public void setIos(String ios) {
            this.ios = ios;
        }

        public String getPc() {
            return pc;
        }

        public void setPc(String pc) {
            this.pc = pc;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * Has the same four-field shape as Searchregex but only getters, so its values stay null
     * unless something fills the private fields directly.
     */
    public static class ServicePhone {
        private String android;
        private String ios;
        private String pc;
        private String remark;

        public String getAndroid() {
            return android;
        }

        public String getIos() {
            return ios;
        }

        public String getPc() {
            return pc;
        }

        public String getRemark() {
            return remark;
        }
    }
}
