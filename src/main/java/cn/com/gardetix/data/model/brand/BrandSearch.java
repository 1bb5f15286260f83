/*
 * Serializable search request pairing paging state with brand filter options. Both fields are
 * created eagerly, so a new instance is usable without calling setters. The setters accept any
 * replacement, including null.
 */
package cn.com.gardetix.data.model.brand;

import cn.com.gardetix.data.model.searchoptions.PageParam;

import java.io.Serializable;

public class BrandSearch implements Serializable {
    private PageParam pageParam = new PageParam();
    private BrandSearchOptions searchOption = new BrandSearchOptions();

    public PageParam getPageParam() {
        return pageParam;
    }

    public void setPageParam(PageParam pageParam) {
        this.pageParam = pageParam;
    }

    public BrandSearchOptions getSearchOption() {
        return searchOption;
    }

    public void setSearchOption(BrandSearchOptions searchOption) {
        this.searchOption = searchOption;
    }
}
