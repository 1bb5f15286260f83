/*
 * Request wrapper for LP searches that holds a page parameter and LP search options. The
 * constructor creates both, so neither getter returns null unless a setter is given null.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.io.Serializable;

public class LPSearch implements Serializable {
    private PageParam pageParam;
    private LPSearchOptions searchOption;

    public LPSearch() {
        pageParam = new PageParam();
        searchOption = new LPSearchOptions();
    }

    public PageParam getPageParam() {
        return pageParam;
    }

    public void setPageParam(PageParam pageParam) {
        this.pageParam = pageParam;
    }

    public LPSearchOptions getSearchOption() {
        return searchOption;
    }

    public void setSearchOption(LPSearchOptions searchOption) {
        this.searchOption = searchOption;
    }
}
