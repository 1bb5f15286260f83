/*
 * Turns tag hits from search data into rows labeled with a fixed type text. For signed-in users
 * and tags with an id, tapping a row records the plain tag name in search history through
 * RestManager. It then opens FragmentListActivity with company search options filtered to that one
 * tag.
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
import cn.com.gardetix.data.model.searchoptions.CompanySearchOptions;
import cn.com.gardetix.data.model.searchoptions.TagSearchParam;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.entities.FragmentListActivity;
import cn.com.gardetix.utils.AuthenticateUtils;
import cn.com.gardetix.utils.Constants;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.ViewUtils;
import cn.com.gardetix.utils.reservoir.Reservoir;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

import java.io.IOException;
import java.util.Arrays;

public class SearchTagBinder extends ItemBinder<SearchData.TagsBean, SearchTagBinder.ViewHolder> {

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_search_binder, parent, false));
    }

    @Override
    public void bind(final ViewHolder holder, SearchData.TagsBean item) {
        // The tag name may contain HTML; it is rendered here, and stripped with removeHtmlTags
        // before it is saved or passed on.
        holder.title.setText(Html.fromHtml(item.getTagsName()));
        holder.type.setText("标签");
        holder.itemView.setOnClickListener(v -> {
            // Visitors stop here, before any request or navigation.
            if (AuthenticateUtils.isVisitor(v.getContext(), true)) {
                return;
            }
            // Without an id there is no tag to filter on, so nothing happens, not even the history
            // save.
            if (item.getId() == null) {
                return;
            }
            RestManager manager = new RestManager();
            // No callback of the listener is overridden, so nothing in this lambda reacts to the
            // result of the save.
            manager.makeApiCall(
                    ApiClient.getSearchService()
                            .saveHistory(ViewUtils.removeHtmlTags(item.getTagsName())),
                    new OnResponseListener<>());

            CompanySearchOptions options = new CompanySearchOptions();
            TagSearchParam param = new TagSearchParam();
            // Arrays.asList gives a fixed-size list holding one id, and this is the only field set
            // on the TagSearchParam here.
            param.setTags(Arrays.asList(item.getId()));
            options.setTag(param);
            FragmentListActivity.start(v.getContext(), ViewUtils.removeHtmlTags(item.getTagsName()), options);
        });
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof SearchData.TagsBean;
    }

    static class ViewHolder extends ItemViewHolder<SearchData.TagsBean> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.type)
        TextView type;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private boolean isVisitor() {
        String key = Constants.FileCacheKeys.LOGIN_RESPONSE;
        String visitorToken = Constants.FileCacheKeys.VISITOR_TOKEN;
        try {
            if (Reservoir.contains(key)) {
                return false;
            }
            return Reservoir.contains(visitorToken);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
