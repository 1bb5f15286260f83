/*
 * Shows a report search hit as a row with its title and a fixed Chinese label, and on tap saves
 * the plain-text title as search history and opens the report detail page. The adapter sends
 * SearchData.ReportBean items here via canBindData, builds rows from the shared item_search_binder
 * layout in create, and fills them in bind.
 */
package cn.com.gardetix.modules.search.binder;

import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.search.SearchData;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.ViewUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class SearchReportBinder extends ItemBinder<SearchData.ReportBean, SearchReportBinder.ViewHolder> {

    @Override
    public SearchReportBinder.ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new SearchReportBinder.ViewHolder(inflater.inflate(R.layout.item_search_binder, parent, false));
    }

    @Override
    public void bind(SearchReportBinder.ViewHolder holder, SearchData.ReportBean item) {
        // The title may contain markup, so it is rendered with Html.fromHtml, and the history call
        // sends it with the tags removed.
        holder.title.setText(Html.fromHtml(item.getTitle()));
        holder.type.setText("报告");
        // Unlike the organisation and person rows, there is no canJump check here, so every tap
        // saves history and opens the page. The listener is set anew on each bind so a recycled
        // row uses its current report.
        holder.itemView.setOnClickListener(v -> {
            RestManager restManager = new RestManager();
            restManager.makeApiCall(ApiClient.getSearchService().saveHistory(ViewUtils.removeHtmlTags(item.getTitle())), new OnResponseListener<>());
            Intent intent = new Intent(v.getContext(), MainReactActivity.class);
            intent.putExtra("page", "ReportDetail");
            intent.putExtra("id", item.getId());
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof SearchData.ReportBean;
    }

    static class ViewHolder extends ItemViewHolder<SearchData.ReportBean> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.type)
        TextView type;

        ViewHolder(View view) {
            super(view);
            // Fills title and type; without it bind would hit null fields.
            ButterKnife.bind(this, view);
        }
    }
}
