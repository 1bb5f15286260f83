/*
 * Serializable chart data grouped by time. It holds a list of time labels, a map from string keys
 * to ChartRoundViewModel entries, and stored maxima as a float maxCount and a double maxMoney.
 */
package cn.com.gardetix.data.model.Insight;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ChartRoundModel implements Serializable {

    private List<String> times;
    /**
     * ChartRoundViewModel is Serializable, so the whole object can be written out as long as the
     * chosen list and map classes are serializable too.
     */
    private Map<String, ChartRoundViewModel> map;
    private float maxCount;
    private double maxMoney;

    public List<String> getTimes() {
        return times;
    }

    public void setTimes(List<String> times) {
        this.times = times;
    }

    public Map<String, ChartRoundViewModel> getMap() {
        return map;
    }

    public void setMap(Map<String, ChartRoundViewModel> map) {
        this.map = map;
    }

    public float getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
    }

    public double getMaxMoney() {
        return maxMoney;
    }

    public void setMaxMoney(double maxMoney) {
        this.maxMoney = maxMoney;
    }
}
