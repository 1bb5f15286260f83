/*
 * Request wrapper for new-issue searches that holds a page parameter and new-issue options. The
 * constructor creates both, so the getters return non-null values unless a setter is given null.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.io.Serializable;

public class NewIssueSearch implements Serializable {
    private PageParam pageParam;
    private NewIssueSearchOptions searchOption;

    public NewIssueSearch() {
        pageParam = new PageParam();
        searchOption = new NewIssueSearchOptions();
    }

    public PageParam getPageParam() {
        return pageParam;
    }

    public void setPageParam(PageParam pageParam) {
        this.pageParam = pageParam;
    }

    public NewIssueSearchOptions getSearchOption() {
        return searchOption;
    }

    public void setSearchOption(NewIssueSearchOptions searchOption) {
        this.searchOption = searchOption;
    }
}
