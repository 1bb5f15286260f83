/*
 * Pairs paging settings with chain-company filter options. Both fields start as new instances, so
 * the getters never return null unless a setter is given null.
 */
package cn.com.gardetix.data.model.searchoptions;

public class ChainCompanySearch {

    private PageParam pageParam = new PageParam();
    private ChainCompanySearchOptions searchOption = new ChainCompanySearchOptions();

    public PageParam getPageParam() {
        return pageParam;
    }

    public void setPageParam(PageParam pageParam) {
        this.pageParam = pageParam;
    }

    public ChainCompanySearchOptions getSearchOption() {
        return searchOption;
    }

    public void setSearchOption(ChainCompanySearchOptions searchOption) {
        this.searchOption = searchOption;
    }
}
