package cn.com.gardetix.data.model.Insight;

import java.io.Serializable;

/**
 * Exit-status bar of one date: amount and count for IPO, M&A, resale and other.
 */
public class ChartExitStatusViewModel implements Serializable {
    private float[] money = new float[4];
    private float[] count = new float[4];

    public float[] getMoney() {
        return money;
    }

    public void setMoney(float[] money) {
        this.money = money;
    }

    public float[] getCount() {
        return count;
    }

    public void setCount(float[] count) {
        this.count = count;
    }
}
