/*
 * Pairs paging settings with exit-search filter options in one serializable request. Both fields
 * start as fresh instances, so the getters return non-null values unless a setter is given null.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.io.Serializable;

public class ExitsSearch implements Serializable {
    private PageParam pageParam = new PageParam();
    private ExitsSearchOptions searchOption = new ExitsSearchOptions();

    public PageParam getPageParam() {
        return pageParam;
    }

    public void setPageParam(PageParam pageParam) {
        this.pageParam = pageParam;
    }

    public ExitsSearchOptions getSearchOption() {
        return searchOption;
    }

    public void setSearchOption(ExitsSearchOptions searchOption) {
        this.searchOption = searchOption;
    }
}
