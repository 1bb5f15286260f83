/*
 * Draws a combined chart of industry preference data that the starting screen passes as the
 * serializable "data" extra, titled with the "title" extra; the back icon closes the screen.
 */
package cn.com.gardetix.modules.entities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.ChartIndustryModel;
import cn.com.gardetix.data.model.entities.IndustryPrefModel;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.utils.ChartUtils;

import com.github.mikephil.charting.charts.CombinedChart;

import java.util.List;

public class IndustryChartActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.char_back)
    ImageView charBack;
    @BindView(R.id.chart)
    CombinedChart chart;

    //数据包
    private IndustryPrefModel data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_columnar_chart);
        ButterKnife.bind(this);
        charBack.setOnClickListener(v -> finish());
        data = (IndustryPrefModel) getIntent().getSerializableExtra("data");
        String titleString = getIntent().getStringExtra("title");
        // The title is set before the data checks, so the screen keeps its title even when there
        // is nothing to draw.
        title.setText(titleString);
        if (data == null)
            return;
        List<ChartIndustryModel> result = data.getData();
        // A missing model, a null list or an empty list leaves the chart unconfigured, and
        // ChartUtils is called only with at least one entry.
        if (result == null || result.size() == 0) return;
        //依靠前一个activity传来的数据
        ChartUtils.setIndustryChart(chart, result, -25f, 5, false);
    }
}
