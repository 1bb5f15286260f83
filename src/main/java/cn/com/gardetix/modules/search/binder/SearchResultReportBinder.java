/*
 * Shows report search results as rows. canBindData accepts SearchReportViewModel items, and create
 * inflates the report row layout into a ButterKnife-bound holder. bind fills the title, date and
 * source, and sets a click that opens the report detail page in MainReactActivity with the report
 * id.
 */
package cn.com.gardetix.modules.search.binder;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.search.SearchReportViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class SearchResultReportBinder extends ItemBinder<SearchReportViewModel, SearchResultReportBinder.ViewHolder> {

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_search_result_report, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, SearchReportViewModel item) {
        // Only the title goes through Html.fromHtml; the date and source are set as plain text.
        holder.title.setText(Html.fromHtml(item.getTitle()));
        holder.date.setText(item.getStartTime());
        holder.source.setText(item.getSource());

        // Visibility is set in both branches so that a reused holder does not keep the hidden or
        // shown state of the previous item.
        if (TextUtils.isEmpty(item.getTagName())) {
            holder.content.setVisibility(View.GONE);
        } else {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(Html.fromHtml(item.getTags()));
        }
        // The listener is replaced on every bind, so the id it sends is always that of the item
        // now in the row.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), MainReactActivity.class);
            intent.putExtra("page", "ReportDetail");
            intent.putExtra("id", item.getReportId());
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof SearchReportViewModel;
    }

    static class ViewHolder extends ItemViewHolder<SearchReportViewModel> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.source)
        TextView source;
        @BindView(R.id.content)
        TextView content;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
