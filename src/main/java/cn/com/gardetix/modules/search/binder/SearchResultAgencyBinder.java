/*
 * Shows an agency search result as a row with a logo, name, full name, an optional tag line and a
 * follow button, built from the item_company layout. The adapter routes SearchAgencyViewModel
 * items here through canBindData. bind fills every view and sets both click listeners anew each
 * time, so a recycled row keeps neither the previous item's state nor its handlers. Tapping the
 * row opens the agency detail page when canJump allows it, and tapping the follow button hands the
 * model to FollowButton.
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
import cn.com.gardetix.data.model.search.SearchAgencyViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.FollowButton;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.utils.Utils;
import cn.com.gardetix.utils.ViewUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class SearchResultAgencyBinder extends ItemBinder<SearchAgencyViewModel, SearchResultAgencyBinder.ViewHolder> {

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_company, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, SearchAgencyViewModel model) {
        // The logo view takes the name with HTML tags removed as its text, and the logo address
        // after Utils.getRealUrl.
        holder.logo.setText(ViewUtils.removeHtmlTags(model.getName()));
        holder.logo.setUrl(Utils.getRealUrl(model.getLogo()));

        holder.company.setText(Html.fromHtml(model.getName()));
        holder.fullName.setText(Html.fromHtml(model.getFullName()));

        // Both branches set visibility because a recycled row may still be hidden or shown from
        // its last item. The line is hidden when getTagName is null or empty, but the text shown
        // comes from getTags.
        if (TextUtils.isEmpty(model.getTagName())) {
            holder.content.setVisibility(View.GONE);
        } else {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(Html.fromHtml(model.getTags()));
        }
        // Only an attention status of exactly 1 counts as followed; any other value, such as 0,
        // shows the button as not followed.
        holder.followButton.setFollowed(model.getAttentionStatus() == 1);
        holder.itemView.setOnClickListener(v -> {
            if (Utils.canJump(v.getContext(), model.getEnableClick())) {
                Intent intent = new Intent(v.getContext(), MainReactActivity.class);
                intent.putExtra("page", "AgencyDetail");
                // The detail page is keyed by getCompanyId, and no search history is saved for
                // agency taps.
                intent.putExtra("id", model.getCompanyId());
                v.getContext().startActivity(intent);
            }
        });

        holder.followButton.setOnClickListener(v -> {
            // The follow action is left to setFollowClick, which receives the model and the fixed
            // value 70.
            holder.followButton.setFollowClick(model, 70);
        });
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof SearchAgencyViewModel;
    }

    static class ViewHolder extends ItemViewHolder<SearchAgencyViewModel> {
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
            ButterKnife.bind(this, view);
        }
    }
}
