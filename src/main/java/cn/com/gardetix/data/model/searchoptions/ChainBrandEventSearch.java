/*
 * Bundles paging settings with brand-event options for a chain query. Both fields start as new
 * instances. Unlike the other request wrappers in this package, this class is not Serializable.
 */
package cn.com.gardetix.data.model.searchoptions;

public class ChainBrandEventSearch {
    private PageParam pageParam = new PageParam();
    private ChainBrandEventSearchOptions searchOption = new ChainBrandEventSearchOptions();

    public PageParam getPageParam() {
        return pageParam;
    }

    public void setPageParam(PageParam pageParam) {
        this.pageParam = pageParam;
    }

    public ChainBrandEventSearchOptions getSearchOption() {
        return searchOption;
    }

    public void setSearchOption(ChainBrandEventSearchOptions searchOption) {
        this.searchOption = searchOption;
    }
}
