/*
 * Shows one company search result as a row in the shared search-row layout, with the short name
 * rendered as HTML and a fixed type label. canBindData limits this binder to
 * SearchData.CompanysBean items. When a click is allowed, the plain short name is sent to be saved
 * as search history, and then MainReactActivity opens with page CompanyDetail and the company id.
 * The click step depends on Utils.canJump accepting the item's enable-click value.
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

public class SearchCompanyBinder extends ItemBinder<SearchData.CompanysBean, SearchCompanyBinder.ViewHolder> {
    @Override
    public ViewHolder create(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false; the parent is passed only for layout params, and the list adds
        // the row itself.
        return new ViewHolder(layoutInflater.inflate(R.layout.item_search_binder, viewGroup, false));
    }

    @Override
    public void bind(ViewHolder holder, SearchData.CompanysBean data) {
        // The short name is rendered as HTML for display, while history gets the same text with
        // its tags removed.
        holder.title.setText(Html.fromHtml(data.getShortName()));
        holder.type.setText("企业");
        holder.itemView.setOnClickListener(v -> {
            // When Utils.canJump rejects the context and the enable-click value, the click does
            // nothing at all, and no history entry is made.
            if (Utils.canJump(v.getContext(), data.getEnableClick())) {
                new RestManager()
                        .makeApiCall(ApiClient.getSearchService().saveHistory(ViewUtils.removeHtmlTags(data.getShortName())),
                                new OnResponseListener<>());
                // MainReactActivity picks the screen from the page extra; id tells that screen
                // which company to show.
                Intent intent = new Intent(v.getContext(), MainReactActivity.class);
                intent.putExtra("page", "CompanyDetail");
                intent.putExtra("id", data.getId());
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public boolean canBindData(Object item) {
        // This returns false for null and for other bean types, so they go to a different binder.
        return item instanceof SearchData.CompanysBean;
    }

    /**
     * The constructor fills the title and type fields through ButterKnife.bind, before bind runs.
     */
    static class ViewHolder extends ItemViewHolder<SearchData.CompanysBean> {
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
