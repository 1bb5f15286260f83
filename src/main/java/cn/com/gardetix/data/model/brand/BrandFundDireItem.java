/*
 * Pairs one industryCv1 label with a count as one slice of an industry-direction pie chart;
 * neither value is checked, so zero or negative counts pass through.
 */
package cn.com.gardetix.data.model.brand;

/**
 * 品牌详情-投资偏好：行业方向饼图
 */

public class BrandFundDireItem {

    private int count;
    private String industryCv1;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getIndustryCv1() {
        return industryCv1;
    }

    public void setIndustryCv1(String industryCv1) {
        this.industryCv1 = industryCv1;
    }
}
