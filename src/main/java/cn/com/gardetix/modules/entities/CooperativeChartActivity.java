/*
 * Shows a horizontal bar chart that ChartUtils builds from the ColumnarViewModel in the intent's
 * data extra. A back image finishes the activity.
 */
package cn.com.gardetix.modules.entities;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.ChartViewModel;
import cn.com.gardetix.data.model.entities.ColumnarViewModel;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.utils.ChartUtils;

import com.github.mikephil.charting.charts.HorizontalBarChart;

import java.util.List;

public class CooperativeChartActivity extends BaseActivity {

    @BindView(R.id.char_back)
    ImageView charBack;
    @BindView(R.id.chart)
    HorizontalBarChart chart;
    private ColumnarViewModel data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooperative_chart);
        ButterKnife.bind(this);
        charBack.setOnClickListener(v -> finish());
        data = (ColumnarViewModel) getIntent().getSerializableExtra("data");
        // A missing model or an empty list leaves the chart unconfigured, but the screen stays
        // open.
        if (data == null) return;
        List<ChartViewModel> list = data.getData();
        if (list == null || list.size() == 0) return;
        ChartUtils.setCooperativeChart(chart, list);
    }
}
