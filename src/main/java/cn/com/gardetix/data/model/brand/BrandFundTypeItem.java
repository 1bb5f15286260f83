/*
 * Pairs an integer fundType code with its count for one fund-type statistic; both are raw ints
 * that default to 0 when unset.
 */
package cn.com.gardetix.data.model.brand;

/**
 * 品牌详情-投资偏好-按基金所属类型统计
 */

public class BrandFundTypeItem {
    private int count;
    private int fundType;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getFundType() {
        return fundType;
    }

    public void setFundType(int fundType) {
        this.fundType = fundType;
    }
}
