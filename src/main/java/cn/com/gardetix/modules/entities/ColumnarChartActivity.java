/*
 * Displays a full-screen combined chart built from the ColumnarViewModel in the intent's data
 * extra. The title comes from the title extra, and the label texts, label angle and moveEnd flag
 * come from an integer type extra. The back image closes the activity, and ChartUtils does all
 * chart drawing.
 */
package cn.com.gardetix.modules.entities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.ChartViewModel;
import cn.com.gardetix.data.model.entities.ColumnarViewModel;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.utils.ChartUtils;

import com.github.mikephil.charting.charts.CombinedChart;

import java.util.List;

public class ColumnarChartActivity extends BaseActivity {

    @BindView(R.id.chart)
    CombinedChart chart;
    @BindView(R.id.char_back)
    ImageView charBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.left_content)
    TextView leftContent;
    @BindView(R.id.right_content)
    TextView rightContent;
    private ColumnarViewModel data;
    /**
     * Comes from the intent with -1 as default. Any value outside 1 to 7 leaves angle 0, moveEnd
     * false and the layout's own label texts.
     */
    private int type;
    private int angle = 0;
    private boolean moveEnd = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_columnar_chart);
        ButterKnife.bind(this);
        charBack.setOnClickListener(v -> finish());
        data = (ColumnarViewModel) getIntent().getSerializableExtra("data");
        type = getIntent().getIntExtra("type", -1);
        String t = getIntent().getStringExtra("title");
        title.setText(t);
        // The cases differ only in angle, moveEnd and label texts. For example, type 3 gives angle
        // -25 with moveEnd true, while type 1 gives angle 0 with moveEnd true.
        switch (type) {
            case 1:
                angle = 0;
                moveEnd = true;
                leftContent.setText("投资事件金额（万元）");
                rightContent.setText("投资事件数量（个）");
                break;
            case 2:
                angle = -25;
                moveEnd = false;
                leftContent.setText("投资事件金额（万元）");
                rightContent.setText("投资事件数量（个）");
                break;
            case 3:
                angle = -25;
                moveEnd = true;
                leftContent.setText("账面退出回报（万元）");
                rightContent.setText("退出投资事件数量（个）");
                break;
            case 4:
                angle = -25;
                moveEnd = false;
                leftContent.setText("投资事件金额（万元）");
                rightContent.setText("投资事件数量（个）");
                break;
            case 5:
                angle = -25;
                moveEnd = false;
                leftContent.setText("投资事件金额（万元）");
                rightContent.setText("投资事件数量（个）");
                break;
            case 6:
                angle = -25;
                moveEnd = false;
                leftContent.setText("占比%");
                rightContent.setText("数量（个）");
                // Type 6 also relabels the money view, which is looked up directly because it has
                // no bound field.
                TextView moneyText = findViewById(R.id.money);
                moneyText.setText("占比");
                break;
            case 7:
                angle = 0;
                moveEnd = true;
                leftContent.setText("交易金额 (万元)");
                rightContent.setText("交易数量 (个)");
                break;
        }
        // With no model or an empty list the chart stays unconfigured, although the title and
        // labels are already set.
        if (data == null) return;
        List<ChartViewModel> list = data.getData();
        if (list == null || list.size() == 0) return;
        // Type 6 calls the longer ChartUtils overload with fixed extra arguments and no moveEnd;
        // every other type passes moveEnd.
        if (type == 6) {
            ChartUtils.setColumnarChart(chart, list, angle, false, 10, false, 3);
        } else {
            ChartUtils.setColumnarChart(chart, list, angle, 10, moveEnd);
        }
    }
}
