/*
 * Renders an investment-organisation search result in the shared company row and opens
 * InvestorDetail when the row is tapped. The adapter picks this binder through canBindData, create
 * inflates the row into a holder that ButterKnife fills, and bind copies a SearchOrgViewModel into
 * it on every reuse. Each bind sets the logo, texts, follow state and both listeners again, so a
 * recycled row never shows or acts on the previous organisation.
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
import cn.com.gardetix.data.model.search.SearchOrgViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.FollowButton;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.utils.Utils;
import cn.com.gardetix.utils.ViewUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class SearchResultOrgBinder extends ItemBinder<SearchOrgViewModel, SearchResultOrgBinder.ViewHolder> {

    @Override
    public ViewHolder create(LayoutInflater layoutInflater, ViewGroup parent) {
        // attachToRoot is false so the list attaches the row, while the parent still supplies
        // layout params.
        return new ViewHolder(layoutInflater.inflate(R.layout.item_company, parent, false));
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof SearchOrgViewModel;
    }

    @Override
    public void bind(ViewHolder viewHolder, SearchOrgViewModel item) {
        // Markup in the name is stripped for the logo text but rendered for the title.
        viewHolder.logo.setText(ViewUtils.removeHtmlTags(item.getName()));
        viewHolder.logo.setUrl(Utils.getRealUrl(item.getLogo()));
        viewHolder.company.setText(Html.fromHtml(item.getName()));
        viewHolder.fullName.setText(Html.fromHtml(item.getFullName()));
        // Both branches set visibility so a row reused from an organisation without content
        // reappears; null and "" both count as empty.
        if (TextUtils.isEmpty(item.getContent())) {
            viewHolder.content.setVisibility(View.GONE);
        } else {
            viewHolder.content.setVisibility(View.VISIBLE);
            viewHolder.content.setText(Html.fromHtml(item.getContent()));
        }
        // Status 1 shows followed; any other value shows unfollowed.
        viewHolder.followButton.setFollowed(item.getAttentionStatus() == 1);
        // Captures this item, so the tap opens the organisation bound last; it is ignored when
        // Utils.canJump rejects the enable-click value, and the id extra comes from getCompanyId.
        viewHolder.itemView.setOnClickListener((v) -> {
            if (!Utils.canJump(v.getContext(), item.getEnableClick())) {
                return;
            }
            v.getContext().startActivity(
                    new Intent(v.getContext(), MainReactActivity.class)
                            .putExtra("page", "InvestorDetail")
                            .putExtra("id", item.getCompanyId())
            );
        });
        // 2 is the follow type for investment organisations
        viewHolder.followButton.setOnClickListener((v) ->
                viewHolder.followButton.setFollowClick(item, 2));
    }

    static class ViewHolder extends ItemViewHolder<SearchOrgViewModel> {

        @BindView(R.id.logo)
        LogoView logo;
        @BindView(R.id.title)
        TextView company;
        @BindView(R.id.subtitle)
        TextView fullName;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.follow_button)
        FollowButton followButton;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields before the holder is returned from create.
            ButterKnife.bind(this, view);
        }
    }

}
