/*
 * Holds the int codes 0, 1 and 2 for three kinds of chart analysis; the class has no methods or
 * state.
 */
package cn.com.gardetix.data.model.entities;

public class ChartType {

    /**
     * 投资趋势分析
     */
    public static final int INVEST_TREND_ANALYSIS = 0;

    /**
     * 投资偏好分析
     */
    public static final int INVEST_PREFERENCE_ANALYSIS = 1;

    /**
     * 退出趋势分析
     */
    public static final int EXIT_TREND_ANALYSIS = 2;
}
