/*
 * Shows a person search hit as a row with the person's name and a fixed Chinese label, and on tap
 * saves the plain name as search history and opens the person detail page. The adapter routes
 * SearchData.PersonBean items here through canBindData, inflates the shared item_search_binder
 * layout in create, and fills each shown or recycled row in bind.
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

public class SearchPersonBinder extends ItemBinder<SearchData.PersonBean, SearchPersonBinder.ViewHolder> {

    @Override
    public SearchPersonBinder.ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new SearchPersonBinder.ViewHolder(inflater.inflate(R.layout.item_search_binder, parent, false));
    }

    @Override
    public void bind(SearchPersonBinder.ViewHolder holder, SearchData.PersonBean item) {
        // getCnName is rendered through Html.fromHtml so markup shows as formatting; the history
        // call below removes the tags so the saved text is plain.
        holder.title.setText(Html.fromHtml(item.getCnName()));
        holder.type.setText("人物");
        // The listener is replaced on every bind, so a recycled row opens the person it now
        // displays, not an earlier one.
        holder.itemView.setOnClickListener(v -> {
            // If canJump refuses the item's enableClick value, neither the history call nor the
            // page launch happens.
            if (Utils.canJump(v.getContext(), item.getEnableClick())) {
                RestManager restManager = new RestManager();
                restManager.makeApiCall(ApiClient.getSearchService().saveHistory(ViewUtils.removeHtmlTags(item.getCnName())), new OnResponseListener<>());
                Intent intent = new Intent(v.getContext(), MainReactActivity.class);
                intent.putExtra("page", "PersonDetail");
                intent.putExtra("id", item.getId());
                v.getContext().startActivity(intent);
            }
        });

    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof SearchData.PersonBean;
    }

    static class ViewHolder extends ItemViewHolder<SearchData.PersonBean> {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.type)
        TextView type;

        ViewHolder(View view) {
            super(view);
            // This fills title and type; bind relies on both being set.
            ButterKnife.bind(this, view);
        }
    }
}
