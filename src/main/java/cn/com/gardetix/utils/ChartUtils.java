/*
 * Static helpers that set up MPAndroidChart views from caller lists: combined bar-and-line charts,
 * vertical and horizontal bar charts, stacked bar charts, pie charts paired with a RecyclerView
 * list, and a bare filled line chart. The nested axis formatter, axis renderer and marker views
 * support them. Each setter builds its entries at x = 0, 1, … n-1 in list order. The formatters
 * and markers then cast an entry's x back to an int and use it as an index into that same list, so
 * the list a marker holds must be the one the chart was filled from. Axis maxima are derived from
 * the largest value. X limits are padded by half a slot once the data is set, and the chart is
 * redrawn or animated last. Several setters reuse the chart's first data set when one already
 * exists and swap only its values.
 */
package cn.com.gardetix.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.Insight.ChartExitStatusModel;
import cn.com.gardetix.data.model.Insight.ChartExitStatusViewModel;
import cn.com.gardetix.data.model.Insight.ChartRoundModel;
import cn.com.gardetix.data.model.Insight.ChartRoundViewModel;
import cn.com.gardetix.data.model.entities.ChartIndustryModel;
import cn.com.gardetix.data.model.entities.ChartViewModel;
import cn.com.gardetix.data.model.entities.PieItemData;
import cn.com.gardetix.modules.entities.adapter.ChartAdapter;
import cn.com.gardetix.modules.widgets.RingView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.XAxisRendererHorizontalBarChart;
import com.github.mikephil.charting.utils.FSize;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The outer class has no fields. Every method is static and works only on the chart, list and
 * values it is given.
 */
public class ChartUtils {

    /**
     * Delegates to the full overload with the limit lines off and marker type 1, whose popup shows
     * the label, the line value as a count and the bar value as a formatted amount.
     */
    public static void setColumnarChart(final CombinedChart mChart, final List<ChartViewModel> data, float rotate, final int labelCount, boolean scrollToEnd) {
        setColumnarChart(mChart, data, rotate, false, labelCount, scrollToEnd);
    }

