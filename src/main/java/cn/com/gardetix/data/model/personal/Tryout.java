/*
 * Gathers five contact strings for one application through setters. Nothing here trims, validates
 * or formats any of them, and each field is null until set.
 */
package cn.com.gardetix.data.model.personal;

/**
 * Request body of a VIP try-out application.
 */
public class Tryout {
    private String userName;
    private String position;
    /**
     * mobile is kept as a String, so leading zeros or a plus sign survive exactly as given.
     */
    private String mobile;
    private String email;
    private String company;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}
