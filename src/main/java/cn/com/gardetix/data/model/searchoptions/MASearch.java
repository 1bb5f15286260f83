/*
 * Request wrapper for MA searches that holds a page parameter and MA search options. The
 * constructor creates both, so the getters return non-null values unless a setter is given null.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.io.Serializable;

public class MASearch implements Serializable {
    private PageParam pageParam;
    private MASearchOptions searchOption;

    public MASearch() {
        pageParam = new PageParam();
        searchOption = new MASearchOptions();
    }

    public PageParam getPageParam() {
        return pageParam;
    }

    public void setPageParam(PageParam pageParam) {
        this.pageParam = pageParam;
    }

    public MASearchOptions getSearchOption() {
        return searchOption;
    }

    public void setSearchOption(MASearchOptions searchOption) {
        this.searchOption = searchOption;
    }
}
