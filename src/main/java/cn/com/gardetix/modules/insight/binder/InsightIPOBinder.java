/*
 * Renders the share-issuance trend row. create inflates the columnar-chart layout, bind titles the
 * row and plots the item's data into a combined chart, and canBindData routes IPOViewModel items
 * here. The explanation button logs an analytics event and opens a dialog describing what the
 * figures count. The enlarge button opens the full-screen chart activity with the same title, text
 * and data.
 */
package cn.com.gardetix.modules.insight.binder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.Insight.IPOViewModel;
import cn.com.gardetix.modules.insight.InsightChartActivity;
import cn.com.gardetix.modules.widgets.dialog.TipDialog;
import cn.com.gardetix.utils.ChartUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.github.mikephil.charting.charts.CombinedChart;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

public class InsightIPOBinder extends ItemBinder<IPOViewModel, InsightIPOBinder.ViewHolder> {
    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        // This is the same layout the exit-event binder inflates, so both holders depend on the
        // same four ids.
        return new ViewHolder(inflater.inflate(R.layout.item_insight_columnar_chart, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, IPOViewModel item) {
        holder.title.setText("新股发行趋势图");
        // The listener is replaced on each bind, so the dialog always matches the row currently
        // shown.
        holder.beCareful.setOnClickListener(v -> {
            MobclickAgent.onEvent(v.getContext(), "click_233_04");
            TipDialog dialog = new TipDialog(v.getContext());
            dialog.setTitle("新股发行趋势图");
            dialog.setContent("以发行企业为统计口径，包括中国企业在A股、港股以及境外市场的IPO以及上市后再融资（公开增发、非公开增发、配股），其中不包括上市公司发行股份购买资产过程中支付交易对价的部分（相关信息在对应并购事件中体现）。");
            dialog.show();
        });
        // The same argument values as the exit-event binder are passed, so both columnar charts
        // are set up alike apart from their data.
        ChartUtils.setColumnarChart(holder.chart, item.getData(), 0, true, 5, true);
        //放大按钮
        holder.enlarge.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), InsightChartActivity.class);
            intent.putExtra("title", "新股发行趋势图");
            intent.putExtra("message", "以发行企业为统计口径，包括中国企业在A股、港股以及境外市场的IPO以及上市后再融资（公开增发、非公开增发、配股），其中不包括上市公司发行股份购买资产过程中支付交易对价的部分（相关信息在对应并购事件中体现）。");
            // The list is cast to Serializable to pick that putExtra overload; a non-Serializable
            // value makes the tap throw ClassCastException.
            intent.putExtra("data", (Serializable) item.getData());
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public boolean canBindData(Object item) {
        // A null item fails instanceof, so null items never reach this binder.
        return item instanceof IPOViewModel;
    }

    static class ViewHolder extends ItemViewHolder<IPOViewModel> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.be_careful)
        View beCareful;
        @BindView(R.id.chart)
        CombinedChart chart;
        @BindView(R.id.enlarge)
        ImageView enlarge;

        /**
         * ButterKnife.bind finds the matching binding class and fills the four annotated fields
         * before bind can use them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
