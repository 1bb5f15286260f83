/*
 * Renders a pair of company listing records as one stacked horizontal bar chart that compares the
 * two side by side, row by row. bind passes the item list to setChainValuationChart, which picks
 * the type 1 and type 2 records, turns each metric into two signed percentage shares, and
 * configures axes, colors and data on the chart. The reversed label list built there is shared
 * with ChartMarkerView, whose getData maps a touched row back to the matching metric lists and
 * formats them through initDoubleList. The enlarge icon opens a full-screen chart activity with
 * the same list, and the tips icon shows a fixed explanatory dialog.
 */
package cn.com.gardetix.modules.industrychain.binder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.industrychain.CompanyIpoData;
import cn.com.gardetix.modules.industrychain.IndustryValuationChartActivity;
import cn.com.gardetix.modules.widgets.dialog.TipDialog;
import cn.com.gardetix.utils.ChartUtils;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChainValuationBinder extends ItemBinder<List<CompanyIpoData>, ChainValuationBinder.ViewHolder> {

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_chain_valuation_chart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public boolean canBindData(Object item) {
        // Any List is accepted whatever its element type, so the element check happens later in
        // setChainValuationChart.
        return item instanceof List;
    }

    @Override
    public void bind(ViewHolder holder, List<CompanyIpoData> datas) {
        // The chart is rebuilt on every bind, so a recycled holder shows the new list's values.
        setChainValuationChart(holder.chart, datas);

        // The listener captures this bind's list, so a recycled holder opens the activity with its
        // current data, not an earlier item's.
        holder.enlarge.setOnClickListener(v -> {
            IndustryValuationChartActivity.start(v.getContext(), datas);
        });
    }


    /**
     * Static so other screens can draw the same chart. It returns without touching the chart
     * unless the list has exactly two records, one with ipoType 1 and one with ipoType 2.
     */
    public static void setChainValuationChart(HorizontalBarChart chart, List<CompanyIpoData> datas) {
        if (datas == null || datas.size() != 2) {
            return;
        }

        CompanyIpoData dataA = null;
        CompanyIpoData dataH = null;

        // If both records share a type, the later one wins and the other side stays null, so the
        // check below returns early.
        for (CompanyIpoData data : datas) {
            if (data.getIpoType() == 1)
                dataA = data;
            if (data.getIpoType() == 2)
                dataH = data;
        }
        if (dataA == null || dataH == null) return;

        List<String> xValues = new ArrayList<>();
        ArrayList<BarEntry> yValues = new ArrayList<>();
        List<double[]> values = new ArrayList<>();
        // Rows are appended in a fixed order, label first and then values, and each value is
        // element 0 of its metric list.
        try {
            xValues.add("市值(亿元)");
            values.add(new double[]{dataA.getValuation().get(0), dataH.getValuation().get(0)});

            xValues.add("历史融资(亿元)");
            values.add(new double[]{dataA.getFinancingAmount().get(0), dataH.getFinancingAmount().get(0)});

            xValues.add("专利信息");
            values.add(new double[]{dataA.getPatentCount().get(0), dataH.getPatentCount().get(0)});

            xValues.add("风险信息");
            values.add(new double[]{dataA.getRiskCount().get(0), dataH.getRiskCount().get(0)});

            xValues.add("市盈率TTM(PE)");
            values.add(new double[]{dataA.getPeTtm().get(0), dataH.getPeTtm().get(0)});

            xValues.add("市净率MRQ(PB)");
            values.add(new double[]{dataA.getPbMqr().get(0), dataH.getPbMqr().get(0)});

            xValues.add("最近财年收入(亿元)");
            values.add(new double[]{dataA.getIncomeFiscalYear().get(0), dataH.getIncomeFiscalYear().get(0)});

            xValues.add("最近财年利润(亿元)");
            values.add(new double[]{dataA.getProfitFiscalYear().get(0), dataH.getProfitFiscalYear().get(0)});
        } catch (Exception e) {
            // A failing getter or an empty list throws after its label was added but before its
            // values were, so surplus labels are cut to keep both lists the same length. Example:
            // if the PE list is empty, five labels and four value pairs exist, and the fifth label
            // is removed.
            xValues.subList(values.size(), xValues.size()).clear();
        }
        // Both lists are reversed together so each label stays paired with its values. After this,
        // index 0 holds the last row that was added, which is the order getData depends on.
        Collections.reverse(xValues);
        Collections.reverse(values);


        // min starts at 0 and only falls below it when some share is negative. That decides
        // whether the value axes cover -100..100 or 0..100.
        double min = 0.0d, A = 0.0d, H = 0.0d;
        double T = 0.0d;
        for (int i = 0; i < values.size(); i++) {
            double[] value = values.get(i);

            // Each side is a signed percentage of the two absolute values combined, so |A| + |H| =
            // 100 unless both are zero. Example: A = 30, H = -10 gives T = 40, A = 75, H = -25.
            T = Math.abs(value[0]) + Math.abs(value[1]);
            A = T == 0 ? 0 : (value[0] / T) * 100;
            H = T == 0 ? 0 : (value[1] / T) * 100;

            if (min > A) min = A;
            if (min > H) min = H;
            // Each row becomes one stacked bar at x = i, where stack 0 is the type 1 share and
            // stack 1 is the type 2 share.
            yValues.add(new BarEntry(i, new float[]{(float) A, (float) H}));
        }

        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);

        chart.setAutoScaleMinMaxEnabled(false);
        chart.setDrawGridBackground(true);
        chart.setGridBackgroundResource(R.drawable.watermark);

        // The marker holds the same reversed label list and both records, so its text matches the
        // touched row.
        ChartMarkerView markerView = new ChartMarkerView(chart.getContext(), R.layout.item_chart_marker, xValues, dataA, dataH);
        chart.setMarker(markerView);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (chart.getData() != null &&
                        chart.getData().getDataSetByIndex(0) != null) {

                    BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
                    // Stack 1 is the type 2 segment, so the highlight takes the second entry of
                    // COLORS, and any other stack takes the first.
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

        /**
         * 坐标x轴
         */
        IAxisValueFormatter formatter = new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (xValues != null) {
                    // Axis values are row indices. Any value outside the label list, such as a
                    // padding position, gets an empty label.
                    int v = (int) value;
                    if (v < 0 || v >= xValues.size()) {
                        return "";
                    }
                    return xValues.get((int) value);
                } else {
                    return "";
                }
            }
        };
        //设置X轴的值
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLabels(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);

        // vertical grid lines
        xAxis.setGridColor(Color.parseColor("#DDDDDD"));

        // A granularity of 1 keeps labels on whole row indices so that the formatter never sees
        // fractions between rows.
        xAxis.setGranularity(1f);
        xAxis.setXOffset(0f);
        xAxis.setValueFormatter(formatter);
        xAxis.setTextSize(10f);
        xAxis.setLabelCount(16);

        // x轴偏移量
        xAxis.setXOffset(10f);
        xAxis.setTextColor(Color.parseColor("#555555"));

        chart.setXAxisRenderer(
                new ChartUtils.CustomXAxisRenderer(chart.getViewPortHandler(),
                        xAxis, chart.getTransformer(YAxis.AxisDependency.LEFT), chart));
        chart.invalidate();

        /**
         * 坐标y轴
         */
        YAxis y1 = chart.getAxisLeft();
        {
            y1.setDrawAxisLine(false);
            y1.setDrawGridLines(false);
            y1.setEnabled(true);

            y1.setGridColor(Color.parseColor("#DDDDDD"));
            y1.setTextColor(Color.parseColor("#FFFFFF"));
        }

        /**
         * 坐标y轴
         */
        YAxis y2 = chart.getAxisRight();
        {
            y2.setDrawAxisLine(false);
            y2.setDrawGridLines(true);
            y2.setGridColor(Color.parseColor("#DDDDDD"));

            y2.setTextColor(Color.parseColor("#FFFFFF"));
            y2.setTextSize(10f);
            y2.setEnabled(true);
        }
        // Both value axes get the same range so that the grid lines and bars agree. Example:
        // shares of 75 and -25 give min -25, so both axes span -100..100 with 10 labels.
        if (min < 0) {
            y1.setAxisMinimum(-100f);
            y1.setAxisMaximum(100f);
            y1.setLabelCount(10);
        } else {
            y1.setAxisMinimum(0f);
            y1.setAxisMaximum(100f);
            y1.setLabelCount(5);
        }

        if (min < 0) {
            y2.setAxisMinimum(-100f);
            y2.setAxisMaximum(100f);
            y2.setLabelCount(10);
        } else {
            y2.setAxisMinimum(0f);
            y2.setAxisMaximum(100f);
            y2.setLabelCount(5);
        }


        chart.getLegend().setEnabled(false);

        int[] COLORS = new int[]{Color.parseColor("#4267B1"), Color.parseColor("#FF8E56")};
        // A recycled chart already holds a data set, so only its entries are replaced and the
        // chart is notified. The colors, bar width and value settings stay as they were first
        // created.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            BarDataSet set = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set.setValues(yValues);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // The first bind creates the single data set. Its two colors apply per stack segment
            // in the same order as the float array in each BarEntry.
            BarDataSet set1 = new BarDataSet(yValues, "Statistics Vienna 2014");

            set1.setDrawIcons(false);
            set1.setColors(COLORS);
            set1.setHighLightColor(Color.parseColor("#043B8F"));

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setDrawValues(false);
            // A width of 0.5 leaves half of each index slot as a gap between rows.
            data.setBarWidth(0.5f);
            chart.setData(data);
        }

        // Widening the axis by half a slot on each side keeps the first and last bars, which are
        // 0.5 wide, fully inside the chart.
        xAxis.setAxisMinimum(chart.getData().getXMin() - 0.5f);
        xAxis.setAxisMaximum(chart.getData().getXMax() + 0.5f);
        chart.setFitBars(false);
        chart.setScaleEnabled(false);
        chart.setScaleYEnabled(false);

        // The animation replays on every call, including rebinding a recycled holder.
        chart.animateX(1500);
        chart.invalidate();
    }

    /**
     * Popup shown on a touched bar. It renders the text that getData builds for that row.
     */
    public static class ChartMarkerView extends MarkerView {
        private List<String> xValues;
        private CompanyIpoData dataA;
        private CompanyIpoData dataH;

        /**
         * Field initializers run after super(context, layoutResource) returns, and that
         * constructor inflates the layout, so this lookup finds the inflated child.
         */
        private TextView markerContent = (TextView) findViewById(R.id.marker_content);

        public ChartMarkerView(Context context, int layoutResource, List<String> xValues, CompanyIpoData dataA, CompanyIpoData dataH) {
            super(context, layoutResource);
            this.xValues = xValues;
            this.dataA = dataA;
            this.dataH = dataH;
        }

        // callbacks every time the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            String value = getData(e, xValues, dataA, dataH);
            markerContent.setText(value);
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // Places the popup up and to the left of the touched point: left by its width less 50
            // px, and up by its height plus 30 px.
            return new MPPointF(-getWidth() + 50, -getHeight() - 30);
        }
    }

    /**
     * x is the row index in reversed order, so with all eight rows 0 is profit and 7 is valuation.
     * Fewer rows are shifted to match that order. Any other index returns an empty string.
     */
    private static String getData(Entry e, List<String> xValues, CompanyIpoData dataA, CompanyIpoData dataH) {
        StringBuffer buffer = new StringBuffer();
        int x = (int) e.getX();
        // Adding 8 minus the row count aligns a shortened list with the full order. Example: with
        // four rows (valuation, financing, patents, risk), x = 0 is risk, and 0 + 8 - 4 = 4
        // selects case 4.
        switch (x + 8 - xValues.size()) {
            case 0:
                initDoubleList(buffer, xValues.get(x), dataA.getProfitFiscalYear(), dataH.getProfitFiscalYear(), dataA.getCompanyCount(), dataH.getCompanyCount(), false, false);
                break;
            case 1:
                initDoubleList(buffer, xValues.get(x), dataA.getIncomeFiscalYear(), dataH.getIncomeFiscalYear(), dataA.getCompanyCount(), dataH.getCompanyCount(), false, false);
                break;
            case 2:
                // The PB and PE rows pass isInt true, so their figures are formatted without the
                // large divisor but still through getMoneyFormat.
                initDoubleList(buffer, xValues.get(x), dataA.getPbMqr(), dataH.getPbMqr(), dataA.getCompanyCount(), dataH.getCompanyCount(), false, true);
                break;
            case 3:
                initDoubleList(buffer, xValues.get(x), dataA.getPeTtm(), dataH.getPeTtm(), dataA.getCompanyCount(), dataH.getCompanyCount(), false, true);
                break;
            case 4:
                // The risk and patent rows pass isPatentorRisk true, so their maximum and minimum
                // print as whole numbers.
                initDoubleList(buffer, xValues.get(x), dataA.getRiskCount(), dataH.getRiskCount(), dataA.getCompanyCount(), dataH.getCompanyCount(), true, true);
                break;
            case 5:
                initDoubleList(buffer, xValues.get(x), dataA.getPatentCount(), dataH.getPatentCount(), dataA.getCompanyCount(), dataH.getCompanyCount(), true, true);
                break;
            case 6:
                initDoubleList(buffer, xValues.get(x), dataA.getFinancingAmount(), dataH.getFinancingAmount(), dataA.getCompanyCount(), dataH.getCompanyCount(), false, false);
                break;
            case 7:
                initDoubleList(buffer, xValues.get(x), dataA.getValuation(), dataH.getValuation(), dataA.getCompanyCount(), dataH.getCompanyCount(), false, false);
                break;
        }
        return buffer.toString();
    }

    /**
     * Appends the row label, then a block for each side: the average is taken from index 0, the
     * maximum from index 2 and the minimum from index 1. Values print as "--" when they are zero
     * or cannot be parsed. countA and countH are not read here.
     */
    private static void initDoubleList(StringBuffer buffer, String xValues,
                                       List<Double> listA, List<Double> listH,
                                       int countA, int countH,
                                       boolean isPatentorRisk, boolean isInt) {
        // A null list becomes empty, and any list shorter than three gets three zeros appended so
        // that indices 0..2 exist. Example: [5.0] becomes [5.0, 0, 0, 0], so its maximum and
        // minimum show as "--".
        listA = listA == null ? new ArrayList<>() : listA;
        if (listA.size() < 3) {
            listA.add(0d);
            listA.add(0d);
            listA.add(0d);
        }
        listH = listH == null ? new ArrayList<>() : listH;
        if (listH.size() < 3) {
            listH.add(0d);
            listH.add(0d);
            listH.add(0d);
        }
        String strA, strH, strMax, strMin;
        float val, max, min;

        // A
        buffer.append(xValues)
                .append("\nA股");

        // Flagged rows format the raw number. Other rows divide it by 10000000000 first.
        strA = Utils.getMoneyFormat((isInt || isPatentorRisk) ? listA.get(0) : (listA.get(0) / 10000000000.00d));
        val = 0;
        try {
            // Thousands separators are stripped so the formatted text can be parsed back. A parse
            // failure leaves val at 0, which then prints as "--".
            val = Float.parseFloat(strA.replaceAll(",", ""));
        } catch (NumberFormatException e) {
            // Reuse the value as if it were defaulted to 0.
        }
        buffer.append("\n平均值：").append(val == 0 ? "--" : strA);

        // Patent and risk rows print the maximum with intValue, which drops any fraction, instead
        // of through getMoneyFormat.
        strMax = isPatentorRisk ? String.valueOf(listA.get(2).intValue()) : Utils.getMoneyFormat(isInt ? listA.get(2) : (listA.get(2) / 10000000000.00d));
        max = 0;
        try {
            max = Float.parseFloat(strMax.replaceAll(",", ""));
        } catch (NumberFormatException e) {
            // Reuse the value as if it were defaulted to 0.
        }

        strMin = isPatentorRisk ? String.valueOf(listA.get(1).intValue()) : Utils.getMoneyFormat(isInt ? listA.get(1) : (listA.get(1) / 10000000000.00d));
        min = 0;
        try {
            min = Float.parseFloat(strMin.replaceAll(",", ""));
        } catch (NumberFormatException e) {
            // Reuse the value as if it were defaulted to 0.
        }

        // If all three figures are zero, both lines print as dashes. If the maximum and minimum
        // differ, both lines are printed. If they are equal and nonzero, both lines are left out.
        // Example: max = min = 3 leaves only the average line.
        if (val == 0 && max == 0 && min == 0) {
            buffer.append("\n最大值：--\n最小值：--");
        } else if (max != min) {
            buffer.append("\n最大值：").append(max == 0 ? "--" : strMax)
                    .append("\n最小值：").append(min == 0 ? "--" : strMin);
        }

        // H
        buffer.append("\n港股");
        // The type 2 block repeats the type 1 steps on listH, under its own heading.
        strH = Utils.getMoneyFormat((isInt || isPatentorRisk) ? listH.get(0) : (listH.get(0) / 10000000000.00d));
        val = 0;
        try {
            val = Float.parseFloat(strH.replaceAll(",", ""));
        } catch (NumberFormatException e) {
            // Reuse the value as if it were defaulted to 0.
        }
        buffer.append("\n平均值：").append(val == 0 ? "--" : strH);

        strMax = isPatentorRisk ? String.valueOf(listH.get(2).intValue()) : Utils.getMoneyFormat(isInt ? listH.get(2) : (listH.get(2) / 10000000000.00d));
        max = 0;
        try {
            max = Float.parseFloat(strMax.replaceAll(",", ""));
        } catch (NumberFormatException e) {
        }

        strMin = isPatentorRisk ? String.valueOf(listH.get(1).intValue()) : Utils.getMoneyFormat(isInt ? listH.get(1) : (listH.get(1) / 10000000000.00d));
        min = 0;
        try {
            min = Float.parseFloat(strMin.replaceAll(",", ""));
        } catch (NumberFormatException e) {
        }

        // Same three cases as the type 1 block, applied to the type 2 figures.
        if (val == 0 && max == 0 && min == 0) {
            buffer.append("\n最大值：--\n最小值：--");
        } else if (max != min) {
            buffer.append("\n最大值：").append(max == 0 ? "--" : strMax)
                    .append("\n最小值：").append(min == 0 ? "--" : strMin);
        }
    }

    /**
     * Holds the views of one chart row. The generated ChainValuationBinder$ViewHolder_ViewBinding
     * fills its fields.
     */
    static class ViewHolder extends ItemViewHolder<List<CompanyIpoData>> {

        @BindView(R.id.enlarge)
        ImageView enlarge;
        @BindView(R.id.chart)
        HorizontalBarChart chart;
        @BindView(R.id.tips)
        View tips;

        public ViewHolder(View itemView) {
            super(itemView);

            // Binding has to happen before the listener below, because tips is null until
            // ButterKnife fills it.
            ButterKnife.bind(this, itemView);

            // Set once per holder rather than per bind, because the dialog text does not depend on
            // the item.
            tips.setOnClickListener(view -> {
                TipDialog dialog = new TipDialog(view.getContext());
                dialog.setTitle("历史融资额");
                dialog.setContent("IPO之前融资的金额，转换成人民币统计");
                dialog.show();
            });
        }

    }
}
