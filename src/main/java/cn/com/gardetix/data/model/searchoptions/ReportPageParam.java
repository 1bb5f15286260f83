/*
 * Wraps one int page-range type for the report filter. The no-argument constructor leaves pageType
 * at 0, and neither constructor nor setter checks the value.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.io.Serializable;

/**
 * Report page-count filter, one page-range type each.
 */
public class ReportPageParam implements Serializable {
    private int pageType;

    public ReportPageParam() {
    }

    public ReportPageParam(int pageType) {
        this.pageType = pageType;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }
}
