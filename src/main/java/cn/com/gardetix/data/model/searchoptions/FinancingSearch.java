/*
 * Pairs paging settings with financing filter options in one serializable request. Both fields
 * start as new instances, so the getters return non-null values unless a setter is given null.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.io.Serializable;

public class FinancingSearch implements Serializable {
    private PageParam pageParam = new PageParam();
    private FinancingSearchOptions searchOption = new FinancingSearchOptions();

    public PageParam getPageParam() {
        return pageParam;
    }

    public void setPageParam(PageParam pageParam) {
        this.pageParam = pageParam;
    }

    public FinancingSearchOptions getSearchOption() {
        return searchOption;
    }

    public void setSearchOption(FinancingSearchOptions searchOption) {
        this.searchOption = searchOption;
    }
}
