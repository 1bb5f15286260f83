/*
 * Request wrapper for report-image searches that holds a page parameter and optional image search
 * options.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.io.Serializable;

public class ReportImageSearch implements Serializable {
    private PageParam pageParam;
    private ReportImageSearchOptions searchOption;


    public ReportImageSearch() {
        pageParam = new PageParam();
        // Unlike most other wrappers, the options start null, so getSearchOption returns null
        // until a setter is called; ReportImageSearchOptions.isDefault treats null as default.
        searchOption = null;
    }

    public PageParam getPageParam() {
        return pageParam;
    }

    public void setPageParam(PageParam pageParam) {
        this.pageParam = pageParam;
    }

    public ReportImageSearchOptions getSearchOption() {
        return searchOption;
    }

    public void setSearchOption(ReportImageSearchOptions searchOption) {
        this.searchOption = searchOption;
    }
}
