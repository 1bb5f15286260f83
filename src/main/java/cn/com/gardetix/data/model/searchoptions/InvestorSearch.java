/*
 * Request wrapper that pairs a page parameter with investor search options. The constructor
 * creates both parts, so the getters return non-null objects unless a setter is later given null.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.io.Serializable;

public class InvestorSearch implements Serializable {
    private PageParam pageParam;
    private InvestorSearchOptions searchOption;

    public InvestorSearch() {
        pageParam = new PageParam();
        searchOption = new InvestorSearchOptions();
    }

    public PageParam getPageParam() {
        return pageParam;
    }

    public void setPageParam(PageParam pageParam) {
        this.pageParam = pageParam;
    }

    public InvestorSearchOptions getSearchOption() {
        return searchOption;
    }

    public void setSearchOption(InvestorSearchOptions searchOption) {
        this.searchOption = searchOption;
    }
}
