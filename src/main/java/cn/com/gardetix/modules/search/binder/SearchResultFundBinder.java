/*
 * Renders a fund search result as a row without a logo and opens the fund detail page when the row
 * is tapped. create inflates the fund row layout, ButterKnife fills the holder's fields, and bind
 * copies a SearchFundViewModel into them each time the holder is reused. Both click listeners are
 * replaced on every bind, so they always refer to the item currently shown.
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
import cn.com.gardetix.data.model.search.SearchFundViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.FollowButton;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class SearchResultFundBinder extends ItemBinder<SearchFundViewModel, SearchResultFundBinder.ViewHolder> {

    @Override
    public ViewHolder create(LayoutInflater layoutInflater, ViewGroup parent) {
        // attachToRoot is false so the list attaches the row, while the parent's layout params
        // still apply.
        return new ViewHolder(layoutInflater.inflate(R.layout.item_fund, parent, false));
    }


    @Override
    public boolean canBindData(Object item) {
        // The adapter routes an item to this binder only when this returns true.
        return item instanceof SearchFundViewModel;
    }

    @Override
    public void bind(ViewHolder viewHolder, SearchFundViewModel item) {
        // Name and full name are rendered as HTML, so markup in them is shown as formatting rather
        // than as raw tags.
        viewHolder.title.setText(Html.fromHtml(item.getName()));
        viewHolder.subTitle.setText(Html.fromHtml(item.getFullName()));
        // Both branches set visibility, so a row recycled from a fund without content shows the
        // line again when this one has some; null and "" both hide it.
        if (TextUtils.isEmpty(item.getContent())) {
            viewHolder.content.setVisibility(View.GONE);
        } else {
            viewHolder.content.setVisibility(View.VISIBLE);
            viewHolder.content.setText(Html.fromHtml(item.getContent()));
        }
        // Status 1 shows followed; any other value shows unfollowed.
        viewHolder.follow.setFollowed(item.getAttentionStatus() == 1);
        // The id extra comes from getCompanyId; nothing opens when Utils.canJump rejects the
        // item's enable-click value.
        viewHolder.itemView.setOnClickListener((v) -> {
            if (!Utils.canJump(v.getContext(), item.getEnableClick())) {
                return;
            }
            v.getContext().startActivity(
                    new Intent(v.getContext(), MainReactActivity.class)
                            .putExtra("page", "FundDetail")
                            .putExtra("id", item.getCompanyId())
            );
        });
        // 3 is the follow type for funds
        viewHolder.follow.setOnClickListener((v) ->
                viewHolder.follow.setFollowClick(item, 3));

    }

    static class ViewHolder extends ItemViewHolder<SearchFundViewModel> {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.subtitle)
        TextView subTitle;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.follow_button)
        FollowButton follow;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields before bind ever sees this holder.
            ButterKnife.bind(this, view);
        }
    }
}
