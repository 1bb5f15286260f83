/*
 * Shows a horizontal stacked bar chart that compares two company groups across up to eight
 * metrics: one group has IPO type 1 (labelled A股 in the popup) and the other has IPO type 2 (港股).
 * The static start method passes the list through an Intent extra, and onCreate reads it back and
 * hands it to setChainValuationChart. That method builds the row labels and value pairs, scales
 * each pair to shares of 100, and configures the axes, the marker and the data set. Tapping a bar
 * makes ChartMarkerView call getData, which maps the row index back to a metric and has
 * initDoubleList format that metric's average, minimum and maximum for both groups. The same label
 * list is shared by the axis formatter, the marker and getData, so row order must stay the same
 * among all three.
 */
package cn.com.gardetix.modules.industrychain;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.industrychain.CompanyIpoData;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.widgets.dialog.TipDialog;
import cn.com.gardetix.utils.ChartUtils;
import cn.com.gardetix.utils.Utils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IndustryValuationChartActivity extends BaseActivity {

    /**
     * Read from the launching Intent; when the extra is missing it stays null and no chart is
     * drawn.
     */
    private List<CompanyIpoData> data;

    @BindView(R.id.chart)
    HorizontalBarChart chart;

    public static void start(Context context, List<CompanyIpoData> data) {
        Intent starter = new Intent(context, IndustryValuationChartActivity.class);
        // The cast requires the runtime list to be Serializable, or a ClassCastException is thrown
        // here; onCreate reads it back under the same "data" key.
        starter.putExtra("data", (Serializable) data);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_valuation_chart);
        // Binding must come before setChainValuationChart, which dereferences the chart field.
        ButterKnife.bind(this);
        data = (List<CompanyIpoData>) getIntent().getSerializableExtra("data");
        if (data == null) {
            return;
        }
        setChainValuationChart(chart, data);
    }

    public static void setChainValuationChart(HorizontalBarChart chart, List<CompanyIpoData> data) {
        // Requires exactly two entries; any other count, including an empty list, leaves the chart
        // untouched.
        if (data == null || data.size() != 2) {
            return;
        }
        CompanyIpoData childA = null;
        CompanyIpoData childH = null;
        // If both entries have the same type, childA or childH stays null and the method returns
        // below; with duplicates the later entry wins.
        for (CompanyIpoData k : data) {
            if (k.getIpoType() == 1) {
                childA = k;
            }
            if (k.getIpoType() == 2) {
                childH = k;
            }
        }
        if (childA == null || childH == null) {
            return;
        }

        /**
         * 请按照Y轴顺序添加字段及数据
         */

        List<String> xAxisValues = new ArrayList<>();
        ArrayList<BarEntry> yValues = new ArrayList<>();
        // Each array holds {type 1 value, type 2 value} for one row, in the same order as the
        // labels.
        List<double[]> sataList = new ArrayList<>();

        // Each metric reads element 0 of its list, which initDoubleList treats as the average; a
        // null or empty list throws and ends the row list early.
        try {
            //市值
            xAxisValues.add("市值(亿元)");
            sataList.add(new double[]{childA.getValuation().get(0), childH.getValuation().get(0)});

            //融资
            xAxisValues.add("历史融资(亿元)");
            sataList.add(new double[]{childA.getFinancingAmount().get(0), childH.getFinancingAmount().get(0)});

            //专利信息
            xAxisValues.add("专利信息");
            sataList.add(new double[]{childA.getPatentCount().get(0), childH.getPatentCount().get(0)});

            //风险
            xAxisValues.add("风险信息");
            sataList.add(new double[]{childA.getRiskCount().get(0), childH.getRiskCount().get(0)});

            //市盈率TTM(PE)
            xAxisValues.add("市盈率TTM(PE)");
            sataList.add(new double[]{childA.getPeTtm().get(0), childH.getPeTtm().get(0)});

            //市净率MRQ(PB)
            xAxisValues.add("市净率MRQ(PB)");
            sataList.add(new double[]{childA.getPbMqr().get(0), childH.getPbMqr().get(0)});

            //最近财年收入
            xAxisValues.add("最近财年收入(亿元)");
            sataList.add(new double[]{childA.getIncomeFiscalYear().get(0), childH.getIncomeFiscalYear().get(0)});

            //最近财年利润
            xAxisValues.add("最近财年利润(亿元)");
            sataList.add(new double[]{childA.getProfitFiscalYear().get(0), childH.getProfitFiscalYear().get(0)});
        } catch (Exception e) {
            // Each label is added before its getter runs, so on failure there is one more label
            // than value pairs, and this trims the labels to match. Example: if the patent getter
            // throws, there are 3 labels and 2 pairs, so label index 2 is removed.
            xAxisValues.subList(sataList.size(), xAxisValues.size()).clear();
        }

        // Reversed so the first metric gets the highest x index, which a horizontal bar chart
        // draws at the top; the cases in getData assume this reversed order.
        Collections.reverse(xAxisValues);
        Collections.reverse(sataList);
        double minNum = 0;

        // Each pair becomes percentages of the sum of its absolute values, so both results lie in
        // -100..100. Example: 30 and 10 give a total of 40, so 75 and 25; -20 and 60 give -25 and
        // 75, which sets minNum to -25.
        for (int i = 0; i < sataList.size(); i++) {
            double[] dd = sataList.get(i);
            double total = Math.abs(dd[0]) + Math.abs(dd[1]);
            double valueA = dd[0];
            double valueH = dd[1];
            // When both values are zero the total is zero, and this yields zeros instead of
            // dividing by zero.
            valueA = total == 0 ? 0 : (valueA / total) * 100;
            valueH = total == 0 ? 0 : (valueH / total) * 100;
            if (minNum > valueA) {
                minNum = valueA;
            }
            if (minNum > valueH) {
                minNum = valueH;
            }
            // One stacked entry per row: stack index 0 holds the type 1 value and index 1 the type
            // 2 value, matching the order of the colors array below.
            yValues.add(new BarEntry(i, new float[]{(float) valueA, (float) valueH}));
        }

        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setAutoScaleMinMaxEnabled(false);

        chart.setDrawGridBackground(true);
        chart.setGridBackgroundResource(R.drawable.watermark);

        // The marker receives the reversed label list, so its indexes match the entries' x values.
        ChartMarkerView mv = new ChartMarkerView(chart.getContext(), R.layout.item_chart_marker, xAxisValues, childA, childH);
        chart.setMarker(mv);
        //设置数值选择监听
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (chart.getData() != null && chart.getData().getDataSetByIndex(0) != null) {
                    BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
                    // The highlight color follows the tapped segment: stack 1 (type 2) gets the
                    // orange used for that segment, and anything else gets the blue of segment 0.
                    if (h.getStackIndex() == 1) {
                        set1.setHighLightColor(Color.parseColor("#FF8E56"));
                    } else {
                        set1.setHighLightColor(Color.parseColor("#4267B1"));
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
        IAxisValueFormatter formatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // In a horizontal bar chart the x axis carries the row categories; positions
                // outside the label list get an empty label.
                if (xAxisValues != null && (int) value >= 0 && (int) value < xAxisValues.size()) {
                    return xAxisValues.get((int) value);
                }
                return "";
            }
        };

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setDrawLabels(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(Color.parseColor("#DDDDDD"));
        xAxis.setGranularity(1f);
        xAxis.setXOffset(0f);
        xAxis.setValueFormatter(formatter);
        xAxis.setTextSize(10f);
        xAxis.setLabelCount(16);
        // This later call replaces the 0f offset set above.
        xAxis.setXOffset(10f);
        xAxis.setTextColor(Color.parseColor("#555555"));
        chart.setXAxisRenderer(new ChartUtils.CustomXAxisRenderer(chart
                .getViewPortHandler(), xAxis, chart
                .getTransformer(YAxis.AxisDependency.LEFT), chart));
        chart.invalidate();

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setEnabled(true);
        leftAxis.setGridColor(Color.parseColor("#DDDDDD"));
        leftAxis.setTextColor(Color.parseColor("#FFFFFF"));

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(true);
        rightAxis.setGridColor(Color.parseColor("#DDDDDD"));
        rightAxis.setTextColor(Color.parseColor("#FFFFFF"));
        rightAxis.setTextSize(10);
        rightAxis.setEnabled(true);

        // Any negative percentage widens both value axes to -100..100 so negative segments stay
        // visible; otherwise both axes span 0..100.
        if (minNum < 0) {
            leftAxis.setAxisMinimum(-100);
            leftAxis.setAxisMaximum(100);
            leftAxis.setLabelCount(10);
        } else {
            leftAxis.setAxisMinimum(0);
            leftAxis.setAxisMaximum(100);
            leftAxis.setLabelCount(5);
        }
        if (minNum < 0) {
            rightAxis.setAxisMinimum(-100);
            rightAxis.setAxisMaximum(100);
            rightAxis.setLabelCount(10);
        } else {
            rightAxis.setAxisMinimum(0);
            rightAxis.setAxisMaximum(100);
            rightAxis.setLabelCount(5);
        }

        Legend l = chart.getLegend();
        l.setEnabled(false);

        int[] colors = {Color.parseColor("#4267B1"), Color.parseColor("#FF8E56")};

        // When the chart already holds data, the existing set's values are replaced and the chart
        // is notified, keeping its colors. Otherwise a new set is created with the two stack
        // colors.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(yValues);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            // This label is not displayed because the legend is disabled above.
            BarDataSet set1 = new BarDataSet(yValues, "Statistics Vienna 2014");
            set1.setDrawIcons(false);
            set1.setColors(colors);
            set1.setHighLightColor(Color.parseColor("#043B8F"));

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);

            BarData barData = new BarData(dataSets);
            barData.setValueTextSize(10f);
            barData.setDrawValues(false);
            barData.setBarWidth(0.5f);
            chart.setData(barData);
        }

        // Half a unit of padding on each side keeps the first and last bars, each 0.5 wide, from
        // being clipped. Example: 8 rows give an axis from -0.5 to 7.5.
        xAxis.setAxisMinimum(chart.getData().getXMin() - 0.5f);
        xAxis.setAxisMaximum(chart.getData().getXMax() + 0.5f);
        chart.setFitBars(false);
        chart.setScaleEnabled(false);
        chart.setScaleYEnabled(false);
        chart.animateX(1500);
        chart.invalidate();
    }

    /**
     * Popup shown for a tapped bar; it holds the same label list and both company records that
     * were used to build the chart.
     */
    public static class ChartMarkerView extends MarkerView {

        private TextView markerContent;
        private List<String> xAxisValues;
        private CompanyIpoData childA;
        private CompanyIpoData childH;

        public ChartMarkerView(Context context, int layoutResource, List<String> xAxisValues, CompanyIpoData childA, CompanyIpoData childH) {
            super(context, layoutResource);
            markerContent = (TextView) findViewById(R.id.marker_content);
            this.xAxisValues = xAxisValues;
            this.childA = childA;
            this.childH = childH;
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // The text is set before super.refreshContent, which measures and lays out the marker,
            // so the size reflects the new content.
            String content = getData(e, xAxisValues, childA, childH);
            markerContent.setText(content);
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // Places the popup above the touch point and mostly to its left: shifted left by its
            // width minus 50 px and up by its height plus 30 px.
            return new MPPointF(-getWidth() + 50, -getHeight() - 30);
        }

    }

    /**
     * Maps a row index back to the getter used when the rows were built. The cases use the
     * full eight-row reversed order; fewer rows are shifted to match it.
     */
    private static String getData(Entry e, List<String> xAxisValues, CompanyIpoData childA, CompanyIpoData childH) {
        StringBuffer content = new StringBuffer();
        // Example: with 2 surviving rows the offset is 6, so x 0 maps to case 6 (financing) and x
        // 1 to case 7 (valuation), and the padded list puts their labels at indexes 6 and 7. An x
        // value outside the cases leaves the content empty.
        int offset = 8 - xAxisValues.size();
        List<String> padded = new ArrayList<>(Collections.nCopies(offset, ""));
        padded.addAll(xAxisValues);
        xAxisValues = padded;
        switch ((int) e.getX() + offset) {
            case 7:
                // Money rows pass isCount and isPercent as false, so their values are divided by
                // 10000000000. Patent and risk rows are counts, and the PE and PB rows are
                // formatted unscaled.
                initDoubleList(content, xAxisValues.get(7), childA.getValuation(), childH.getValuation(), childA.getCompanyCount(), childH.getCompanyCount(), false, false);
                break;
            case 6:
                initDoubleList(content, xAxisValues.get(6), childA.getFinancingAmount(), childH.getFinancingAmount(), childA.getCompanyCount(), childH.getCompanyCount(), false, false);
                break;
            case 5:
                initDoubleList(content, xAxisValues.get(5), childA.getPatentCount(), childH.getPatentCount(), childA.getCompanyCount(), childH.getCompanyCount(), true, true);
                break;
            case 4:
                initDoubleList(content, xAxisValues.get(4), childA.getRiskCount(), childH.getRiskCount(), childA.getCompanyCount(), childH.getCompanyCount(), true, true);
                break;
            case 3:
                initDoubleList(content, xAxisValues.get(3), childA.getPeTtm(), childH.getPeTtm(), childA.getCompanyCount(), childH.getCompanyCount(), false, true);
                break;
            case 2:
                initDoubleList(content, xAxisValues.get(2), childA.getPbMqr(), childH.getPbMqr(), childA.getCompanyCount(), childH.getCompanyCount(), false, true);
                break;
            case 1:
                initDoubleList(content, xAxisValues.get(1), childA.getIncomeFiscalYear(), childH.getIncomeFiscalYear(), childA.getCompanyCount(), childH.getCompanyCount(), false, false);
                break;
            case 0:
                initDoubleList(content, xAxisValues.get(0), childA.getProfitFiscalYear(), childH.getProfitFiscalYear(), childA.getCompanyCount(), childH.getCompanyCount(), false, false);
                break;
        }

        return content.toString();
    }

    /**
     * 显示数据
     */
    private static void initDoubleList(StringBuffer content, String xValue, List<Double> dataListA, List<Double> dataListH, int companyCountA, int companyCountH, boolean isCount, boolean isPercent) {
        // When the list has fewer than three entries, three zeros are appended to it (or to a new
        // list if it is null) so that indexes 0 to 2 exist. Index 0 is read as the average, 1 as
        // the minimum and 2 as the maximum.
        List<Double> dataList = dataListA == null ? new ArrayList<>() : dataListA;
        if (dataList.size() < 3) {
            dataList.add(0.0);
            dataList.add(0.0);
            dataList.add(0.0);
        }
        double avg = dataList.get(0);
        Double min = dataList.get(1);
        Double max = dataList.get(2);

        dataList = dataListH == null ? new ArrayList<>() : dataListH;
        if (dataList.size() < 3) {
            dataList.add(0.0);
            dataList.add(0.0);
            dataList.add(0.0);
        }
        double avgH = dataList.get(0);
        Double minH = dataList.get(1);
        Double maxH = dataList.get(2);

        content.append(xValue);

        content.append("\nA股");

        // Money values are divided before formatting; for example, 25000000000 becomes 2.5. The
        // formatted text is then parsed back with commas removed to test for zero, and unparsable
        // text counts as zero.
        String mRs = Utils.getMoneyFormat(isPercent || isCount ? avg : avg / 10000000000L);
        float f = 0;
        try {
            f = Float.parseFloat(mRs.replaceAll(",", ""));
        } catch (NumberFormatException ignored) {
        }
        // An average that formats to zero is shown as "--".
        content.append("\n平均值：").append(f == 0 ? "--" : mRs);

        float fMax = 0;
        // Counts skip the money formatter and are truncated to whole numbers; for example, a
        // maximum of 12.7 becomes "12".
        String mRsMax = isCount ? String.valueOf(max.intValue()) : Utils.getMoneyFormat(isPercent ? max : max / 10000000000L);

        try {
            fMax = Float.parseFloat(mRsMax.replaceAll(",", ""));
        } catch (NumberFormatException ignored) {
        }
        float fMin = 0;
        String mRsMin = isCount ? String.valueOf(min.intValue()) : Utils.getMoneyFormat(isPercent ? min : min / 10000000000L);
        try {
            fMin = Float.parseFloat(mRsMin.replaceAll(",", ""));
        } catch (NumberFormatException ignored) {
        }
        // If the average, maximum and minimum all read as zero, both bounds show "--". If the
        // maximum equals the minimum but they are not all zero, both lines are omitted and only
        // the average appears.
        if (f == 0 && fMax == 0 && fMin == 0) {
            content.append("\n最大值：--");
            content.append("\n最小值：--");
        } else if (fMax != fMin) {
            content.append("\n最大值：").append(fMax == 0 ? "--" : mRsMax);
            content.append("\n最小值：").append(fMin == 0 ? "--" : mRsMin);
        }


        // The type 2 block repeats the same steps with the H values and reuses the variables,
        // resetting the parsed floats to 0 first.
        content.append("\n港股");

        mRs = Utils.getMoneyFormat(isPercent || isCount ? avgH : avgH / 10000000000L);
        f = 0;
        try {
            f = Float.parseFloat(mRs.replaceAll(",", ""));
        } catch (NumberFormatException ignored) {
        }

        content.append("\n平均值：").append(f == 0 ? "--" : mRs);

        fMax = 0;
        mRsMax = isCount ? String.valueOf(maxH.intValue()) : Utils.getMoneyFormat(isPercent ? maxH : maxH / 10000000000L);
        try {
            fMax = Float.parseFloat(mRsMax.replaceAll(",", ""));
        } catch (NumberFormatException ignored) {
        }
        fMin = 0;
        mRsMin = isCount ? String.valueOf(minH.intValue()) : Utils.getMoneyFormat(isPercent ? minH : minH / 10000000000L);
        try {
            fMin = Float.parseFloat(mRsMin.replaceAll(",", ""));
        } catch (NumberFormatException ignored) {
        }
        if (f == 0 && fMax == 0 && fMin == 0) {
            content.append("\n最大值：--");
            content.append("\n最小值：--");
        } else if (fMax != fMin) {
            content.append("\n最大值：").append(fMax == 0 ? "--" : mRsMax);
            content.append("\n最小值：").append(fMin == 0 ? "--" : mRsMin);
        }
    }

    /**
     * Back closes the screen; tips opens a dialog that explains the historical financing amount.
     */
    @OnClick({R.id.back, R.id.tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tips:
                TipDialog dialog = new TipDialog(view.getContext());
                dialog.setTitle("历史融资额");
                dialog.setContent("IPO之前融资的金额，转换成人民币统计");
                dialog.show();
                break;
        }
    }
}
