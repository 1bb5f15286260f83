/*
 * Request wrapper for people searches that holds a page parameter and people search options. The
 * constructor creates both, so the getters return non-null values unless a setter is given null.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.io.Serializable;

public class PeopleSearch implements Serializable {
    private PageParam pageParam;
    private PeopleSearchOptions searchOption;

    public PeopleSearch() {
        pageParam = new PageParam();
        searchOption = new PeopleSearchOptions();
    }

    public PageParam getPageParam() {
        return pageParam;
    }

    public void setPageParam(PageParam pageParam) {
        this.pageParam = pageParam;
    }

    public PeopleSearchOptions getSearchOption() {
        return searchOption;
    }

    public void setSearchOption(PeopleSearchOptions searchOption) {
        this.searchOption = searchOption;
    }
}
