/*
 * Holds one industry point of a chart as strings. count and money arrive as text, so a caller must
 * parse them before any arithmetic.
 */
package cn.com.gardetix.data.model.entities;

/**
 * One industry of an industry-preference chart as the server sends it.
 */
public class ChartIndustry {
    private String coordinate;
    private String industryCv1;
    private String count;
    /**
     * Kept as a String, so no rounding or overflow happens here.
     */
    private String money;

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public String getIndustryCv1() {
        return industryCv1;
    }

    public void setIndustryCv1(String industryCv1) {
        this.industryCv1 = industryCv1;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
