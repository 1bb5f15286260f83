/*
 * Read-only holder of a mobile number, a logo and two int status codes. With no setters or
 * constructor, the fields stay null or 0 unless filled by reflection.
 */
package cn.com.gardetix.data.model.personal;

public class AccountOverview {
    private String mobile;
    private String logo;
    private int licenseStatus;
    private int userStatus;

    public String getMobile() {
        return mobile;
    }

    public int getLicenseStatus() {
        return licenseStatus;
    }

    public String getLogo() {
        return logo;
    }

    public int getUserStatus() {
        return userStatus;
    }
}
