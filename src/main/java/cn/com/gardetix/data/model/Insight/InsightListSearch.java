/*
 * Request body built from two nested beans, one for paging and one for an industry filter. Both
 * start null, so a caller creates and sets each before sending.
 */
package cn.com.gardetix.data.model.Insight;

/**
 * Request body of the insight lists: paging and the industry.
 */
public class InsightListSearch {
    /**
     * Both bean types are static nested classes, so each can be built on its own before being
     * attached.
     */
    private PageParamBean pageParam;
    private SearchOptionBean searchOption;

    public PageParamBean getPageParam() {
        return pageParam;
    }

    public void setPageParam(PageParamBean pageParam) {
        this.pageParam = pageParam;
    }

    public SearchOptionBean getSearchOption() {
        return searchOption;
    }

    public void setSearchOption(SearchOptionBean searchOption) {
        this.searchOption = searchOption;
    }

    /**
     * Paging of an insight list request.
     */
    public static class PageParamBean {
        /**
         * pageIndex and pageSize are ints that read 0 until set; no base or bound is checked here.
         */
        private int pageIndex;
        private int pageSize;

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /**
     * Industry filter of an insight list request.
     */
    public static class SearchOptionBean {
        /**
         * The industry value used as the filter, kept as a string; null until set.
         */
        private String industryCv1;

        public String getIndustryCv1() {
            return industryCv1;
        }

        public void setIndustryCv1(String industryCv1) {
            this.industryCv1 = industryCv1;
        }
    }
}
