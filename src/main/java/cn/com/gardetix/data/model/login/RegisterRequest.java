/*
 * Mutable registration input whose caller fills in a username, password, SMS code and activity id
 * through setters. Any field left unset stays null, or 0 for activityId.
 */
package cn.com.gardetix.data.model.login;

public class RegisterRequest {

    /**
     * A primitive int, so "no activity" cannot be told apart from an explicit 0.
     */
    private int activityId;
    private String password;
    private String smsCode;
    private String username;

    public int getActivityId() {
        return activityId;
    }

    public String getPassword() {
        return password;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getUsername() {
        return username;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
