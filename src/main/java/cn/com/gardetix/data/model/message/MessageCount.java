/*
 * Mutable pair of int counters, sysCount and userCount, read and written through plain getters and
 * setters. Both start at 0.
 */
package cn.com.gardetix.data.model.message;

public class MessageCount {

    private int sysCount;
    private int userCount;

    public int getSysCount() {
        return sysCount;
    }

    public void setSysCount(int sysCount) {
        this.sysCount = sysCount;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }
}
