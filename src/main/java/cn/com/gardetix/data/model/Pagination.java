/*
 * Generic page holder: the paging figures pageIndex, pageSize, totalPage, totalCount and size, and
 * the rows of type T. Every figure is stored as set, and none is computed from another or from
 * resultData.
 */
package cn.com.gardetix.data.model;

import java.util.List;

/**
 * One page of a list answer: paging figures and the rows of this page.
 */
public class Pagination<T> {
    private int pageIndex;
    private int pageSize;
    /**
     * Not derived: with totalCount 45 and pageSize 20, this class does not produce 3; totalPage
     * holds only what is set.
     */
    private int totalPage;
    private int totalCount;
    private int size;
    private List<T> resultData;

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

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<T> getResultData() {
        return resultData;
    }

    public void setResultData(List<T> resultData) {
        this.resultData = resultData;
    }
}
