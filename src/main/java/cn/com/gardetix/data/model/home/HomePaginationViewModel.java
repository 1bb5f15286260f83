/*
 * Holds the display form of a page of home events: the total count, the converted rows, and the
 * new-event count with the last refresh time in HomeEventTime. Fields are filled through setters
 * and returned by reference, with no logic.
 */
package cn.com.gardetix.data.model.home;

import java.util.List;

/**
 * Display-ready page of home events.
 */
public class HomePaginationViewModel {
    private int totalCount;
    /**
     * resultData starts null, so a page that was never given rows returns null rather than an
     * empty list.
     */
    private List<HomeEventViewModel> resultData;
    private HomeEventTime extMeta;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<HomeEventViewModel> getResultData() {
        return resultData;
    }

    public void setResultData(List<HomeEventViewModel> resultData) {
        this.resultData = resultData;
    }

    public HomeEventTime getExtMeta() {
        return extMeta;
    }

    public void setExtMeta(HomeEventTime extMeta) {
        this.extMeta = extMeta;
    }

    /**
     * New-event count and refresh time shown above the list.
     */
    public static class HomeEventTime {
        /**
         * newEventNums starts at 0 and lastRefreshTime starts null until they are set.
         */
        private int newEventNums;
        private String lastRefreshTime;

        public int getNewEventNums() {
            return newEventNums;
        }

        public void setNewEventNums(int newEventNums) {
            this.newEventNums = newEventNums;
        }

        public String getLastRefreshTime() {
            return lastRefreshTime;
        }

        public void setLastRefreshTime(String lastRefreshTime) {
            this.lastRefreshTime = lastRefreshTime;
        }
    }
}
