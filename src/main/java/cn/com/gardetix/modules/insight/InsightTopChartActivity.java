/*
 * Shows a horizontal bar chart for an InsightInvestTopListData passed in the launching Intent
 * under "data", with the "title" extra as heading. The count toggle draws getInvestorList and the
 * money toggle draws getExitList, both through ChartUtils.setCooperativeChart, while intView marks
 * the chosen toggle. The enlarge button closes the screen.
 */
package cn.com.gardetix.modules.insight;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.Insight.InsightInvestTopListData;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.utils.ChartUtils;

import com.github.mikephil.charting.charts.HorizontalBarChart;

/**
 * 条状图ACTIVITY
 * */
public class InsightTopChartActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.enlarge)
    ImageView enlarge;
    /**
     * Shows the investor list or the exit list, depending on the selected toggle.
     */
    @BindView(R.id.chart)
    HorizontalBarChart chart;
    @BindView(R.id.count_image)
    ImageView countImage;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.count_layout)
    RelativeLayout countLayout;
    @BindView(R.id.money_image)
    ImageView moneyImage;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.money_layout)
    RelativeLayout moneyLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insight_top_chart);
        ButterKnife.bind(this);
        enlarge.setOnClickListener(v -> {
            finish();
        });
        String titleText = getIntent().getStringExtra("title");
        title.setText(titleText);

        // The cast expects an InsightInvestTopListData extra; the toggle lambdas redraw from this
        // same object.
        InsightInvestTopListData data = (InsightInvestTopListData) getIntent().getSerializableExtra("data");

        // Starts on the count option, which shows the investor list.
        intView(true);
        ChartUtils.setCooperativeChart(chart, data.getInvestorList());

        countLayout.setOnClickListener(v -> {
            intView(true);
            ChartUtils.setCooperativeChart(chart, data.getInvestorList());
        });

        moneyLayout.setOnClickListener(v -> {
            intView(false);
            ChartUtils.setCooperativeChart(chart, data.getExitList());
        });
    }

    /**
     * The checked icon and #333333 text go to the selected option, and the unchecked icon and
     * #777777 go to the other.
     */
    private void intView(boolean isCount) {
        countImage.setImageResource(isCount ? R.drawable.ic_insight_check : R.drawable.ic_insight_uncheck);
        count.setTextColor(isCount ? Color.parseColor("#333333") : Color.parseColor("#777777"));
        moneyImage.setImageResource(isCount ? R.drawable.ic_insight_uncheck : R.drawable.ic_insight_check);
        money.setTextColor(isCount ? Color.parseColor("#777777") : Color.parseColor("#333333"));
    }
}
