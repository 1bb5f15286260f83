/*
 * Shows a full-screen bar chart of a ChartRoundModel passed in the launching Intent under "data",
 * headed by the "title" extra. Two toggles redraw the same data through ChartUtils.setRoundChart,
 * with the boolean argument true for the count option and false for the money option, and intView
 * keeps the toggle icons and text colors in step. The enlarge button closes the screen.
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
import cn.com.gardetix.data.model.Insight.ChartRoundModel;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.utils.ChartUtils;

import com.github.mikephil.charting.charts.BarChart;

public class InsightRoundChartActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.enlarge)
    ImageView enlarge;
    @BindView(R.id.chart)
    BarChart chart;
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
        setContentView(R.layout.activity_insight_round_chart);
        ButterKnife.bind(this);
        enlarge.setOnClickListener(v -> {
            finish();
        });
        String titleText = getIntent().getStringExtra("title");
        title.setText(titleText);

        // The cast expects a ChartRoundModel extra; the lambdas below reuse this same object on
        // each toggle.
        ChartRoundModel data = (ChartRoundModel) getIntent().getSerializableExtra("data");

        // Count is the initial option, matching the true passed to setRoundChart.
        intView(true);
        ChartUtils.setRoundChart(chart, data, true, 10, true);

        countLayout.setOnClickListener(v -> {
            intView(true);
            ChartUtils.setRoundChart(chart, data, true, 10, true);
        });

        moneyLayout.setOnClickListener(v -> {
            intView(false);
            ChartUtils.setRoundChart(chart, data, false, 10, true);
        });
    }

    /**
     * The selected option gets the checked icon and #333333 text, and the other gets the unchecked
     * icon and #777777.
     */
    private void intView(boolean isCount) {
        countImage.setImageResource(isCount ? R.drawable.ic_insight_check : R.drawable.ic_insight_uncheck);
        count.setTextColor(isCount ? Color.parseColor("#333333") : Color.parseColor("#777777"));
        moneyImage.setImageResource(isCount ? R.drawable.ic_insight_uncheck : R.drawable.ic_insight_check);
        money.setTextColor(isCount ? Color.parseColor("#777777") : Color.parseColor("#333333"));
    }
}
