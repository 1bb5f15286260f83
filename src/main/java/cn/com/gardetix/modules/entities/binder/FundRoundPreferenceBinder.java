/*
 * Renders a FundRoundViewModel as a columnar chart card that can be enlarged. bind draws the
 * item's data into the inline CombinedChart through ChartUtils.setColumnarChart. It also wires the
 * enlarge icon to start ColumnarChartActivity with the same data wrapped in a ColumnarViewModel.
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
import cn.com.gardetix.data.model.entities.FundRoundViewModel;
import cn.com.gardetix.modules.entities.ColumnarChartActivity;
import cn.com.gardetix.utils.ChartUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.github.mikephil.charting.charts.CombinedChart;

public class FundRoundPreferenceBinder extends ItemBinder<FundRoundViewModel,FundRoundPreferenceBinder.ViewHolder> {

    static class ViewHolder extends ItemViewHolder<FundRoundViewModel> {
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
    public void bind(final ViewHolder holder, FundRoundViewModel item) {
        // The same fixed string is sent as the title extra below, so the card and the enlarged
        // screen show the same title.
        holder.title.setText("轮次偏好");

        // The wrapper is what goes into the intent. It is rebuilt on each bind from the item's
        // data, so the enlarged screen always gets the data of the item now shown.
        ColumnarViewModel columnarViewModel = new ColumnarViewModel();
        columnarViewModel.setData(item.getData());

        // The numeric arguments and false are passed to ChartUtils as they stand.
        // IndustryPrefBinder uses the same layout and the same argument values.
        ChartUtils.setColumnarChart(holder.chart, item.getData(), -25f, 5, false);

        holder.enlarge.setOnClickListener(view -> {
            Intent intent = new Intent(view.getContext(), ColumnarChartActivity.class);
            intent.putExtra("title","轮次偏好");
            intent.putExtra("data", columnarViewModel);
            // A type extra of 4 goes to ColumnarChartActivity along with the title and the data.
            intent.putExtra("type",4);
            view.getContext().startActivity(intent);
        });
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof FundRoundViewModel;
    }
}
