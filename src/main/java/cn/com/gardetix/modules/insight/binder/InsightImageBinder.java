/*
 * Binds image rows in a multi-view list: create inflates the row layout and wraps it in a
 * ViewHolder, canBindData routes only InsightImageModel items here, and bind sizes the image to
 * the screen width. bind also sets a tap handler that opens FragmentListActivity with search
 * options limited to the item's single industry code.
 */
package cn.com.gardetix.modules.insight.binder;

import android.content.Intent;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.Insight.InsightImageModel;
import cn.com.gardetix.data.model.searchoptions.CompanySearchOptions;
import cn.com.gardetix.data.model.searchoptions.IndustrySearchParam;
import cn.com.gardetix.modules.entities.FragmentListActivity;
import cn.com.gardetix.utils.ViewUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class InsightImageBinder extends ItemBinder<InsightImageModel, InsightImageBinder.ViewHolder> {

    @Override
    public ViewHolder create(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_insight_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bind(ViewHolder holder, InsightImageModel item) {
        // Width is the screen width minus 30 dp, and height keeps a fixed 347:65 ratio with
        // integer division. For example, on a 1080 px screen where 30 dp converts to 90 px, width
        // is 990 and height is 64350 / 347 = 185.
        Point point = ViewUtils.getScreenSize(holder.itemView.getContext());
        int width = point.x - ViewUtils.dpToPx(30.0F);
        int height = width * 65 / 347;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        // New params are set on every bind, so a recycled holder always takes sizes from the
        // current screen.
        holder.image.setLayoutParams(params);
        // Each bind sets a new listener, which replaces the one left by the holder's previous
        // item, so a recycled row opens the item it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanySearchOptions options = new CompanySearchOptions();
                IndustrySearchParam data = new IndustrySearchParam();
                // The industry filter holds exactly one code, the item's, and the screen title
                // comes from the item's name.
                List<String> list = new ArrayList<>();
                list.add(item.getCode());
                data.setIndustryData(list);
                options.setIndustries(data);
                Intent intent = new Intent(v.getContext(), FragmentListActivity.class);
                intent.putExtra("title", item.getName());
                intent.putExtra("searchOptions", options);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public boolean canBindData(Object o) {
        return o instanceof InsightImageModel;
    }

    static class ViewHolder extends ItemViewHolder<InsightImageModel> {

        @BindView(R.id.image_view)
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
