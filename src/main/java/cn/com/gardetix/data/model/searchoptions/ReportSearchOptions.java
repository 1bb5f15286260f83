/*
 * Report search filters built on SearchOptions keywords and ordering: industries, publishing
 * organisations, times, report types and tags, page ranges, cycle types and an order type. The
 * constructor gives every collection and nested param a fresh empty value and leaves orderByType
 * null. The static isDefault reports whether all of these, the keywords and the inherited order-by
 * clause are still untouched.
 */
package cn.com.gardetix.data.model.searchoptions;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReportSearchOptions extends SearchOptions implements Serializable {
    private IndustrySearchParam industries;

    private PublishOrgSearchParam publishOrgs;

    private List<TimeSearchParam> times;

    private List<Integer> reportTypes;

    private List<Integer> reportTags;

    private List<ReportPageParam> pages;

    private List<Integer> cycleTypes; //周期频率

    /**
     * Boxed so that null means no order type was chosen. isDefault tests for null, so any value,
     * including 0, marks the options as changed.
     */
    private Integer orderByType;

    public ReportSearchOptions() {
        orderByType = null;
        reportTypes = new ArrayList<>();

        industries = new IndustrySearchParam();

        publishOrgs = new PublishOrgSearchParam();

        reportTags = new ArrayList<>();

        pages = new ArrayList<ReportPageParam>();

        times = new ArrayList<>();

        cycleTypes = new ArrayList<>();
    }

    /**
     * Java binds && tighter than ||, so this reads as null || (filters && clause), and null
     * options return true before getOrderByClause is reached. Otherwise the clause must be null or
     * zero-length per TextUtils.isEmpty. reportTypes, reportTags, pages, times and cycleTypes must
     * not have been set to null, because isEmpty is called on them.
     */
    public static boolean isDefault(ReportSearchOptions options) {
        return options == null ||
                (options.reportTypes.isEmpty()
                        && IndustrySearchParam.isDefault(options.industries)
                        && PublishOrgSearchParam.isDefault(options.publishOrgs)
                        && options.reportTags.isEmpty()
                        && options.pages.isEmpty()
                        && options.times.isEmpty()
                        && options.cycleTypes.isEmpty()
                        && options.orderByType == null
                        && options.getKeyWords().isEmpty()) && TextUtils.isEmpty(options.getOrderByClause());
    }

    public IndustrySearchParam getIndustries() {
        return industries;
    }

    public void setIndustries(IndustrySearchParam industries) {
        this.industries = industries;
    }

    public PublishOrgSearchParam getPublishOrgs() {
        return publishOrgs;
    }

    public void setPublishOrgs(PublishOrgSearchParam publishOrgs) {
        this.publishOrgs = publishOrgs;
    }

    public List<TimeSearchParam> getTimes() {
        return times;
    }

    public void setTimes(List<TimeSearchParam> times) {
        this.times = times;
    }

    public List<Integer> getReportTypes() {
        return reportTypes;
    }

    public void setReportTypes(List<Integer> reportTypes) {
        this.reportTypes = reportTypes;
    }

    public List<Integer> getReportTags() {
        return reportTags;
    }

    public void setReportTags(List<Integer> reportTags) {
        this.reportTags = reportTags;
    }

    public List<ReportPageParam> getPages() {
        return pages;
    }

    public void setPages(List<ReportPageParam> pages) {
        this.pages = pages;
    }

    public List<Integer> getCycleTypes() {
        return cycleTypes;
    }

    public void setCycleTypes(List<Integer> cycleTypes) {
        this.cycleTypes = cycleTypes;
    }

    public Integer getOrderByType() {
        return orderByType;
    }

    public void setOrderByType(Integer orderByType) {
        this.orderByType = orderByType;
    }
}
