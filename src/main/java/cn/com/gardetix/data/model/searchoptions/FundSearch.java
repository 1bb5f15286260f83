/*
 * Pairs paging settings with fund filter options in one serializable request. Both fields start as
 * fresh instances, so the getters return non-null values unless a setter is given null.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.io.Serializable;

public class FundSearch implements Serializable {
    private PageParam pageParam = new PageParam();
    private FundSearchOptions searchOption = new FundSearchOptions();

    public PageParam getPageParam() {
        return pageParam;
    }

    public void setPageParam(PageParam pageParam) {
        this.pageParam = pageParam;
    }

    public FundSearchOptions getSearchOption() {
        return searchOption;
    }

    public void setSearchOption(FundSearchOptions searchOption) {
        this.searchOption = searchOption;
    }
}
