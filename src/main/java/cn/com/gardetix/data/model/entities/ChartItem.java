/*
 * Holds one chart point as three strings; count and money must be parsed before they are used as
 * numbers.
 */
package cn.com.gardetix.data.model.entities;

/**
 * One point of a count/amount chart series as the server sends it.
 */
public class ChartItem {
    private String coordinate;
    private String count;
    private String money;

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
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
