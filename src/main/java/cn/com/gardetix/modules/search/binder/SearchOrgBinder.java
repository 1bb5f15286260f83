/*
 * Shows an organisation search hit as a row with its short name and the fixed label "GP", and on
 * tap saves the name as search history and opens the investor detail page. The adapter uses
 * canBindData to route SearchData.OrgsBean items here, create to inflate the shared
 * item_search_binder layout, and bind to fill each row it shows or recycles.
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
import cn.com.gardetix.utils.Utils;
import cn.com.gardetix.utils.ViewUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class SearchOrgBinder extends ItemBinder<SearchData.OrgsBean, SearchOrgBinder.ViewHolder> {

    @Override
    public SearchOrgBinder.ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new SearchOrgBinder.ViewHolder(inflater.inflate(R.layout.item_search_binder, parent, false));
    }

    @Override
    public void bind(SearchOrgBinder.ViewHolder holder, SearchData.OrgsBean item) {
        // The short name goes through Html.fromHtml, so markup in it shows as formatting, while
        // the history call strips the tags to send plain text.
        holder.title.setText(Html.fromHtml(item.getShortName()));
        holder.type.setText("GP");
        // A new listener is set on every bind, so a recycled row always acts on the item it
        // currently shows.
        holder.itemView.setOnClickListener(v -> {
            // When canJump rejects the item's enableClick value, the tap does nothing: no history
            // is saved and no page opens.
            if (Utils.canJump(v.getContext(), item.getEnableClick())) {
                RestManager restManager = new RestManager();
                restManager.makeApiCall(ApiClient.getSearchService().saveHistory(ViewUtils.removeHtmlTags(item.getShortName())), new OnResponseListener<>());
                Intent intent = new Intent(v.getContext(), MainReactActivity.class);
                intent.putExtra("page", "InvestorDetail");
                intent.putExtra("id", item.getId());
                v.getContext().startActivity(intent);
            }
        });

    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof SearchData.OrgsBean;
    }

    static class ViewHolder extends ItemViewHolder<SearchData.OrgsBean> {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.type)
        TextView type;

        ViewHolder(View view) {
            super(view);
            // Without this call, title and type stay null and bind would throw.
            ButterKnife.bind(this, view);
        }
    }
}
