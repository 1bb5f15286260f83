/*
 * Holds a start and end date string plus a time type that starts at 2. The dates are plain
 * strings, so nothing here checks their format or that the start precedes the end.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.io.Serializable;

/**
 * Time filter: a range of yyyy-MM-dd dates and its type (2 = custom range).
 */
public class TimeSearchParam implements Serializable {
    private String startTime;
    private String endTime;
    private int timeType = 2;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }
}
