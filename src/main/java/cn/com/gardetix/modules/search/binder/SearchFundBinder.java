/*
 * Shows one fund search result as a row in the shared search-row layout. bind renders the short
 * name as HTML, sets a fixed type label and a click handler. canBindData limits this binder to
 * SearchData.FundsBean items. When a click passes Utils.canJump, the plain short name is sent to
 * be saved as history, and then MainReactActivity opens with page FundDetail and the fund id.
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

public class SearchFundBinder extends ItemBinder<SearchData.FundsBean, SearchFundBinder.ViewHolder> {
    @Override
    public ViewHolder create(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflates without attaching, because the list adds the row to the parent itself.
        return new ViewHolder(layoutInflater.inflate(R.layout.item_search_binder, viewGroup, false));
    }

    @Override
    public void bind(ViewHolder holder, SearchData.FundsBean data) {
        // The name is rendered as HTML here, while the history request sends the same name with
        // its tags removed.
        holder.title.setText(Html.fromHtml(data.getShortName()));
        holder.type.setText("基金");
        holder.itemView.setOnClickListener(v -> {
            // If Utils.canJump rejects the enable-click value, nothing happens: no history entry
            // and no navigation.
            if (Utils.canJump(v.getContext(), data.getEnableClick())) {
                // The history request is made before the detail activity starts, and its response
                // goes to a plain OnResponseListener.
                new RestManager()
                        .makeApiCall(ApiClient.getSearchService().saveHistory(ViewUtils.removeHtmlTags(data.getShortName())),
                                new OnResponseListener<>());
                // MainReactActivity picks its screen from the page extra and reads the item from
                // the id extra.
                Intent intent = new Intent(v.getContext(), MainReactActivity.class);
                intent.putExtra("page", "FundDetail");
                intent.putExtra("id", data.getId());
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public boolean canBindData(Object item) {
        // This returns false for null and for other bean types, so those items go to another
        // binder.
        return item instanceof SearchData.FundsBean;
    }

    /**
     * ButterKnife.bind in the constructor fills the title and type fields from itemView.
     */
    static class ViewHolder extends ItemViewHolder<SearchData.FundsBean> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.type)
        TextView type;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
