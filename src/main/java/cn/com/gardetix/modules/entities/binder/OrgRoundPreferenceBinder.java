/*
 * Shows an OrgRoundViewModel's data as a columnar chart row with a fixed title, and lets the user
 * open the same data in ColumnarChartActivity. bind draws the chart through
 * ChartUtils.setColumnarChart. It also wraps the data in a ColumnarViewModel that travels as the
 * data extra, together with the fixed title and a type of 4.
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
import cn.com.gardetix.data.model.entities.ColumnarViewModel;
import cn.com.gardetix.data.model.entities.OrgRoundViewModel;
import cn.com.gardetix.modules.entities.ColumnarChartActivity;
import cn.com.gardetix.utils.ChartUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.github.mikephil.charting.charts.CombinedChart;

public class OrgRoundPreferenceBinder extends ItemBinder<OrgRoundViewModel, OrgRoundPreferenceBinder.ViewHolder> {
    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_columnar_chart, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, OrgRoundViewModel item) {
        holder.title.setText("轮次偏好");
        // A new wrapper is made on each bind and captured by the click lambda, so the enlarge
        // screen gets the data of the item currently shown.
        ColumnarViewModel columnarViewModel = new ColumnarViewModel();
        columnarViewModel.setData(item.getData());

        ChartUtils.setColumnarChart(holder.chart, item.getData(), -25f, 5, false);
        holder.enlarge.setOnClickListener(view -> {
            Intent intent = new Intent(view.getContext(), ColumnarChartActivity.class);
            intent.putExtra("title", "轮次偏好");
            // Passing the wrapper as an intent extra requires it to be Serializable or Parcelable.
            intent.putExtra("data", columnarViewModel);
            intent.putExtra("type", 4);
            view.getContext().startActivity(intent);
        });
    }

    @Override
    public boolean canBindData(Object item) {
        // Only OrgRoundViewModel items reach bind.
        return item instanceof OrgRoundViewModel;
    }

    static class ViewHolder extends ItemViewHolder<OrgRoundViewModel> {
        @BindView(R.id.title)
        TextView title;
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
