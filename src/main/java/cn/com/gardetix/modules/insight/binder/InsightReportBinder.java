/*
 * Binds a report list row. The title, start time and sources from the item fill three text views,
 * and a tap anywhere on the row opens MainReactActivity with the page name ReportDetail and the
 * report's id.
 */
package cn.com.gardetix.modules.insight.binder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.Insight.InsightReportViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class InsightReportBinder extends ItemBinder<InsightReportViewModel, InsightReportBinder.ViewHolder> {
    @Override
    public ViewHolder create(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_insight_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bind(ViewHolder holder, InsightReportViewModel item) {
        holder.title.setText(item.getTitle());
        // The date view shows the value of getStartTime as it is, with no formatting here.
        holder.date.setText(item.getStartTime());
        holder.source.setText(item.getSources());
        // Each bind replaces the row's listener, which keeps a recycled row from opening the
        // report it showed before.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), MainReactActivity.class);
            // The page extra is always the fixed name ReportDetail; only the id differs from row
            // to row.
            intent.putExtra("page", "ReportDetail");
            intent.putExtra("id", item.getReportId());
            v.getContext().startActivity(intent);
        });

    }

    @Override
    public boolean canBindData(Object o) {
        return o instanceof InsightReportViewModel;
    }

    static class ViewHolder extends ItemViewHolder<InsightReportViewModel> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.source)
        TextView source;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
