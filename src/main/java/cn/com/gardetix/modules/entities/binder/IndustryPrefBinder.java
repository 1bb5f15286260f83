/*
 * Renders an IndustryPrefModel as a columnar chart card with a fixed title, drawn through
 * ChartUtils.setIndustryChart. The enlarge icon opens IndustryChartActivity and passes the model
 * itself as the data extra, together with the same title.
 */
package cn.com.gardetix.modules.entities.binder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.IndustryPrefModel;
import cn.com.gardetix.modules.entities.IndustryChartActivity;
import cn.com.gardetix.utils.ChartUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.github.mikephil.charting.charts.CombinedChart;

public class IndustryPrefBinder extends com.ahamed.multiviewadapter.ItemBinder<IndustryPrefModel, IndustryPrefBinder.ViewHolder> {
    static class ViewHolder extends ItemViewHolder<IndustryPrefModel> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.enlarge)
        ImageView enlarge;
        @BindView(R.id.chart)
        CombinedChart chart;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_columnar_chart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bind(ViewHolder holder, IndustryPrefModel item) {
        holder.title.setText("行业偏好");

        // The arguments after the data match those FundRoundPreferenceBinder passes to
        // setColumnarChart, but this chart is drawn by the industry-specific ChartUtils method.
        ChartUtils.setIndustryChart(holder.chart, item.getData(), -25f, 5, false);

        holder.enlarge.setOnClickListener(view -> {
            Intent intent = new Intent(view.getContext(), IndustryChartActivity.class);
            intent.putExtra("title", "行业偏好");
            // The whole item goes into the intent, so IndustryPrefModel must be a type that
            // Intent.putExtra accepts. Unlike FundRoundPreferenceBinder, no wrapper and no type
            // extra is used.
            intent.putExtra("data", item);
            view.getContext().startActivity(intent);
        });
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof IndustryPrefModel;
    }
}
