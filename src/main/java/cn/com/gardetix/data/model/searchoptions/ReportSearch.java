/*
 * Request wrapper for report searches. The page parameter is created up front, while the options
 * stay null until setSearchOption is called.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.io.Serializable;

public class ReportSearch implements Serializable {
    private PageParam pageParam;
    private ReportSearchOptions searchOption;

    public ReportSearch() {
        pageParam = new PageParam();
        searchOption = null;
    }

    public PageParam getPageParam() {
        return pageParam;
    }

    public void setPageParam(PageParam pageParam) {
        this.pageParam = pageParam;
    }

    public ReportSearchOptions getSearchOption() {
        return searchOption;
    }

    public void setSearchOption(ReportSearchOptions searchOption) {
        this.searchOption = searchOption;
    }
}
