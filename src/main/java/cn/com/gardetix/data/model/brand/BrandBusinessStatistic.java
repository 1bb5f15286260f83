/*
 * Plain holder of six separate integer counts for a brand's business overview; no method derives
 * one count from another, so each getter returns exactly what its setter last stored, or 0 if it
 * was never set.
 */
package cn.com.gardetix.data.model.brand;

/**
 * 品牌详情中-业务概况模块统计
 */

public class BrandBusinessStatistic {
    // 机构数量
    private int orgCount;
    // 基金数量
    private int fundCount;
    // LP数量
    private int lpCount;
    // 投资人—LP
    private int investorLpCount;
    // 其他数量
    private int otherCount;
    // 疑似机构数量
    private int suspectedCount;

    public int getOrgCount() {
        return orgCount;
    }

    public void setOrgCount(int orgCount) {
        this.orgCount = orgCount;
    }

    public int getFundCount() {
        return fundCount;
    }

    public void setFundCount(int fundCount) {
        this.fundCount = fundCount;
    }

    public int getLpCount() {
        return lpCount;
    }

    public void setLpCount(int lpCount) {
        this.lpCount = lpCount;
    }

    public int getOtherCount() {
        return otherCount;
    }

    public void setOtherCount(int otherCount) {
        this.otherCount = otherCount;
    }

    public int getSuspectedCount() {
        return suspectedCount;
    }

    public void setSuspectedCount(int suspectedCount) {
        this.suspectedCount = suspectedCount;
    }

	/**
	 * The investor-LP count is kept apart from lpCount, and setting one never changes the other,
	 * so any combined figure has to be computed outside this class.
	 */
	public int getInvestorLpCount() {
		return investorLpCount;
	}

	public void setInvestorLpCount(int investorLpCount) {
		this.investorLpCount = investorLpCount;
	}
    
}
