/*
 * Pairs paging settings with agency filter options in one serializable request object. Both fields
 * start as fresh instances, so the getters return non-null values unless a setter is given null.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.io.Serializable;

public class AgencySearch implements Serializable {
    private PageParam pageParam = new PageParam();
    private AgencySearchOptions searchOption = new AgencySearchOptions();

    public PageParam getPageParam() {
        return pageParam;
    }

    public void setPageParam(PageParam pageParam) {
        this.pageParam = pageParam;
    }

    public AgencySearchOptions getSearchOption() {
        return searchOption;
    }

    public void setSearchOption(AgencySearchOptions searchOption) {
        this.searchOption = searchOption;
    }
}
