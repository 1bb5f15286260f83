package cn.com.gardetix.modules.insight;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;

import static org.junit.Assert.assertTrue;

/**
 * Industry deep insight: its sections filled from the server, and each chart's enlarge icon
 * opening the full-screen chart activity with the extras the row passes.
 */
@RunWith(RobolectricTestRunner.class)
public class InsightDetailsActivityTest {
    private final AppRunner runner = new AppRunner();

    /** Opens the details of 医疗健康 the way the insight card's title does, signed in. */
    private Activity details() {
        runner.login("13800000001", "123456").finish();
        return runner.launch(new Intent(RuntimeEnvironment.getApplication(), InsightDetailsActivity.class)
                .putExtra("code", "2").putExtra("name", "医疗健康"), 1500);
    }

    /** Scrolls the list row by row; collects the texts shown and hands each bound row to the visitor. */
    private List<String> scroll(Activity details, java.util.function.Consumer<View> row) {
        RecyclerView list = details.findViewById(R.id.recycler_view);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            runner.run(50);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                texts.addAll(AppRunner.texts(details));
                row.accept(holder.itemView);
            }
        }
        return texts;
    }

    @Test
    public void sectionsShowTheIndustrysTrendsInvestorsEventsCompaniesAndReports() {
        List<String> texts = scroll(details(), v -> { });
        assertTrue(texts.containsAll(Arrays.asList("医疗健康", "融资事件趋势图", "轮次分布趋势图", "退出方式趋势图", "投资机构",
                "关联事件　5", "康源生物", "上市企业　2个", "安心医疗", "SH | 688002")));
        // market value is sent in 亿; the report count agrees with the reports listed
        assertTrue(texts.containsAll(Arrays.asList("150.00亿", "相关报告　1篇", "安心医疗公司首次覆盖报告")));
    }

    @Test
    public void enlargeIconsOpenTheFullScreenCharts() {
        Activity details = details();
        List<String> opened = new ArrayList<>();
        scroll(details, row -> {
            View enlarge = row.findViewById(R.id.enlarge);
            if (enlarge != null) {
                enlarge.performClick();
                Activity chart = runner.run(200);
                opened.add(chart.getClass().getSimpleName() + ":" + ((TextView) chart.findViewById(R.id.title)).getText());
                chart.finish();
                runner.run(50);
            }
        });
        assertTrue(opened.containsAll(Arrays.asList("InsightChartActivity:融资事件趋势图", "InsightChartActivity:退出事件趋势图",
                "InsightRoundChartActivity:轮次分布趋势图", "InsightEventChartActivity:退出方式趋势图", "InsightTopChartActivity:投资机构")));
    }
}
