/*
 * Gathers the sections of a brand detail into one object: a BrandBasicInfo, business counts,
 * investment, LP and FA statistics, and a paginated team list. It only stores and returns
 * references, so nothing is copied, checked or derived. Each section stays null until its setter
 * runs, so code reading this object must cope with a missing section.
 */
package cn.com.gardetix.data.model.brand;

import cn.com.gardetix.data.model.Pagination;

/**
 * 品牌详情基本数据
 */

public class BrandDetail {
    // 品牌基本信息
    private BrandBasicInfo basicInfo;
    // 品牌概况统计相关
    private BrandBusinessStatistic businessStatistic;
    // 品牌投资统计数据
    private BrandInvestStatistic investStatistic;
    // LP出资数据
    private BrandLpInvestStatistic lpInvestStatistic;
    // FA统计数据
    private BrandFaInvestStatistic faInvestStatistic;
    // 品牌相关团队
    private Pagination<BrandTeamModel> teamData;

    public BrandBasicInfo getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(BrandBasicInfo basicInfo) {
        this.basicInfo = basicInfo;
    }

    public BrandBusinessStatistic getBusinessStatistic() {
        return businessStatistic;
    }

    public void setBusinessStatistic(BrandBusinessStatistic businessStatistic) {
        this.businessStatistic = businessStatistic;
    }

    public BrandInvestStatistic getInvestStatistic() {
        return investStatistic;
    }

    public void setInvestStatistic(BrandInvestStatistic investStatistic) {
        this.investStatistic = investStatistic;
    }

    public BrandLpInvestStatistic getLpInvestStatistic() {
        return lpInvestStatistic;
    }

    public void setLpInvestStatistic(BrandLpInvestStatistic lpInvestStatistic) {
        this.lpInvestStatistic = lpInvestStatistic;
    }

    public BrandFaInvestStatistic getFaInvestStatistic() {
        return faInvestStatistic;
    }

    public void setFaInvestStatistic(BrandFaInvestStatistic faInvestStatistic) {
        this.faInvestStatistic = faInvestStatistic;
    }

    /**
     * The team entries arrive wrapped in a Pagination of BrandTeamModel rather than a plain list,
     * and this class never unwraps or merges pages.
     */
    public Pagination<BrandTeamModel> getTeamData() {
        return teamData;
    }

    public void setTeamData(Pagination<BrandTeamModel> teamData) {
        this.teamData = teamData;
    }
}
