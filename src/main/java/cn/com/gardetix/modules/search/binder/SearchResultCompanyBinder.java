/*
 * Renders a company search result in a list row and wires its taps. The adapter asks canBindData
 * to route an item here, create inflates the shared company row into a ViewHolder whose fields
 * ButterKnife fills, and bind copies one SearchCompanyViewModel into those fields. Holders are
 * recycled, so bind resets every visible property and both click listeners on each call, and
 * nothing from the previous item survives.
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
import cn.com.gardetix.data.model.search.SearchCompanyViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.FollowButton;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.utils.Utils;
import cn.com.gardetix.utils.ViewUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class SearchResultCompanyBinder extends ItemBinder<SearchCompanyViewModel, SearchResultCompanyBinder.ViewHolder> {

    @Override
    public ViewHolder create(LayoutInflater layoutInflater, ViewGroup parent) {
        // attachToRoot is false so the list attaches the row itself, while the parent still
        // supplies its layout params.
        return new ViewHolder(layoutInflater.inflate(R.layout.item_company, parent, false));
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof SearchCompanyViewModel;
    }

    @Override
    public void bind(ViewHolder viewHolder, SearchCompanyViewModel item) {
        // The name may contain HTML markup: the logo gets it as plain text with tags stripped,
        // while the title renders it through Html.fromHtml.
        viewHolder.logo.setText(ViewUtils.removeHtmlTags(item.getName()));
        viewHolder.logo.setUrl(Utils.getRealUrl(item.getLogo()));
        viewHolder.company.setText(Html.fromHtml(item.getName()));
        viewHolder.industry.setText(Html.fromHtml(item.getFullName()));
        // Visibility is set in both branches because a recycled row may have been hidden for an
        // earlier item; TextUtils.isEmpty treats null and "" alike.
        if (TextUtils.isEmpty(item.getContent())) {
            viewHolder.content.setVisibility(View.GONE);
        } else {
            viewHolder.content.setVisibility(View.VISIBLE);
            viewHolder.content.setText(Html.fromHtml(item.getContent()));
        }
        // Only status 1 shows the button as followed; 0 or any other value shows it as not
        // followed.
        viewHolder.followButton.setFollowed(item.getAttentionStatus() == 1);
        // The lambda captures this item, so the next bind on this holder replaces it; the detail
        // page opens only when Utils.canJump accepts the item's enable-click value.
        viewHolder.itemView.setOnClickListener((v) -> {
            if (!Utils.canJump(v.getContext(), item.getEnableClick())) {
                return;
            }
            v.getContext().startActivity(
                    new Intent(v.getContext(), MainReactActivity.class)
                            .putExtra("page", "CompanyDetail")
                            .putExtra("id", item.getCompanyId())
            );
        });
        // 1 is the follow type for companies
        viewHolder.followButton.setOnClickListener((v) -> {
            viewHolder.followButton.setFollowClick(item, 1);
        });

    }

    static class ViewHolder extends ItemViewHolder<SearchCompanyViewModel> {

        @BindView(R.id.logo)
        LogoView logo;
        @BindView(R.id.title)
        TextView company;
        @BindView(R.id.subtitle)
        TextView industry;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.follow_button)
        FollowButton followButton;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields before the constructor returns, so bind can use them
            // right away.
            ButterKnife.bind(this, view);
        }
    }
}
