/*
 * Shows a brand's fund investment-direction figures as one list row holding a combined chart.
 * create inflates the shared columnar-chart row, and bind fills the fixed headings and draws the
 * chart from the model's data. An enlarge icon opens ColumnarChartActivity with the same data.
 * canBindData lets the multi-view adapter route only BrandFundDireViewModel items here.
 */
package cn.com.gardetix.modules.brand.binder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.brand.BrandFundDireViewModel;
import cn.com.gardetix.data.model.entities.ColumnarViewModel;
import cn.com.gardetix.modules.entities.ColumnarChartActivity;
import cn.com.gardetix.utils.ChartUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.github.mikephil.charting.charts.CombinedChart;

public class BrandFundDireBinder extends ItemBinder<BrandFundDireViewModel, BrandFundDireBinder.ViewHolder> {
    @Override
    public ViewHolder create(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_columnar_chart, viewGroup, false));
    }

    @Override
    public void bind(ViewHolder viewHolder, BrandFundDireViewModel brandFundDireViewModel) {
        viewHolder.title.setText("基金的投资方向");
        viewHolder.chartMoney.setText("占比（%）");
        viewHolder.moneyImage.setText("占比");
        viewHolder.chartName.setText("数量（个）");
        // A separate ColumnarViewModel wraps the data so it can travel as an Intent extra. For the
        // putExtra call below to compile, it must be a type that Intent extras accept, such as
        // Parcelable or Serializable.
        ColumnarViewModel dataModel = new ColumnarViewModel();
        dataModel.setData(brandFundDireViewModel.getData());
        // The chart shows this placeholder text, meaning "no data yet", whenever it has no data to
        // draw.
        viewHolder.chart.setNoDataText("暂无数据");
        ChartUtils.setColumnarChart(viewHolder.chart, brandFundDireViewModel.getData(), -25f, false, 5, false, 3);
        // The listener is replaced on every bind, so a recycled row always opens the chart for the
        // item it now shows.
        viewHolder.enlarge.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), ColumnarChartActivity.class);
            intent.putExtra("title", "基金的投资方向");
            intent.putExtra("data", dataModel);
            intent.putExtra("type", 6);
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public boolean canBindData(Object o) {
        return o instanceof BrandFundDireViewModel;
    }

    static class ViewHolder extends ItemViewHolder<BrandFundDireViewModel> {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.chart_money)
        TextView chartMoney;
        @BindView(R.id.money_image)
        TextView moneyImage;
        @BindView(R.id.chart_name)
        TextView chartName;
        @BindView(R.id.enlarge)
        ImageView enlarge;
        @BindView(R.id.chart)
        CombinedChart chart;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
