package cn.com.gardetix.data.model.searchoptions;

import java.io.Serializable;

/**
 * Paging of a list request: 1-based page index and page size (20 rows by default).
 */
public class PageParam implements Serializable {

    /** Rows per page unless a caller sets another size. */
    public static final int DEFAULT_PAGE_SIZE = 20;

    private int pageIndex = 1;
    private int pageSize = DEFAULT_PAGE_SIZE;

    /**
     * Number of pages of DEFAULT_PAGE_SIZE rows needed for totalCount rows.
     */
    public static int getTotalPage(int totalCount) {
        return (totalCount + DEFAULT_PAGE_SIZE - 1) / DEFAULT_PAGE_SIZE;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
