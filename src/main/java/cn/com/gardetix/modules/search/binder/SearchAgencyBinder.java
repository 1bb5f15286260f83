/*
 * Shows one agency search result as a row in a list that mixes item types. create inflates the
 * shared search-row layout, and bind fills in the title, a fixed type label and a click handler.
 * canBindData makes the adapter send only SearchData.AgencyBean items to this binder. When a click
 * is allowed, the plain name is first sent to be saved as search history, and then the agency
 * detail page opens in MainReactActivity.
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

public class SearchAgencyBinder extends ItemBinder<SearchData.AgencyBean, SearchAgencyBinder.ViewHolder> {
    @Override
    public ViewHolder create(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false because the list attaches the row itself; the parent is passed
        // only so that the layout params resolve against it.
        return new ViewHolder(layoutInflater.inflate(R.layout.item_search_binder, viewGroup, false));
    }

    @Override
    public void bind(SearchAgencyBinder.ViewHolder holder, SearchData.AgencyBean data) {
        // The name is parsed as HTML for display, while the history call below sends the same name
        // with its tags removed.
        holder.title.setText(Html.fromHtml(data.getShortName()));
        holder.type.setText("中介机构");
        holder.itemView.setOnClickListener(v -> {
            // A click does nothing unless Utils.canJump accepts the context and this item's
            // enable-click value.
            if (Utils.canJump(v.getContext(), data.getEnableClick())) {
                // The history request is made before the detail activity starts, and its response
                // goes to a plain OnResponseListener.
                new RestManager()
                        .makeApiCall(ApiClient.getSearchService().saveHistory(ViewUtils.removeHtmlTags(data.getShortName())),
                                new OnResponseListener<>());
                Intent intent = new Intent(v.getContext(), MainReactActivity.class);
                intent.putExtra("page", "AgencyDetail");
                intent.putExtra("id", data.getId());
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public boolean canBindData(Object item) {
        // A null item or any other bean type gives false, so the adapter looks for another binder
        // for it.
        return item instanceof SearchData.AgencyBean;
    }

    static class ViewHolder extends ItemViewHolder<SearchData.AgencyBean> {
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
