/*
 * Serializable entry for one time label, holding round counts and money amounts as two parallel
 * float arrays.
 */
package cn.com.gardetix.data.model.Insight;

import java.io.Serializable;

public class ChartRoundViewModel implements Serializable{

    private String time;
    /**
     * Both arrays start with 10 zeroed slots. The getters return the live arrays, and the setters
     * replace them outright, so the length may change.
     */
    private float[] roundCount = new float[10];
    private float[] money  = new float[10];

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public float[] getRoundCount() {
        return roundCount;
    }

    public void setRoundCount(float[] roundCount) {
        this.roundCount = roundCount;
    }

    public float[] getMoney() {
        return money;
    }

    public void setMoney(float[] money) {
        this.money = money;
    }
}
