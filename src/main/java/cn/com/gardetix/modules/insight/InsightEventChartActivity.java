/*
 * Shows one bar chart built from a ChartExitStatusModel passed under the "data" extra, with a
 * title from the "title" extra. Two tappable rows, count and money, switch the chart: each first
 * updates the check icons and label colors through intView, then redraws the same model with a
 * true or false flag. The enlarge icon only closes the screen.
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
import cn.com.gardetix.data.model.Insight.ChartExitStatusModel;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.utils.ChartUtils;

import com.github.mikephil.charting.charts.BarChart;

public class InsightEventChartActivity extends BaseActivity {
    @BindView(R.id.enlarge)
    ImageView enlarge;
    @BindView(R.id.title)
    TextView title;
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
    @BindView(R.id.chart)
    BarChart chart;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insight_event_chart);
        ButterKnife.bind(this);

        enlarge.setOnClickListener(v -> finish());

        String t = getIntent().getStringExtra("title");
        title.setText(t);

        ChartExitStatusModel model = (ChartExitStatusModel) getIntent().getSerializableExtra("data");

        // Count is the starting option, so the indicators and the first drawing both use true, the
        // same as a later tap on the count row.
        intView(true);
        ChartUtils.setExitStatusChart(chart, model,true,10,true);

        countLayout.setOnClickListener(v -> {
            intView(true);
            ChartUtils.setExitStatusChart(chart, model,true,10,true);

        });
        moneyLayout.setOnClickListener(v -> {
            intView(false);
            ChartUtils.setExitStatusChart(chart, model,false,10,true);

        });

    }

    /**
     * b true marks count checked and money unchecked, with the first color on the count label;
     * false swaps both icons and both colors, so exactly one option looks selected.
     */
    private void intView(boolean b) {
        countImage.setImageResource(b?R.drawable.ic_insight_check:R.drawable.ic_insight_uncheck);
        count.setTextColor(b? Color.parseColor("#333333"):Color.parseColor("#777777"));
        moneyImage.setImageResource(b?R.drawable.ic_insight_uncheck:R.drawable.ic_insight_check);
        money.setTextColor(!b? Color.parseColor("#333333"):Color.parseColor("#777777"));

    }
}
