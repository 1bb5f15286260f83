/*
 * Shows one brand search result as a row in the shared search-row layout. bind displays the
 * Chinese name as HTML, puts a fixed type label beside it and sets a click handler. canBindData
 * limits this binder to SearchData.BrandBean items. When a click passes Utils.canJump, the plain
 * name is sent to be saved as history and then BrandActivity starts for the brand id, rather than
 * a page in MainReactActivity.
 */
package cn.com.gardetix.modules.search.binder;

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
import cn.com.gardetix.modules.brand.BrandActivity;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.Utils;
import cn.com.gardetix.utils.ViewUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class SearchBrandBinder extends ItemBinder<SearchData.BrandBean, SearchBrandBinder.ViewHolder> {
    @Override
    public SearchBrandBinder.ViewHolder create(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflates without attaching, because the list adds the row to the parent itself.
        return new SearchBrandBinder.ViewHolder(layoutInflater.inflate(R.layout.item_search_binder, viewGroup, false));
    }

    @Override
    public void bind(SearchBrandBinder.ViewHolder holder, SearchData.BrandBean data) {
        // The brand's Chinese name is used here, where the other search-row binders use the short
        // name; it is also sent to history with its tags removed.
        holder.title.setText(Html.fromHtml(data.getCnName()));
        holder.type.setText("品牌机构");
        holder.itemView.setOnClickListener(v -> {
            // A click is ignored unless Utils.canJump accepts the context and the enable-click
            // value.
            if (Utils.canJump(v.getContext(), data.getEnableClick())) {
                new RestManager()
                        .makeApiCall(ApiClient.getSearchService().saveHistory(ViewUtils.removeHtmlTags(data.getCnName())),
                                new OnResponseListener<>());
                // The brand id is passed here, not an id field; the detail screen opens only after
                // the history call has been made.
                BrandActivity.start(v.getContext(), data.getBrandId());
            }
        });
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof SearchData.BrandBean;
    }

    static class ViewHolder extends ItemViewHolder<SearchData.BrandBean> {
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