    /**
     * Bars from getBarValues are plotted against the left axis and a line from getLineValues
     * against the right axis, both at x = position. A null or empty list returns before anything
     * is touched, so the chart keeps whatever it showed before.
     */
    public static void setColumnarChart(final CombinedChart mChart, final List<ChartViewModel> data, float rotate, boolean showLimitLine, final int labelCount, boolean scrollToEnd) {
        if (data == null || data.size() == 0) return;
        final List<String> xAxisValues = new ArrayList<>();
        final List<Float> lineValues = new ArrayList<>();
        final List<Float> barValues = new ArrayList<>();
        // The three lists stay parallel by index. The x formatter reads xAxisValues by entry x,
        // and the marker reads data by the same x.
        for (ChartViewModel dataModel : data) {
            xAxisValues.add(dataModel.getxAxisValues());
            lineValues.add(dataModel.getLineValues());
            barValues.add(dataModel.getBarValues());
        }

        mChart.getDescription().setEnabled(false);
        mChart.setPinchZoom(false);
        // Marker type 1 formats the popup from the ChartViewModel at the touched x, so data must
        // stay in the order used to build the entries.
        mChart.setMarker(new ChartMarkerView(mChart.getContext(), R.layout.item_chart_marker, 1, data));
        mChart.setHardwareAccelerationEnabled(true);
        mChart.setPadding(0, 0, 0, 60);
        // Bars are drawn first, so the line and its ringed circles sit on top of them.
        mChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        mChart.setDrawGridBackground(true);
        mChart.setGridBackgroundResource(R.drawable.watermark);
        XAxis nXAxis = mChart.getXAxis();
        nXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        nXAxis.setDrawGridLines(false);
        nXAxis.setDrawAxisLine(false);
        nXAxis.setGranularity(1f);
        nXAxis.setLabelRotationAngle(rotate);
        nXAxis.setLabelCount(labelCount);
        nXAxis.setTextColor(Color.parseColor("#555555"));
        nXAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Values outside 0..n-1 get an empty label, so the padding slots at -0.5 and n-0.5
                // stay blank. Fractional values are truncated, so 2.7 shows the label at index 2.
                if (value < 0 || value > (xAxisValues.size() - 1))
                    return "";
                int round = (int) value;
                return xAxisValues.get(round);
            }
        });
        // These limits only hold until setData below. After that they are replaced by the data
        // range plus half a unit on each side.
        nXAxis.setAxisMinimum(1f);
        nXAxis.setAxisMaximum(6f);

        YAxis axisLeft = mChart.getAxisLeft();
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setDrawGridLines(true);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setGridColor(Color.parseColor("#DDDDDD"));
        axisLeft.setTextColor(Color.parseColor("#999999"));
        // The left maximum rounds the largest bar up to the next multiple of its power of ten. For
        // 3750, log10 is 3.57, i = 3, 3750 / 1000 = 3.75 truncates to 3, plus 1 gives 4, and a =
        // 4000. For 0.5, i = 0 and a = 1.
        float maxBar = Float.valueOf((Collections.max(barValues))).floatValue();
        double log10 = Math.log10(maxBar);
        int i = (int) log10;
        int top1 = (int) (maxBar / Math.pow(10, i)) + 1;
        float a = (float) (top1 * Math.pow(10, i));
        // A zero maximum gives log10 = -Infinity, i = Integer.MIN_VALUE, and 10^i underflows to 0.
        // Then 0 / 0 is NaN, which casts to 0, so top1 = 1, a = 1 × 0 = 0, and the axis falls back
        // to 5.
        axisLeft.setAxisMaximum(a == 0 ? 5f : a);
        axisLeft.setAxisMinimum(0f);
        axisLeft.setLabelCount(5);

        YAxis axisRight = mChart.getAxisRight();
        axisRight.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisRight.setDrawGridLines(true);
        // The later false wins, so only the left axis draws horizontal grid lines. The right axis
        // just carries its labels.
        axisRight.setDrawGridLines(false);
        axisRight.setDrawAxisLine(false);
        axisRight.setTextColor(Color.parseColor("#999999"));
        // Dividing by 10f and multiplying back leaves a float unchanged, so top is the largest
        // line value plus 10. c is that times 1.1, truncated. A maximum of 37 gives 47 and then
        // 51.7, so the right axis tops out at 51.
        float top = Collections.max(lineValues) / 10f * 10f + 10f;
        int c = (int) (top * 1.1);  //把最大值放大1.1倍
        axisRight.setAxisMaximum(c == 0 ? 5f : c);
        axisRight.setAxisMinimum(0f);
        axisRight.setLabelCount(5);
        // Each dashed limit line marks the mean of one series on the axis that series is plotted
        // against: orange for bar amounts on the left, green for line counts on the right. For
        // example, bars 10, 20 and 30 put the left line at 20.
        if (showLimitLine) {
            {   // 金额的均值线
                float barA = 0;
                for (int i1 = 0; i1 < barValues.size(); i1++) {
                    barA += barValues.get(i1);
                }

                // The empty label draws the line without text. The size is nonzero here because
                // empty data returned at the top.
                LimitLine limitLine = new LimitLine(barA / barValues.size(), "");
                limitLine.setLineWidth(1f);
                limitLine.enableDashedLine(10f, 10f, 0f);
                limitLine.setLineColor(Color.parseColor("#FFA03E"));
                axisLeft.addLimitLine(limitLine);
            }

            {   // 次数的均值线
                float barA = 0;
                for (int i1 = 0; i1 < lineValues.size(); i1++) {
                    barA += lineValues.get(i1);
                }

                LimitLine limitLine = new LimitLine(barA / lineValues.size(), "");
                limitLine.setLineWidth(1f);
                limitLine.enableDashedLine(10f, 10f, 0f);
                limitLine.setLineColor(Color.parseColor("#389E0D"));
                axisRight.addLimitLine(limitLine);
            }
        }

        Legend legend = mChart.getLegend();
        legend.setEnabled(false);


        // CombinedData keeps one BarData and one LineData side by side. Each is built by its own
        // helper with the same x = position rule.
        CombinedData combinedData = new CombinedData();
        combinedData.setData(generateBarData(barValues));
        combinedData.setData(generateLineData(lineValues));

        mChart.setData(combinedData);

        // These must come after setData, because the range is read from the data just set. x runs
        // 0..n-1, so 5 items give limits -0.5 and 4.5, and the outer bars are not cut in half.
        nXAxis.setAxisMinimum(mChart.getCombinedData().getXMin() - 0.5f);
        nXAxis.setAxisMaximum(mChart.getCombinedData().getXMax() + 0.5f);

        mChart.setExtraTopOffset(20);
        mChart.setExtraBottomOffset(10);
        // At most labelCount x units are visible at once. Scaling is switched off just after, so
        // the remaining items are reached only by dragging.
        mChart.setVisibleXRangeMaximum(labelCount);
        mChart.setScaleEnabled(false);
        mChart.setScaleYEnabled(false);
        // Moving to the largest int scrolls as far right as the viewport allows, so the last items
        // in the list are shown first.
        if (scrollToEnd) {
            mChart.moveViewToX(Integer.MAX_VALUE);
        }
        mChart.animateX(1000);
        mChart.invalidate();
    }

    /**
     * Same flow as the overload above, with three differences: the marker type comes from the
     * caller, the left-axis labels get a percent suffix, and the computed axis maxima are applied
     * as they are.
     */
    public static void setColumnarChart(final CombinedChart mChart, final List<ChartViewModel> data, float rotate, boolean showLimitLine, final int labelCount, boolean scrollToEnd, int type) {
        if (data == null || data.size() == 0) return;
        final List<String> xAxisValues = new ArrayList<>();
        final List<Float> lineValues = new ArrayList<>();
        final List<Float> barValues = new ArrayList<>();
        for (ChartViewModel dataModel : data) {
            xAxisValues.add(dataModel.getxAxisValues());
            lineValues.add(dataModel.getLineValues());
            barValues.add(dataModel.getBarValues());
        }

        mChart.getDescription().setEnabled(false);
        mChart.setPinchZoom(false);
        // The caller's type picks the popup text and placement in ChartMarkerView, for example 3
        // for count plus percentage share.
        mChart.setMarker(new ChartMarkerView(mChart.getContext(), R.layout.item_chart_marker, type, data));
        mChart.setHardwareAccelerationEnabled(true);
        mChart.setPadding(0, 0, 0, 60);
        mChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        mChart.setDrawGridBackground(true);
        mChart.setGridBackgroundResource(R.drawable.watermark);
        XAxis nXAxis = mChart.getXAxis();
        nXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        nXAxis.setDrawGridLines(false);
        nXAxis.setDrawAxisLine(false);
        nXAxis.setGranularity(1f);
        nXAxis.setLabelRotationAngle(rotate);
        nXAxis.setLabelCount(labelCount);
        nXAxis.setTextColor(Color.parseColor("#555555"));
        nXAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value < 0 || value > (xAxisValues.size() - 1))
                    return "";
                int round = (int) value;
                return xAxisValues.get(round);
            }
        });
        nXAxis.setAxisMinimum(1f);
        nXAxis.setAxisMaximum(6f);

        YAxis axisLeft = mChart.getAxisLeft();
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setDrawGridLines(true);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setGridColor(Color.parseColor("#DDDDDD"));
        axisLeft.setTextColor(Color.parseColor("#999999"));
        axisLeft.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates toward zero before the suffix is added, so 37.9 shows as 37%
                // and 100.0 as 100%.
                return (int) value + "%";
            }
        });
        // Same power-of-ten rounding as the other overload: a largest bar of 42 gives i = 1, 4 + 1
        // = 5, and a maximum of 50.
        float maxBar = Float.valueOf((Collections.max(barValues))).floatValue();
        double log10 = Math.log10(maxBar);
        int i = (int) log10;
        int top1 = (int) (maxBar / Math.pow(10, i)) + 1;
        float a = (float) (top1 * Math.pow(10, i));
        axisLeft.setAxisMaximum(a);
        axisLeft.setAxisMinimum(0f);
        axisLeft.setLabelCount(5);

        YAxis axisRight = mChart.getAxisRight();
        axisRight.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisRight.setDrawGridLines(true);
        axisRight.setDrawGridLines(false);
        axisRight.setDrawAxisLine(false);
        axisRight.setTextColor(Color.parseColor("#999999"));
        // The largest line value plus 10, times 1.1, truncated. A largest count of 20 gives 30 ×
        // 1.1 = 33.
        float top = Collections.max(lineValues) / 10f * 10f + 10f;
        int c = (int) (top * 1.1);  //把最大值放大1.1倍
        axisRight.setAxisMaximum(c);
        axisRight.setAxisMinimum(0f);
        axisRight.setLabelCount(5);
        // The mean lines work as in the other overload: the bar mean on the left axis, the line
        // mean on the right.
        if (showLimitLine) {
            {   // 金额的均值线
                float barA = 0;
                for (int i1 = 0; i1 < barValues.size(); i1++) {
                    barA += barValues.get(i1);
                }

                LimitLine limitLine = new LimitLine(barA / barValues.size(), "");
                limitLine.setLineWidth(1f);
                limitLine.enableDashedLine(10f, 10f, 0f);
                limitLine.setLineColor(Color.parseColor("#FFA03E"));
                axisLeft.addLimitLine(limitLine);
            }

            {   // 次数的均值线
                float barA = 0;
                for (int i1 = 0; i1 < lineValues.size(); i1++) {
                    barA += lineValues.get(i1);
                }

                LimitLine limitLine = new LimitLine(barA / lineValues.size(), "");
                limitLine.setLineWidth(1f);
                limitLine.enableDashedLine(10f, 10f, 0f);
                limitLine.setLineColor(Color.parseColor("#389E0D"));
                axisRight.addLimitLine(limitLine);
            }
        }

        Legend legend = mChart.getLegend();
        legend.setEnabled(false);


        CombinedData combinedData = new CombinedData();
        combinedData.setData(generateBarData(barValues));
        combinedData.setData(generateLineData(lineValues));

        mChart.setData(combinedData);

        // The half-unit padding needs the range of the data just set, so it must follow setData.
        nXAxis.setAxisMinimum(mChart.getCombinedData().getXMin() - 0.5f);
        nXAxis.setAxisMaximum(mChart.getCombinedData().getXMax() + 0.5f);

        mChart.setExtraTopOffset(20);
        mChart.setExtraBottomOffset(10);
        mChart.setVisibleXRangeMaximum(labelCount);
        mChart.setScaleEnabled(false);
        mChart.setScaleYEnabled(false);
        // The optional jump to the right edge comes before the animation, so the animation plays
        // on the scrolled view.
        if (scrollToEnd) {
            mChart.moveViewToX(Integer.MAX_VALUE);
        }
        mChart.animateX(1000);
        mChart.invalidate();
    }

    /**
     * Draws one bar series from getBarValues at x = position, on a chart whose viewport is pinned
     * to labelCont slots and always scrolled to the end. Null or empty data returns before
     * anything changes.
     */
    public static void setCompanyChart(BarChart mBarChart, final List<ChartViewModel> data, final int labelCont, int type) {
        if (data == null || data.size() == 0) return;

        final List<String> xAxisValues = new ArrayList<>();
        ArrayList<BarEntry> values = new ArrayList<>();
        final List<Float> yCounts = new ArrayList<>();
        float maxCount = 0;
        for (int i = 0; i < data.size(); i++) {
            ChartViewModel dataModel = data.get(i);
            xAxisValues.add(dataModel.getxAxisValues());
            float barValues = dataModel.getBarValues();

            yCounts.add(barValues);

            if (barValues > maxCount) {
                maxCount = barValues;
            }
            // The entry x equals the list index, which is the value the marker uses to look up
            // data.
            values.add(new BarEntry(i, barValues));
        }

        int offHp = ViewUtils.dpToPx(14);
        // The viewport offsets are fixed pixel margins derived from 14 dp: that on the left and
        // top, three times it on the right and four times it at the bottom. These replace the
        // chart's own offset calculation.
        mBarChart.setViewPortOffsets(offHp, offHp, offHp * 3, offHp * 4);

        mBarChart.getDescription().setEnabled(false);
        mBarChart.setPinchZoom(false);
        mBarChart.setDrawGridBackground(true);
        mBarChart.setGridBackgroundResource(R.drawable.watermark);
        mBarChart.setDragEnabled(true);
        mBarChart.setScaleEnabled(false);
        // The caller's type selects the popup text, and the marker reads data by the bar's x.
        mBarChart.setMarker(new ChartMarkerView(mBarChart.getContext(), R.layout.item_chart_marker, type, data));
        // Labels longer than eight characters come back split over two lines, with a trailing
        // ellipsis past sixteen.
        StringAxisValueFormatter formatter = new StringAxisValueFormatter(xAxisValues);

        XAxis nXAxis = mBarChart.getXAxis();
        nXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        nXAxis.setDrawLabels(true);
        nXAxis.setDrawAxisLine(false);
        nXAxis.setDrawGridLines(false);
        // The negative rotation tilts the labels so that neighbouring long names overlap less at
        // text size 12.
        nXAxis.setLabelRotationAngle(-25f);
        nXAxis.setGranularity(1f);
        nXAxis.setXOffset(10);
        nXAxis.setValueFormatter(formatter);
        nXAxis.setTextSize(12);
        nXAxis.setLabelCount(labelCont);
        nXAxis.setTextColor(Color.parseColor("#999999"));


        YAxis axisLeft = mBarChart.getAxisLeft();
        axisLeft.setDrawAxisLine(true);
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setEnabled(true);
        // The left axis stays enabled, because the bar set depends on it for scaling. Its labels
        // are drawn in opaque white, while the right axis, given the same limits, shows the grey
        // scale and the grid.
        axisLeft.setTextColor(Color.parseColor("#FFFFFFFF"));

        YAxis axisRight = mBarChart.getAxisRight();
        axisRight.setDrawAxisLine(true);
        axisRight.setDrawGridLines(true);
        axisRight.setGridColor(Color.parseColor("#DDDDDD"));
        axisRight.setDrawAxisLine(false);
        axisRight.setTextColor(Color.parseColor("#999999"));
        axisRight.setTextSize(10);
        axisRight.setEnabled(true);

        float maxAxis = Collections.max(yCounts);
        int margin = 10;
        // Below 5 the top is 5, and below 10 it is 10. From 10 up, the value is floored to tens
        // and one step of its size band is added: 57 gives 50 + 10 = 60, 345 gives 340 + 100 =
        // 440, 4321 gives 4320 + 1000 = 5320, and 12345 gives 12340 + 10000 = 22340.
        if (maxAxis < 5) {      // 最大值 小于5
            margin = 5;
        } else if (maxAxis < 10) { // 最大值 小于10
            margin = 10;
        } else if (maxAxis < 100) { // 最大值小于100
            margin = (int) (maxAxis / 10f) * 10 + 10;
        } else if (maxAxis < 1000) {  //最大值小于1000
            margin = (int) (maxAxis / 10f) * 10 + 100;
        } else if (maxAxis < 10000) {   // 最大值小于10000
            margin = (int) (maxAxis / 10f) * 10 + 1000;
        } else {    // 最大值超过 10000
            margin = (int) (maxAxis / 10f) * 10 + 10000;
        }

        // Both axes get the same 0..margin range, so the right grid lines match the left-scaled
        // bars.
        axisLeft.setAxisMinimum(0f);
        axisLeft.setAxisMaximum(margin);
        axisLeft.setLabelCount(5);

        axisRight.setAxisMinimum(0f);
        axisRight.setAxisMaximum(margin);
        axisRight.setLabelCount(5);

        Legend legend = mBarChart.getLegend();
        legend.setEnabled(false);

        BarDataSet barDataSet = new BarDataSet(values, "");
        barDataSet.setColor(Color.parseColor("#4267B1"));
        barDataSet.setHighlightEnabled(true);
        barDataSet.setHighLightColor(Color.parseColor("#043B8F"));
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        BarData barData = new BarData(barDataSet);
        barData.setValueTextSize(8f);
        barData.setDrawValues(false);
        // The bar width is in x units, so each bar fills 0.16 of its one-unit slot.
        barData.setBarWidth(0.16f);

        mBarChart.setData(barData);
        // The half-unit padding on each side uses the range of the data just set.
        nXAxis.setAxisMinimum(mBarChart.getData().getXMin() - 0.5f);
        nXAxis.setAxisMaximum(mBarChart.getData().getXMax() + 0.5f);
        mBarChart.setVisibleXRangeMaximum(labelCont);
        // Setting both the maximum and the minimum to labelCont pins the visible window at exactly
        // labelCont units. Scaling is off as well, so users can only drag.
        mBarChart.setVisibleXRangeMinimum(labelCont);
        // This chart always scrolls to the right edge, so the last labelCont items are shown
        // first.
        mBarChart.moveViewToX(Integer.MAX_VALUE);
        mBarChart.setScaleEnabled(false);
        mBarChart.setScaleYEnabled(false);
        mBarChart.setFitBars(true);
        mBarChart.animateX(1000);
        mBarChart.invalidate();

    }

    /**
     * Puts line entries at x = position, plotted against the right axis. Circles of radius 6 with
     * a white hole of radius 4 draw each point as a ring, and the values themselves are not
     * printed.
     */
    private static LineData generateLineData(List<Float> counts) {
        ArrayList<Entry> values = new ArrayList<>();
        int size = counts.size();
        for (int i = 0; i < size; i++) {
            values.add(new Entry(i, counts.get(i)));
        }
        LineDataSet lineDataSet = new LineDataSet(values, "");
        lineDataSet.setColor(Color.parseColor("#FA215E"));
        lineDataSet.setLineWidth(1.5f);
        lineDataSet.setCircleRadius(6f);
        lineDataSet.setCircleColor(Color.parseColor("#FA215E"));
        lineDataSet.setCircleHoleColor(Color.WHITE);
        lineDataSet.setCircleHoleRadius(4);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet.setDrawValues(false);

        LineData lineData = new LineData(lineDataSet);
        lineData.setValueTextSize(8f);
        return lineData;
    }

    /**
     * Puts bar entries at x = position against the left axis. With fewer than 4 items each bar is
     * 0.07 x units wide; otherwise it is 0.2, so a short list still shows narrow bars.
     */
    private static BarData generateBarData(List<Float> amount) {
        ArrayList<BarEntry> values = new ArrayList<>();
        int size = amount.size();
        for (int i = 0; i < size; i++) {
            values.add(new BarEntry(i, amount.get(i)));
        }
        BarDataSet lineDataSet = new BarDataSet(values, "");
        lineDataSet.setColor(Color.parseColor("#4267B1"));
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setHighLightColor(Color.parseColor("#043B8F"));
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        BarData barData = new BarData(lineDataSet);
        barData.setValueTextSize(8f);
        barData.setDrawValues(false);
        if (amount.size() < 4) {
            barData.setBarWidth(0.07f);
        } else {
            barData.setBarWidth(0.2f);
        }
        return barData;
    }

    /**
     * Delegates with marker type 2. That popup shows the category name and the bar value, placed
     * mostly to the left of the touched point.
     */
    public static void setCooperativeChart(final HorizontalBarChart barChart, List<ChartViewModel> data) {
        setCooperativeChart(barChart, data, 2);
    }

    /**
     * Builds a horizontal bar chart of getLineValues. Here the x axis runs down the side, so its
     * labels are the category names, wrapped by StringAxisValueFormatter and drawn by
     * CustomXAxisRenderer. Null or empty data returns early.
     */
    public static void setCooperativeChart(final HorizontalBarChart hBarChart, List<ChartViewModel> data, int type) {
        if (data == null || data.size() == 0) return;

        final List<String> xAxisValues = new ArrayList<>();
        final List<Float> yCounts = new ArrayList<>();

        for (ChartViewModel dataModel : data) {
            xAxisValues.add(dataModel.getxAxisValues());
            yCounts.add(dataModel.getLineValues());
        }


        hBarChart.getDescription().setEnabled(false);
        hBarChart.setPinchZoom(false);
        hBarChart.setAutoScaleMinMaxEnabled(false);
        hBarChart.setDrawGridBackground(true);
        hBarChart.setGridBackgroundResource(R.drawable.watermark);
        hBarChart.setMarker(new ChartMarkerView(hBarChart.getContext(), R.layout.item_chart_marker, type, data));
        StringAxisValueFormatter formatter = new StringAxisValueFormatter(xAxisValues);
        XAxis nXAxis = hBarChart.getXAxis();
        nXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        nXAxis.setDrawLabels(true);
        nXAxis.setDrawAxisLine(false);
        nXAxis.setDrawGridLines(true);
        nXAxis.setGridColor(Color.parseColor("#DDDDDD"));
        nXAxis.setGranularity(1f);
        nXAxis.setXOffset(10);
        nXAxis.setValueFormatter(formatter);
        nXAxis.setTextSize(12);
        // One label is requested per category, so no name is skipped between bars.
        nXAxis.setLabelCount(xAxisValues.size());
        nXAxis.setTextColor(Color.parseColor("#999999"));
        // The custom renderer takes the chart's left-axis transformer. It reserves label room for
        // at most eight characters and draws a label that has a newline as two lines.
        hBarChart.setXAxisRenderer(new CustomXAxisRenderer(hBarChart.getViewPortHandler(), nXAxis, hBarChart.getTransformer(YAxis.AxisDependency.LEFT), hBarChart));
        hBarChart.invalidate();

        YAxis axisLeft = hBarChart.getAxisLeft();
        axisLeft.setDrawAxisLine(true);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(false);
        axisLeft.setGridColor(Color.parseColor("#DDDDDD"));
        axisLeft.setEnabled(true);
        axisLeft.setTextColor(Color.parseColor("#FFFFFFFF"));

        YAxis axisRight = hBarChart.getAxisRight();
        axisRight.setDrawAxisLine(true);
        axisRight.setDrawGridLines(true);
        axisRight.setDrawAxisLine(false);
        axisRight.setGridColor(Color.parseColor("#DDDDDD"));
        axisRight.setTextColor(Color.parseColor("#999999"));
        axisRight.setTextSize(10);
        axisRight.setEnabled(true);

        // The same banded maximum as in setCompanyChart: 7 gives 10, and 230 gives 230 + 100 =
        // 330.
        float maxAxis = Collections.max(yCounts);
        int margin = 10;
        if (maxAxis < 5) {      // 最大值 小于5
            margin = 5;
        } else if (maxAxis < 10) { // 最大值 小于10
            margin = 10;
        } else if (maxAxis < 100) { // 最大值小于100
            margin = (int) (maxAxis / 10f) * 10 + 10;
        } else if (maxAxis < 1000) {  //最大值小于1000
            margin = (int) (maxAxis / 10f) * 10 + 100;
        } else if (maxAxis < 10000) {   // 最大值小于10000
            margin = (int) (maxAxis / 10f) * 10 + 1000;
        } else {    // 最大值超过 10000
            margin = (int) (maxAxis / 10f) * 10 + 10000;
        }

        axisLeft.setAxisMinimum(0f);
        axisLeft.setAxisMaximum(margin);
        axisLeft.setLabelCount(5);

        axisRight.setAxisMinimum(0f);
        axisRight.setAxisMaximum(margin);
        axisRight.setLabelCount(5);

        Legend legend = hBarChart.getLegend();
        legend.setEnabled(false);

        ArrayList<BarEntry> values = new ArrayList<>();
        int size = yCounts.size();
        for (int i = 0; i < size; i++) {
            values.add(new BarEntry(i, yCounts.get(i)));
        }

        // When the chart already holds a data set, only its values are replaced, so the colour and
        // bar width from the first call remain. notifyDataChanged recomputes the data bounds, and
        // notifyDataSetChanged has the chart recompute its axes and offsets.
        if (hBarChart.getData() != null &&
                hBarChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) hBarChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            hBarChart.getData().notifyDataChanged();
            hBarChart.notifyDataSetChanged();
        } else {
            BarDataSet set = new BarDataSet(values, "");
            //一列的颜色
            set.setColor(Color.parseColor("#4267B1"));
            //按下时显示的颜色
            set.setHighLightColor(Color.parseColor("#043B8F"));

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);
            BarData barData = new BarData(dataSets);
            barData.setValueTextSize(10f);
            barData.setDrawValues(false);
            // With fewer than 4 categories the bars are 0.07 units thick; otherwise they are 0.3.
            if (yCounts.size() < 4) {
                barData.setBarWidth(0.07f);
            } else {
                barData.setBarWidth(0.3f);
            }

            hBarChart.setData(barData);
        }

        // The visible range equals the number of categories, so every bar fits without dragging.
        hBarChart.setVisibleXRangeMaximum(data.size());
        // The range is read from getData after either branch, so it reflects the reused or the new
        // data set alike.
        nXAxis.setAxisMinimum(hBarChart.getData().getXMin() - 0.5f);
        nXAxis.setAxisMaximum(hBarChart.getData().getXMax() + 0.5f);
        hBarChart.setFitBars(true);
        hBarChart.setScaleEnabled(false);
        hBarChart.setScaleYEnabled(false);
        hBarChart.invalidate();

    }


    /**
     * 融资轮次
     */
    public static void setRoundChart(final BarChart barChart, ChartRoundModel chartRoundModel, final boolean isByCount, final int labelCount, boolean scrollToEnd) {
        // The x positions are the indices of times. Each time's entry in map supplies that bar's
        // value, so every time must be a key in map; otherwise map.get returns null and the value
        // lookup below throws.
        List<String> times = chartRoundModel.getTimes();
        Map<String, ChartRoundViewModel> map = chartRoundModel.getMap();
        // The ten round names and the ten colours below pair by position. The marker labels the
        // i-th stacked value of a bar with the i-th name.
        String[] roundNames = {"种子轮/天使轮", "PRE-A/A/A+", "PRE-B/B/B+", "C/C+", "D/D+", "E及E轮以后", "战略融资", "上市或被并购", "定向增发", "未披露"};


        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#FFA03E"));
        colors.add(Color.parseColor("#389E0D"));
        colors.add(Color.parseColor("#F34B60"));
        colors.add(Color.parseColor("#722ED1"));
        colors.add(Color.parseColor("#043B8F"));
        colors.add(Color.parseColor("#EDD219"));
        colors.add(Color.parseColor("#096DD9"));
        colors.add(Color.parseColor("#72B7E6"));
        colors.add(Color.parseColor("#4267B1"));
        colors.add(Color.parseColor("#4E6588"));

        // The marker gets the same times list, so a bar's x indexes both the axis labels and the
        // popup heading. isByCount chooses integer counts or money format in the popup.
        final ChartRoundMarkerView markerView = new ChartRoundMarkerView(barChart.getContext(), times, roundNames, isByCount);
        barChart.setMarker(markerView);
        // After the first layout, the listener removes itself and caps the marker text height at
        // the chart height minus 15 px, so a long list of rounds stays within the chart.
        barChart.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                barChart.removeOnLayoutChangeListener(this);
                markerView.markerContent.setMaxHeight(v.getHeight() - 15);

            }
        });
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(true);
        barChart.setDrawGridBackground(true);
        barChart.setGridBackgroundResource(R.drawable.watermark);
        barChart.setDragEnabled(true);
        barChart.setScaleEnabled(true);
        StringAxisValueFormatter formatter = new StringAxisValueFormatter(times);

        XAxis nXAxis = barChart.getXAxis();
        nXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        nXAxis.setDrawLabels(true);
        nXAxis.setDrawAxisLine(false);
        nXAxis.setDrawGridLines(false);
        nXAxis.setGranularity(1f);
        nXAxis.setXOffset(10);
        nXAxis.setValueFormatter(formatter);
        nXAxis.setTextSize(12);
        nXAxis.setLabelCount(labelCount);
        nXAxis.setTextColor(Color.parseColor("#999999"));


        // As in setCompanyChart, the left axis keeps white labels and serves only for scaling,
        // while the right axis shows the scale.
        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setDrawAxisLine(true);
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setEnabled(true);
        axisLeft.setTextColor(Color.parseColor("#FFFFFFFF"));

        YAxis axisRight = barChart.getAxisRight();
        axisRight.setDrawAxisLine(true);
        axisRight.setDrawGridLines(true);
        axisRight.setGridColor(Color.parseColor("#DDDDDD"));
        axisRight.setDrawAxisLine(false);
        axisRight.setTextColor(Color.parseColor("#999999"));
        axisRight.setTextSize(10);
        axisRight.setEnabled(true);

        // 最大值取整到十位后加10
        int margin = (int) ((isByCount ? chartRoundModel.getMaxCount() : chartRoundModel.getMaxMoney()) / 10.0) * 10 + 10;

        // Both axes share the margin: the maximum count or money, floored to tens, plus 10. A
        // maximum of 123 gives 130. The left axis asks for 10 labels and the right for 5.
        axisLeft.setAxisMinimum(0f);
        axisLeft.setAxisMaximum(margin);
        axisLeft.setLabelCount(10);

        axisRight.setAxisMinimum(0f);
        axisRight.setAxisMaximum(margin);
        axisRight.setLabelCount(5);

        Legend legend = barChart.getLegend();
        legend.setEnabled(false);

        ArrayList<BarEntry> values = new ArrayList<>();

        int size = times.size();
        for (int i = 0; i < size; i++) {
            // isByCount decides whether each bar holds the round counts or the money amounts from
            // the same ChartRoundViewModel.
            if (isByCount) {
                values.add(new BarEntry(i, map.get(times.get(i)).getRoundCount()));
            } else {
                values.add(new BarEntry(i, map.get(times.get(i)).getMoney()));
            }
        }
        // Reusing the existing set keeps the colours and bar width and replaces only the values,
        // then refreshes the data bounds and the chart.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet barDataSet = new BarDataSet(values, "");
            // The ten colours are handed to the data set in the same order as roundNames.
            barDataSet.setColors(colors);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet);
            BarData barData = new BarData(dataSets);
            barData.setValueTextSize(10f);
            barData.setDrawValues(false);
            // Fewer than 4 time slots give thin 0.07-unit bars; otherwise they are 0.2.
            if (values.size() < 4) {
                barData.setBarWidth(0.07f);
            } else {
                barData.setBarWidth(0.2f);
            }
            barChart.setData(barData);
        }

        // The padding is set after the data so the range is current: 6 times give limits of -0.5
        // to 5.5.
        nXAxis.setAxisMinimum(barChart.getData().getXMin() - 0.5f);
        nXAxis.setAxisMaximum(barChart.getData().getXMax() + 0.5f);
        // At most labelCount time slots are visible at once. Scaling is off, so the rest are
        // reached by dragging.
        barChart.setVisibleXRangeMaximum(labelCount);
        barChart.setFitBars(true);
        barChart.setScaleEnabled(false);
        barChart.setScaleYEnabled(false);

        // Scrolling to the right edge shows the last entries of times first.
        if (scrollToEnd) {
            barChart.moveViewToX(Integer.MAX_VALUE);
        }

        barChart.invalidate();
    }


    /**
     * Same flow as setRoundChart, for exit statuses: four names and four colours paired by
     * position, values from getCount or getMoney, and no listener capping the marker height.
     */
    public static void setExitStatusChart(final BarChart barChart, ChartExitStatusModel chartRoundModel, final boolean isByCount, final int labelCount, boolean scrollToEnd) {
        List<String> times = chartRoundModel.getTimes();
        Map<String, ChartExitStatusViewModel> map = chartRoundModel.getMap();
        String[] statusName = {"首次公开募股", "并购", "同行转售", "其他"};

        // ChartRoundMarkerView takes the status names in place of round names, so segment i of a
        // bar is labelled with statusName[i].
        final ChartRoundMarkerView markerView = new ChartRoundMarkerView(barChart.getContext(), times, statusName, isByCount);
        barChart.setMarker(markerView);
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#FFA03E"));
        colors.add(Color.parseColor("#389E0D"));
        colors.add(Color.parseColor("#F34B60"));
        colors.add(Color.parseColor("#096DD9"));
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(true);
        barChart.setDrawGridBackground(true);
        barChart.setGridBackgroundResource(R.drawable.watermark);
        barChart.setDragEnabled(true);
        barChart.setScaleEnabled(true);

        StringAxisValueFormatter formatter = new StringAxisValueFormatter(times);

        XAxis nXAxis = barChart.getXAxis();
        nXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        nXAxis.setDrawLabels(true);
        nXAxis.setDrawAxisLine(false);
        nXAxis.setDrawGridLines(false);
        nXAxis.setGranularity(1f);
        nXAxis.setXOffset(10);
        nXAxis.setValueFormatter(formatter);
        nXAxis.setTextSize(12);
        nXAxis.setLabelCount(labelCount);
        nXAxis.setTextColor(Color.parseColor("#999999"));


        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setDrawAxisLine(true);
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setEnabled(true);
        axisLeft.setTextColor(Color.parseColor("#FFFFFFFF"));

        YAxis axisRight = barChart.getAxisRight();
        axisRight.setDrawAxisLine(true);
        axisRight.setDrawGridLines(true);
        axisRight.setGridColor(Color.parseColor("#DDDDDD"));
        axisRight.setDrawAxisLine(false);
        axisRight.setTextColor(Color.parseColor("#999999"));
        axisRight.setTextSize(10);
        axisRight.setEnabled(true);

        // 最大值取整到十位后加10
        int margin = (int) ((isByCount ? chartRoundModel.getMaxCount() : chartRoundModel.getMaxMoney()) / 10.0) * 10 + 10;
        // The compound assignment multiplies as a double and casts back to int, so a margin of 130
        // becomes 143.
        margin *= 1.1;  //上限放大1.1倍

        axisLeft.setAxisMinimum(0f);
        axisLeft.setAxisMaximum(margin);
        axisLeft.setLabelCount(10);

        axisRight.setAxisMinimum(0f);
        axisRight.setAxisMaximum(margin);
        axisRight.setLabelCount(5);

        Legend legend = barChart.getLegend();
        legend.setEnabled(false);

        ArrayList<BarEntry> values = new ArrayList<>();

        int size = times.size();
        for (int i = 0; i < size; i++) {
            if (isByCount) {
                // Each time in times must be a key in map, as in setRoundChart, or the lookup
                // gives null before getCount is called.
                values.add(new BarEntry(i, map.get(times.get(i)).getCount()));
            } else {
                values.add(new BarEntry(i, map.get(times.get(i)).getMoney()));
            }
        }
        // An existing data set keeps its colours and only takes the new values.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet barDataSet = new BarDataSet(values, "");
            barDataSet.setColors(colors);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet);
            BarData barData = new BarData(dataSets);
            barData.setValueTextSize(10f);
            barData.setDrawValues(false);
            if (values.size() < 4) {
                barData.setBarWidth(0.07f);
            } else {
                barData.setBarWidth(0.2f);
            }
            barChart.setData(barData);
        }

        nXAxis.setAxisMinimum(barChart.getData().getXMin() - 0.5f);
        nXAxis.setAxisMaximum(barChart.getData().getXMax() + 0.5f);
        barChart.setVisibleXRangeMaximum(labelCount);
        barChart.setFitBars(true);
        barChart.setScaleEnabled(false);
        barChart.setScaleYEnabled(false);

        if (scrollToEnd) {
            barChart.moveViewToX(Integer.MAX_VALUE);
        }

        barChart.invalidate();
    }

    /**
     * 设置饼状图
     */
    public static void setPieChart(final PieChart pieChart, RecyclerView pieList, List<ChartViewModel> data) {
        // Returns early on null or empty data, leaving the chart and the list as they were.
        // Otherwise the slices take their sizes from getLineValues and their names from
        // getxAxisValues.
        if (data == null || data.size() == 0) return;

        List<String> xAxisValues = new ArrayList<>();
        List<Float> yCounts = new ArrayList<>();

        for (ChartViewModel dataModel : data) {
            xAxisValues.add(dataModel.getxAxisValues());
            yCounts.add(dataModel.getLineValues());
        }
        // Percent mode is set, but the slice values passed on are already percentage strings, so
        // each slice's size is its share of their sum.
        pieChart.setUsePercentValues(true);
        pieChart.setDrawSliceText(false);
        pieChart.getDescription().setEnabled(true);//设置图表描述信息
        pieChart.setExtraOffsets(0f, 10f, 10f, 0f);
        pieChart.setCenterText("");
        pieChart.setCenterTextSize(22f);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(120f);
        pieChart.setHoleRadius(80f);
        // Boolean.parseBoolean(null) is false, so the description ends up off despite the true set
        // before it.
        pieChart.getDescription().setEnabled(Boolean.parseBoolean(null));//设置图表描述信息
        // A fully transparent hole at 80% of the radius leaves a thin ring, with the centre text
        // showing through the middle.
        pieChart.setHoleColor(Color.parseColor("#00000000"));
        List<String> percentData = new ArrayList<>();
        float total = 0;
        for (int i = 0; i < yCounts.size(); i++) {
            total += yCounts.get(i);
        }
        float result = 0;
        // Entries from index 1 onward get their share of the total, formatted by
        // Utils.getMoneyFormat. The parsed shares are summed, so the first entry can take whatever
        // is left of 100.
        if (yCounts.size() > 1) {
            for (int i = 1; i < yCounts.size(); i++) {
                // A zero total formats every share as 0 instead of dividing by zero.
                String format = Utils.getMoneyFormat(total == 0 ? 0f : yCounts.get(i) / total * 100);
                result += Float.parseFloat(format);
                if (TextUtils.isEmpty(format)) {
                    format = "　";
                }
                percentData.add(format);
            }
        }

        // 第一项取剩余的百分比
        // A zero total leaves every share at 0, the first one too.
        result = total == 0 ? 0f : 100f - result;
        // Rounding the other shares can push their sum past 100. The first share is clamped at 0
        // in that case, never negative.
        result = result < 0 ? 0 : result;
        String format = Utils.getMoneyFormat(result);
        // Inserting at index 0 puts the first entry's share back in front, so percentData lines up
        // with xAxisValues and yCounts by index.
        percentData.add(0, format);
        setPieChartData(pieChart, pieList, xAxisValues, percentData, yCounts);
        pieChart.animateX(1500, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * Fills both the pie and the RecyclerView list from one entry list. Slice sizes are the
     * formatted percentage strings parsed back to floats, while originalData keeps the raw values
     * for the marker popup. xAxisValues, yCounts and originalData must be the same length.
     */
    private static void setPieChartData(final PieChart pieChart, RecyclerView pieList, List<String> xAxisValues, List<String> yCounts, List<Float> originalData) {
        ArrayList<PieEntry> values = new ArrayList<>();
        // getColors returns at least as many colours as there are entries, so colors.get(i) below
        // stays in range.
        List<Integer> colors = getColors(yCounts.size());

        pieList.setHasFixedSize(true);
        pieList.setLayoutManager(new LinearLayoutManager(pieChart.getContext()));
        // The divider between list rows uses the list_item_chart_divider drawable in place of the
        // default divider.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(pieChart.getContext(), RecyclerView.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(pieChart.getContext(), R.drawable.list_item_chart_divider));
        pieList.addItemDecoration(dividerItemDecoration);
        pieList.setItemAnimator(null);

        // The adapter receives the same PieEntry objects as the chart, so each list row matches
        // its slice's label, percentage and colour.
        ChartAdapter pieAdapter = new ChartAdapter();
        pieList.setAdapter(pieAdapter);

        for (int i = 0; i < yCounts.size(); i++) {
            // PieItemData carries the slice colour and its position. ChartPieMarkerView uses the
            // position to look up the raw value in originalData and the colour for its ring.
            values.add(new PieEntry(Float.parseFloat(yCounts.get(i)), xAxisValues.get(i), new PieItemData(colors.get(i), i)));
        }
        pieAdapter.setData(values);
        // The marker gets originalData, so the popup shows the raw count, not the percentage the
        // slice was sized by.
        pieChart.setMarker(new ChartPieMarkerView(pieChart.getContext(), R.layout.item_pie_marker_view, originalData));

        PieDataSet dataSet = new PieDataSet(values, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setDrawValues(false);//设置是否显示数据实体(百分比，true:以下属性才有意义)
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.DKGRAY);

        Legend legend = pieChart.getLegend();
        legend.setEnabled(false);
        pieChart.setData(data);
        // undo all highlights
        pieChart.highlightValues(null);

        // The first slice is highlighted, and its share and label are shown in the centre, so the
        // ring never opens with an empty middle when data exists.
        if (values.size() > 0) {
            pieChart.highlightValue(0, 0);
            PieEntry entry = values.get(0);
            pieChart.setCenterText(generateCenterSpannableText(Utils.getMoneyFormat(entry.getY()), entry.getLabel()));
        }
        // Selecting a slice puts its percentage and label in the centre; clearing the selection
        // empties the centre text.
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e == null)
                    return;
                if (e instanceof PieEntry) {
                    PieEntry pieEntry = (PieEntry) e;
                    // getY is the parsed percentage, so the centre shows the share, not the raw
                    // count.
                    pieChart.setCenterText(generateCenterSpannableText(Utils.getMoneyFormat(pieEntry.getY()), pieEntry.getLabel()));
                }
            }

            @Override
            public void onNothingSelected() {
                pieChart.setCenterText("");
            }
        });
        pieChart.invalidate(); // refresh


    }

    /**
     * Draws a bare cubic line with a drawable fill under it, with the legend, axes, touch, drag
     * and scaling all off. If the chart already holds a data set, that set gets the new values,
     * colour and fill; otherwise a new set is built. data must not be null, since its size is read
     * directly.
     */
    public static void setLineChart(final LineChart mChart, List<Float> data, @DrawableRes int drawableId, @ColorInt int lineColor) {
        mChart.getDescription().setEnabled(false);
        mChart.setBackgroundColor(Color.TRANSPARENT);

        // no description text
        mChart.getDescription().setEnabled(false);

        // disable touch gestures
        mChart.setTouchEnabled(false);

        mChart.setDrawGridBackground(false);

        // disable scaling and dragging
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);

        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(false);

        Legend l = mChart.getLegend();
        l.setEnabled(false);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setEnabled(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setEnabled(false);

        // Points go in at x = position, so the line spans the list from left to right in order.
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            values.add(new Entry(i, data.get(i)));
        }

        LineDataSet set1;

        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            // On reuse, the line width, bezier mode and fill formatter from the first call are
            // kept; only the values, colour and fill drawable are replaced.
            set1.setValues(values);
            set1.setColor(lineColor);
            set1.setFillDrawable(ContextCompat.getDrawable(mChart.getContext(), drawableId));
            // All three notifications are needed: the set recomputes its own min and max, the data
            // recomputes its bounds, and the chart recomputes its axes before the animation.
            set1.notifyDataSetChanged();
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "");

            set1.setDrawIcons(false);
            set1.setDrawCircles(false);
            set1.setDrawValues(false);
            set1.setLineWidth(1f);
            set1.setColor(lineColor);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            set1.setDrawFilled(true);
            set1.setFillDrawable(ContextCompat.getDrawable(mChart.getContext(), drawableId));
            // The fill reaches down to the left axis minimum. The axis is hidden but still scales
            // to the data, so the area under the curve is filled to the bottom of the drawn range.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return mChart.getAxisLeft().getAxisMinimum();
                }
            });

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData lineData = new LineData(dataSets);

            // set data
            mChart.setData(lineData);
        }

        // The Y animation also redraws the chart, so no separate invalidate follows.
        mChart.animateY(1500, Easing.EaseInCubic);
    }


    /**
     * Sets plain blue bars at x = position, reusing the first data set when one exists. Widths
     * follow the same under-4 rule as generateBarData. It configures no axes and does not redraw,
     * so callers must invalidate afterwards.
     */
    private static void setBarChartData(final BarChart barChart, List<Float> data) {
        ArrayList<BarEntry> values = new ArrayList<>();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            values.add(new BarEntry(i, data.get(i)));
        }

        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData()
                    .getDataSetByIndex(0);
            set1.setValues(values);

            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet barDataSet = new BarDataSet(values, "");
            //一列的颜色
            barDataSet.setColor(Color.parseColor("#4267B1"));

            //按下时显示的颜色
            barDataSet.setHighLightColor(Color.parseColor("#043B8F"));

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet);
            BarData barData = new BarData(dataSets);
            barData.setValueTextSize(10f);
            barData.setDrawValues(false);
            if (data.size() < 4) {
                barData.setBarWidth(0.07f);
            } else {
                barData.setBarWidth(0.2f);
            }

            barChart.setData(barData);
        }
    }

    /**
     * Builds value + "%\n" + name. The first index + 1 characters, the value and its percent sign,
     * get full size and dark text; the rest, the newline and the name, get 0.6 size and lighter
     * grey. For the value "25.5", index is 4, so "25.5%" spans characters 0 to 5.
     */
    private static SpannableString generateCenterSpannableText(String value, String name) {

        String pre, suf;
        pre = value;
        suf = "%\n" + name;

        int index = pre.length();
        SpannableString s = new SpannableString(pre + suf);
        s.setSpan(new RelativeSizeSpan(1f), 0, index + 1, 0);
        s.setSpan(new RelativeSizeSpan(.6f), index + 1, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#2C313D")), 0, index + 1, 0);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#696D70")), index + 1, s.length(), 0);
        return s;
    }

    /**
     * Returns at least num colours: eleven fixed ones when num is over 7, otherwise seven,
     * followed by num − 7 random ones. num = 9 gives 11 + 2 = 13 colours. num = 5 gives the seven
     * fixed ones, because the loop does not run for num of 7 or less.
     */
    public static List<Integer> getColors(int num) {
        List<Integer> colors = new ArrayList<>();
        if (num > 7) { //这里有几种颜色是自己加了动态的颜色
            colors.add(Color.parseColor("#096DD9"));
            colors.add(Color.parseColor("#72B7E6"));
            colors.add(Color.parseColor("#D0021B"));
            colors.add(Color.parseColor("#F34B60"));
            colors.add(Color.parseColor("#FA6D3B"));
            colors.add(Color.parseColor("#FFA03E"));
            colors.add(Color.parseColor("#EDD219"));
            colors.add(Color.parseColor("#A1DA4E"));
            colors.add(Color.parseColor("#389E0D"));
            colors.add(Color.parseColor("#4E6588"));
            colors.add(Color.parseColor("#043B8F"));
        } else {
            colors.add(Color.parseColor("#096DD9"));
            colors.add(Color.parseColor("#F34B60"));
            colors.add(Color.parseColor("#FFA03E"));
            colors.add(Color.parseColor("#A1DA4E"));
            colors.add(Color.parseColor("#72B7E6"));
            colors.add(Color.parseColor("#EDD219"));
            colors.add(Color.parseColor("#4E6588"));


        }
        for (int i = 0; i < num - 7; i++) {//动态生成颜色
            // 0-254
            int r = new Random().nextInt(255);
            // Each channel draws from a fresh Random, so the generated colours differ between
            // calls and slice colours past the fixed ones are not stable across redraws of new
            // data.
            int g = new Random().nextInt(255);
            int b = new Random().nextInt(255);
            //拼成color
            int color = Color.rgb(r, g, b);
            colors.add(color);
        }
        return colors;
    }

    /**
     * Same combined bar-and-line layout as setColumnarChart, without limit lines. It uses
     * IndustryMarkerView, so the popup shows each item's own getMarker text. Null or empty data
     * returns early.
     */
    public static void setIndustryChart(CombinedChart mChart, final List<ChartIndustryModel> data, float rotate, final int labelCount, boolean scrollToEnd) {

        if (data == null || data.size() == 0) return;

        final List<String> xAxisValues = new ArrayList<>();
        final List<Float> lineValues = new ArrayList<>();
        final List<Float> barValues = new ArrayList<>();
        // The loop reads ChartIndustryModel items through ChartViewModel, so the bar, line and
        // label getters are those of the base type.
        for (ChartViewModel dataModel : data) {
            xAxisValues.add(dataModel.getxAxisValues());
            lineValues.add(dataModel.getLineValues());
            barValues.add(dataModel.getBarValues());
        }

        mChart.getDescription().setEnabled(false);
        mChart.setPinchZoom(false);
        // The marker keeps the typed list, so it can call getMarker on the item at the touched x.
        mChart.setMarker(new IndustryMarkerView(mChart.getContext(), R.layout.item_chart_marker, data));
        mChart.setHardwareAccelerationEnabled(true);
        mChart.setPadding(0, 0, 0, 60);
        mChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        mChart.setDrawGridBackground(true);
        mChart.setGridBackgroundResource(R.drawable.watermark);
        XAxis nXAxis = mChart.getXAxis();
        nXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        nXAxis.setDrawGridLines(false);
        nXAxis.setDrawAxisLine(false);
        nXAxis.setGranularity(1f);
        nXAxis.setLabelRotationAngle(rotate);
        nXAxis.setLabelCount(labelCount);
        nXAxis.setTextColor(Color.parseColor("#555555"));
        nXAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value < 0 || value > (xAxisValues.size() - 1))
                    return "";
                int round = (int) value;
                return xAxisValues.get(round);
            }
        });
        nXAxis.setAxisMinimum(1f);
        nXAxis.setAxisMaximum(6f);

        YAxis axisLeft = mChart.getAxisLeft();
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setDrawGridLines(true);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setGridColor(Color.parseColor("#DDDDDD"));
        axisLeft.setTextColor(Color.parseColor("#999999"));
        float maxBar = Float.valueOf((Collections.max(barValues))).floatValue();
        double log10 = Math.log10(maxBar);
        int i = (int) log10;
        int top1 = (int) (maxBar / Math.pow(10, i)) + 1;
        float a = (float) (top1 * Math.pow(10, i));
        // A zero largest bar falls back to a top of 5, as traced for setColumnarChart.
        axisLeft.setAxisMaximum(a == 0 ? 5f : a);
        axisLeft.setAxisMinimum(0f);
        axisLeft.setLabelCount(5);

        YAxis axisRight = mChart.getAxisRight();
        axisRight.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisRight.setDrawGridLines(true);
        axisRight.setDrawGridLines(false);
        axisRight.setDrawAxisLine(false);
        axisRight.setTextColor(Color.parseColor("#999999"));
        float top = Collections.max(lineValues) / 10f * 10f + 10f;
        int c = (int) (top * 1.1);  //把最大值放大1.1倍
        axisRight.setAxisMaximum(c == 0 ? 5f : c);
        axisRight.setAxisMinimum(0f);
        axisRight.setLabelCount(5);

        Legend legend = mChart.getLegend();
        legend.setEnabled(false);


        CombinedData combinedData = new CombinedData();
        combinedData.setData(generateBarData(barValues));
        combinedData.setData(generateLineData(lineValues));

        mChart.setData(combinedData);

        // The half-unit padding needs the range of the data just set.
        nXAxis.setAxisMinimum(mChart.getCombinedData().getXMin() - 0.5f);
        nXAxis.setAxisMaximum(mChart.getCombinedData().getXMax() + 0.5f);

        mChart.setExtraTopOffset(20);
        mChart.setExtraBottomOffset(10);
        mChart.setVisibleXRangeMaximum(labelCount);
        mChart.setScaleEnabled(false);
        mChart.setScaleYEnabled(false);
        if (scrollToEnd) {
            mChart.moveViewToX(Integer.MAX_VALUE);
        }
        mChart.animateX(1000);
        mChart.invalidate();
    }


    /**
     * Renderer for a horizontal bar chart's category axis. It sizes label space for at most eight
     * characters and draws labels that contain a newline as two lines, the second dp20 pixels
     * lower.
     */
    public static class CustomXAxisRenderer extends XAxisRendererHorizontalBarChart {
        /**
         * Pixel gap between the two lines of a split label, converted from 15 dp in the
         * constructor.
         */
        private int dp20 = 0;

        public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, BarChart chart) {
            super(viewPortHandler, xAxis, trans, chart);
            dp20 = ViewUtils.dpToPx(15f);
        }

        @Override
        protected void computeSize() {
            mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
            mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
            String longest = mXAxis.getLongestLabel();
            // A longest label over eight characters is measured as a fixed eight-character sample
            // instead, so very long names cost no more width than that. StringAxisValueFormatter
            // puts such names on two shorter lines.
            if (longest != null && longest.length() > 8) {
                longest = "最宽八个字的宽度";
            }
            FSize labelSize = com.github.mikephil.charting.utils.Utils.calcTextSize(mAxisLabelPaint, longest);

            // The width adds 3.5 times the axis x offset as padding before rounding. With an
            // offset of 10, 35 is added.
            float labelWidth = (int) (labelSize.width + mXAxis.getXOffset() * 3.5f);
            float labelHeight = labelSize.height;
            // The rotated size is computed from the unpadded width, and the padding is added
            // afterwards for the rotated width.
            FSize labelRotatedSize = com.github.mikephil.charting.utils.Utils.getSizeOfRotatedRectangleByDegrees(labelSize.width, labelHeight, mXAxis.getLabelRotationAngle());

            mXAxis.mLabelWidth = Math.round(labelWidth);
            mXAxis.mLabelHeight = Math.round(labelHeight);
            mXAxis.mLabelRotatedWidth = (int) (labelRotatedSize.width + mXAxis.getXOffset() * 3.5f);
            mXAxis.mLabelRotatedHeight = Math.round(labelRotatedSize.height);
            FSize.recycleInstance(labelRotatedSize);
        }

        @Override
        protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
            // Only the first two parts of a split label are drawn. StringAxisValueFormatter
            // inserts at most one newline, so nothing is dropped for its labels.
            if (formattedLabel != null && formattedLabel.contains("\n")) {
                String[] split = formattedLabel.split("\n");
                com.github.mikephil.charting.utils.Utils.drawXAxisValue(c, split[0], x, y, mAxisLabelPaint, anchor, angleDegrees);
                // The second part shares the anchor and angle of the first and is shifted down by
                // the fixed gap, so it sits under the first whatever the text size.
                com.github.mikephil.charting.utils.Utils.drawXAxisValue(c, split[1], x, y + dp20, mAxisLabelPaint, anchor, angleDegrees);
            } else {
                com.github.mikephil.charting.utils.Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
            }
        }
    }

    /**
     * 返回每个柱状,x轴的显示的名字
     */
    public static class StringAxisValueFormatter implements IAxisValueFormatter {

        /**
         * The list is kept by reference, not copied, so later changes to the caller's list change
         * the labels shown.
         */
        private List<String> mStrs;

        public StringAxisValueFormatter(List<String> strings) {
            mStrs = strings;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            if (mStrs == null)
                return "";
            int index = (int) value;
            if (index < 0 || index >= mStrs.size())
                return "";

            String str = mStrs.get(index);
            if (str != null && str.length() > 8) {  //显示字符串长度大于8
                StringBuilder sb = new StringBuilder(str);
                // Over 16 characters, "..." goes in at position 15, then a newline at 8, and the
                // first 19 characters are kept: 8 characters, the newline, the next 7 and "...".
                // An 18-character ABCDEFGHIJKLMNOPQR becomes ABCDEFGH, newline, IJKLMNO....
                if (sb.length() > 16) {
                    sb.insert(15, "...");
                    sb.insert(8, "\n");
                    str = sb.substring(0, 19);
                } else {
                    // 取字符串的长度一半作为中间换行的位置
                    sb.insert(str.length() / 2 + 1, "\n");
                    // From 9 to 16 characters the break goes after length/2 + 1 characters, so 10
                    // characters split 6 and 4, and exactly 16 split 9 and 7.
                    str = sb.toString();
                }
            }
            return str;
        }
    }

    /**
     * 饼状图
     */
    public static class ChartPieMarkerView extends MarkerView {

        /**
         * Field initialisers run after the MarkerView constructor has inflated layoutResource, so
         * these lookups find views in that layout. The layout must contain views with the ids
         * point and content.
         */
        private RingView point = findViewById(R.id.point);
        private TextView content = findViewById(R.id.content);
        private List<Float> values;
        /**
         * The offset is cached after the first getOffset call.
         */
        private MPPointF mOffset;

        public ChartPieMarkerView(Context context, int layoutResource, List<Float> values) {
            super(context, layoutResource);
            this.values = values;
        }

        // callbacks every time the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        @Override
        public void refreshContent(Entry e, Highlight highlight) {


            // Only pie entries update the view. The entry's data must be the PieItemData attached
            // in setPieChartData, and its position picks the raw value, shown truncated to an int:
            // 12.8 shows as 12.
            if (e instanceof PieEntry) {
                PieEntry pieEntry = (PieEntry) e;
                PieItemData data = (PieItemData) pieEntry.getData();
                point.setOutsideColor(data.getColor());
                int position = data.getPosition();
                // A position outside values leaves the previous text but still sets the ring
                // colour.
                if (position >= 0 && position < values.size()) {
                    float v = values.get(position);
                    content.setText(pieEntry.getLabel() + " " + (int) v);
                }
            }
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // The offset is computed on the first call only and then reused, so it reflects the
            // marker's size at that moment. It centres the marker horizontally with its bottom
            // edge at the touched point.
            if (mOffset == null) {
                mOffset = new MPPointF(-(getWidth() / 2), -getHeight());
            }

            return mOffset;
        }
    }

    /**
     * Popup for bar and combined charts whose text depends on type. data must be the list the
     * entries were built from, since the entry's x is used as its index.
     */
    public static class ChartMarkerView extends MarkerView {

        /**
         * The lookup runs after the superclass has inflated the given layout, which must contain
         * marker_content.
         */
        private TextView markerContent = findViewById(R.id.marker_content);
        private List<ChartViewModel> data;
        /**
         * The type selects the text format and the placement; a value other than 1 to 5 leaves the
         * previous text in place.
         */
        private final int type;

        public ChartMarkerView(Context context, int layoutResource, final int type, List<ChartViewModel> data) {
            super(context, layoutResource);
            this.type = type;
            this.data = data;
        }

        // callbacks every time the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        @Override
        public void refreshContent(Entry e, Highlight highlight) {

            // Type 1 shows the label, the line value truncated as a count, and the bar value
            // formatted as money, all read from the model, not from the touched entry.
            if (type == 1) {
                ChartViewModel chartViewModel = data.get((int) e.getX());
                markerContent.setText(chartViewModel.getxAxisValues() + "\n数量：" + (int) chartViewModel.getLineValues() + "\n金额：" + Utils.getMoneyFormat(chartViewModel.getBarValues()));
            } else if (type == 2) {
                // Type 2 reads the name from the model but the number from the entry's y,
                // truncated, so in a horizontal chart it shows the bar length.
                ChartViewModel s = data.get((int) e.getX());
                String concat = s.getxAxisValues() + "  " + (int) e.getY();
                markerContent.setText(concat);
            } else if (type == 3) {
                // Type 3 matches type 1 but shows the bar value as a percentage share.
                ChartViewModel chartViewModel = data.get((int) e.getX());
                markerContent.setText(chartViewModel.getxAxisValues() + "\n数量：" + (int) chartViewModel.getLineValues() + "\n占比：" + Utils.getMoneyFormat(chartViewModel.getBarValues()) + "%");
            } else if (type == 4) {
                // Type 4 hides the text when the label is empty and returns before the base
                // refreshContent, so the base refresh is skipped for that entry.
                ChartViewModel s = data.get((int) e.getX());
                String label = s.getxAxisValues();
                if (TextUtils.isEmpty(label)) {
                    markerContent.setVisibility(View.GONE);
                    return;
                }
                markerContent.setVisibility(View.VISIBLE);
                String concat = label + "\n从业人数：" + (int) e.getY();
                markerContent.setText(concat);
            }

            else if (type == 5) {
                // Type 5 shows the name and the entry's y, truncated, as a company count.
                ChartViewModel s = data.get((int) e.getX());
                String concat = s.getxAxisValues() + "\n企业数量：" + (int) e.getY();
                markerContent.setText(concat);
            }

            super.refreshContent(e, highlight);

        }

        @Override
        public MPPointF getOffset() {
            // Types 2 and 4 put the marker mostly to the left of the point, with its right edge 50
            // px past it; the other types centre it. All of them lift it 10 px above the point. A
            // new offset is built on each call, so size changes are picked up.
            if (type == 2 || type == 4) {
                return new MPPointF(-getWidth() + 50, -getHeight() - 10);
            } else {
                return new MPPointF(-(getWidth() / 2), -getHeight() - 10);
            }
        }
    }


    /**
     * Popup for stacked-bar charts. It lists each stack value under the time label, naming value i
     * after name i of the given array.
     */
    public static class ChartRoundMarkerView extends MarkerView {

        /**
         * This field is public so setRoundChart can cap its height once the chart is laid out.
         */
        public TextView markerContent = findViewById(R.id.marker_content);
        private List<String> xList;
        private String[] rounds;
        /**
         * true shows the stack values as truncated integers; false passes them through
         * Utils.getMoneyFormat.
         */
        private boolean isRound;

        public ChartRoundMarkerView(Context context, List<String> timeList, String[] statusName, boolean isRound) {
            super(context, R.layout.item_chart_round_marker);
            this.xList = timeList;
            this.isRound = isRound;
            rounds = statusName;
        }

        // callbacks every time the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // yVals holds one value per stack segment, and segment i1 is named rounds[i1]. rounds
            // therefore needs at least as many names as a bar has segments.
            if (e instanceof BarEntry) {
                BarEntry barEntry = (BarEntry) e;
                float x = barEntry.getX();
                float[] yVals = barEntry.getYVals();
                int i = (int) x;
                StringBuffer buffer = new StringBuffer();
                for (int i1 = 0; i1 < yVals.length; i1++) {
                    if (isRound) {
                        buffer.append("\n" + rounds[i1] + ": " + (int) yVals[i1]);
                    } else {
                        buffer.append("\n" + rounds[i1] + ": " + Utils.getMoneyFormat(yVals[i1]));
                    }
                }

                // The time heading and the value list are set only when x is inside the times
                // list; otherwise the previous text stays.
                if (xList != null && i >= 0 && i < xList.size()) {
                    String concat = xList.get(i) + buffer.toString();
                    markerContent.setText(concat);
                }
            }
            // The base refresh runs for every entry type, so the marker is measured again after
            // the text changes.
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {

            return new MPPointF(-(getWidth() / 2), -getHeight() - 10);
        }
    }


    /**
     * Shows the getMarker text of the item at the entry's x. data must be the list the chart's
     * entries were built from.
     */
    public static class IndustryMarkerView extends MarkerView {

        private TextView markerContent = findViewById(R.id.marker_content);
        private List<ChartIndustryModel> data;

        public IndustryMarkerView(Context context, int layoutResource, List<ChartIndustryModel> data) {
            super(context, layoutResource);
            this.data = data;
        }

        // callbacks every time the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        @Override
        public void refreshContent(Entry e, Highlight highlight) {

            // The entry x is the list position given when the bars and line were built, so it
            // indexes data directly.
            ChartIndustryModel chartViewModel = data.get((int) e.getX());
            markerContent.setText(chartViewModel.getMarker());

            super.refreshContent(e, highlight);

        }

        @Override
        public MPPointF getOffset() {
            // Centres the marker horizontally over the point, 10 px above it, recomputed on every
            // call.
            return new MPPointF(-(getWidth() / 2), -getHeight() - 10);
        }
    }
}
