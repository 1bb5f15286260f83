/*
 * Holds one chart entry: an lpType int code, its lpCount and a countPercent double. Nothing here
 * computes countPercent from lpCount, so the two agree only as far as whoever sets them makes them
 * agree.
 */
package cn.com.gardetix.data.model.brand;

public class BrandLpChartItem {
    private double countPercent;
    private int lpCount;
    private int lpType;

    public double getCountPercent() {
        return countPercent;
    }

    public void setCountPercent(double countPercent) {
        this.countPercent = countPercent;
    }

    public int getLpCount() {
        return lpCount;
    }

    public void setLpCount(int lpCount) {
        this.lpCount = lpCount;
    }

    public int getLpType() {
        return lpType;
    }

    public void setLpType(int lpType) {
        this.lpType = lpType;
    }
}
