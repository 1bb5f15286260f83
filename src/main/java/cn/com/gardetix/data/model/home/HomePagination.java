/*
 * Holds one page of home events as received: the total count, the event list and refresh metadata
 * in the nested ExtMeta. The getters return the stored list and metadata objects themselves, so
 * changes made through them show in this page.
 */
package cn.com.gardetix.data.model.home;

import java.util.List;

/**
 * Page of home events with its refresh metadata; not a Pagination, so RxPresenter.convertResponse
 * leaves the converted data alone.
 */
public class HomePagination {
    private int totalCount;
    /**
     * resultData is null until it is set, because there is no empty-list default.
     */
    private List<HomeEvent> resultData;
    private ExtMeta extMeta;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<HomeEvent> getResultData() {
        return resultData;
    }

    public void setResultData(List<HomeEvent> resultData) {
        this.resultData = resultData;
    }

    public ExtMeta getExtMeta() {
        return extMeta;
    }

    public void setExtMeta(ExtMeta extMeta) {
        this.extMeta = extMeta;
    }

    /**
     * Refresh metadata of a home event page.
     */
    public static class ExtMeta {
        /**
         * ExtMeta carries modifyTime in addition to newEventNums and lastRefreshTime, whereas the
         * display-side HomePaginationViewModel.HomeEventTime has no field for modifyTime.
         */
        private int newEventNums;
        /**
         * Both times are Strings and are not parsed here.
         */
        private String lastRefreshTime;
        private String modifyTime;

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

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }
    }
}
