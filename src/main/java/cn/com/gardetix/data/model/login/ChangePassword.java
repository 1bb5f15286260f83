/*
 * Carries the old password and the new one twice as three strings, set through setters before the
 * object is used. Nothing here compares newPwd with repeatPwd or checks any value, and unset
 * fields stay null.
 */
package cn.com.gardetix.data.model.login;

/**
 * Request body of the change-password call.
 */
public class ChangePassword {
    private String oldPwd;
    private String newPwd;
    private String repeatPwd;

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public String getRepeatPwd() {
        return repeatPwd;
    }

    public void setRepeatPwd(String repeatPwd) {
        this.repeatPwd = repeatPwd;
    }
}
