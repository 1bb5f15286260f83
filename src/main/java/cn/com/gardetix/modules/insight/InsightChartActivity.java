/*
 * Shows a combined chart built by ChartUtils from a list passed in the launching intent under
 * "data", with its heading taken from the "title" extra; tapping the enlarge icon just closes the
 * screen.
 */
package cn.com.gardetix.modules.insight;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.utils.ChartUtils;

import com.github.mikephil.charting.charts.CombinedChart;

import java.util.List;

public class InsightChartActivity extends BaseActivity {
    @BindView(R.id.enlarge)
    ImageView enlarge;
    @BindView(R.id.chart)
    CombinedChart chart;
    @BindView(R.id.title)
    TextView title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insight_chart);
        ButterKnife.bind(this);

        enlarge.setOnClickListener(v -> finish());

        String t = getIntent().getStringExtra("title");
        title.setText(t);

        // The extra is read as a raw List, so element types are not checked here, and a missing
        // extra reaches ChartUtils as null.
        List dataList = (List) getIntent().getSerializableExtra("data");
        ChartUtils.setColumnarChart(chart, dataList,0f,true,10,true);
    }
}
