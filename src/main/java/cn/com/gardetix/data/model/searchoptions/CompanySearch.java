/*
 * Pairs paging settings with company filter options in one serializable request. Both fields start
 * as new instances, so the getters return non-null values unless a setter is given null.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.io.Serializable;

public class CompanySearch implements Serializable{
    private PageParam pageParam = new PageParam();
    private CompanySearchOptions searchOption = new CompanySearchOptions();

    public PageParam getPageParam() {
        return pageParam;
    }

    public void setPageParam(PageParam pageParam) {
        this.pageParam = pageParam;
    }

    public CompanySearchOptions getSearchOption() {
        return searchOption;
    }

    public void setSearchOption(CompanySearchOptions searchOption) {
        this.searchOption = searchOption;
    }
}
